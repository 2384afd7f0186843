/*
 * Renders UrlSettings rows in a RecyclerView. The rows come from an AsyncListDiffer driven by
 * UrlSettingsDiffCallback, so new lists must be passed to mDiffer for the diff to run and row
 * updates to reach this adapter. Every created holder gets the same click listener passed in at
 * construction.
 */
package urlsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.TikSelector

class UrlSettingsAdapter(
    val listener: ItemClickListener
) : RecyclerView.Adapter<IndexedViewHolder>() {

    /**
     * currentList is the only data source for both the count and the binding; assigning data any
     * other way leaves the adapter unaware of it.
     */
    val mDiffer = AsyncListDiffer(this, UrlSettingsDiffCallback())
    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        // Only UrlSettingsViewHolder rows are filled; any other IndexedViewHolder is left as it
        // is.
        if (holder is UrlSettingsViewHolder) {
            val settings = mDiffer.currentList[position]
            holder.settings = settings
            holder.nameTextView.text = settings.name
            holder.signInUrlTextView.text = holder.context.getString(
                R.string.auth_base_url,
                settings.authData.baseUrl
            )
            val selectorView = holder.itemView.findViewById<TikSelector>(R.id.tikSelector)
            // The selector is looked up on each bind.
            selectorView.setSelectedView(settings.selected)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_url_settings, parent, false)
        // getItemViewType is not overridden, so viewType, and therefore the holder's position
        // argument, is always 0.
        val holder = UrlSettingsViewHolder(view, viewType)
        holder.listener = listener
        return holder
    }
}
