/*
 * Shows a flat list of menu items, each as a row with a title and an icon loaded by Glide from the
 * item's URL. Callers fill the list from getItems and must notify the adapter. onCreateViewHolder
 * always makes a MenuItemHolder wired to menuListener, and onBindViewHolder stores the item in it
 * and fills its views. A click on a row reports that holder's data to the listener.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.DataViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.customview.ModelRequests
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem
import com.caltedor.android.model.ThemeCollection

class ParentMenuAdapter(val menuListener: ItemClickListener):RecyclerView.Adapter<IndexedViewHolder>(){
    /**
     * Lazily created and mutable, and returned as is by getItems, so the adapter and its callers
     * share one list.
     */
    private val items = lazy { arrayListOf<DynamicMenuItem>() }

    fun getItems() = items.value

    override fun getItemCount() = getItems().size

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val item=getItems()[position]
        // This cast always holds, because onCreateViewHolder only creates MenuItemHolder.
        val menuItemHolder = holder as MenuItemHolder
        // The item is stored in the holder so that a later click can report it.
        menuItemHolder.setData(item)
        // Builds an initials image from the title with the theme's primary colour and a
        // transparent colour. It is fed into the request options of the icon load below.
        val name = ImageUtils.makeInitialsAvatar(
            menuItemHolder.getContext(),
            item.title,
            AppUtils.getColorPrimary(menuItemHolder.getContext()),
            ContextCompat.getColor(menuItemHolder.getContext(), R.color.transparent),
            2
        )
        // Glide loads the icon URL into the row's ImageView, using options built from the initials
        // image.
        Glide.with(menuItemHolder.icon).load(item.iconURL)
            .apply((ModelRequests.buildModelRequest(name) as a7.f_2).i(name)).into(menuItemHolder.icon)
        menuItemHolder.title.text = item.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_add_menu, parent, false)
        val holder = MenuItemHolder(view, viewType)
        holder.listener = menuListener
        return holder
    }


    /**
     * The holder is its own click listener, so one listener instance serves every bind of this
     * row.
     */
    inner class MenuItemHolder(view: View, position: Int): DataViewHolder<DynamicMenuItem> (view, position), View.OnClickListener {

        lateinit var icon: ImageView
        lateinit var title : TextView

        init {
            icon = view.findViewById(R.id.imageView2)
            title = view.findViewById(R.id.textViewName)
            view.setOnClickListener(this)
            // The menu text style is applied once per holder, not on each bind.
            ThemeCollection.applyTextStyleForMenu(getContext(), title)
        }

        override fun onClick(v: View) {
            // Reports the row's itemPosition and adapter position along with the holder's data.
            listener?.onItemClick(v, itemPosition, position, 2, data)
        }
    }

}
