/*
 * Binds a list of UserRoutingDetails to rows showing each regionName, giving every row holder the
 * same click listener. The list reference is kept as passed in, so the adapter must be notified
 * after the caller changes it.
 */
package app.login

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.ui.list.ViewInflater
import app.util.ActivityWindowHelper
import com.caltedor.android.R
import com.caltedor.android.model.UserRoutingDetails

class DataCenterAdapter(val data: ArrayList<UserRoutingDetails>, val listener: ItemClickListener?) : RecyclerView.Adapter<IndexedViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val item = data[position]
        (holder as DataCenterViewHolder).apply {
            details = item
            titleView.text = item.regionName
            titleView.setTextColor(ActivityWindowHelper.getTextColor(context))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): IndexedViewHolder {
        return DataCenterViewHolder(ViewInflater.inflateLayout(parent, "parent", R.layout.item_data_center, parent, false), 0).apply {
            listener = this@DataCenterAdapter.listener
        }
    }
}
