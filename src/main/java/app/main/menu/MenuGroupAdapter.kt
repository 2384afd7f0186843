/*
 * Lists menu entries in two layouts, chosen per item by its mode. Items with mode 2 get a flat row
 * with a title and an icon, and all others get a group row holding a nested list of their
 * children. Callers fill the list returned by getItems and then notify the adapter. The view type
 * from getItemViewType reaches onCreateViewHolder, which picks the layout and holder, and
 * onBindViewHolder then fills each holder from the item at that position. Every holder, including
 * each nested list's adapter, is given the adapter's menuListener.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.DataViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.customview.ModelRequests
import app.main.SubMenuItem
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.caltedor.android.R

class MenuGroupAdapter(val menuListener: ItemClickListener):RecyclerView.Adapter<IndexedViewHolder>(){
    /**
     * Created on first access. getItems returns this same mutable list, so callers change its
     * contents directly and must notify the adapter themselves.
     */
    private val items = lazy { arrayListOf<SubMenuItem>() }

    fun getItems() = items.value

    override fun getItemCount() = getItems().size

    /**
     * Mode 2 maps to the flat row type 2, and any other mode, such as 0 or 5, maps to the group
     * row type 1.
     */
    override fun getItemViewType(position: Int) = if (getItems()[position].item.mode!=2) 1 else 2
    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {
        val item = getItems()[position]
        when(holder) {
            is GroupMenuHolder -> {
                holder.setData(item)
                holder.title.text = item.item.title
                val subMenuList = item.children
                // With no children, the nested list is hidden. Otherwise its existing adapter is
                // refilled, because holders are reused and may still show the previous item's
                // children.
                if(subMenuList.isNullOrEmpty()) {
                    holder.subList.visibility = View.GONE
                } else{
                    holder.subList.visibility = View.VISIBLE
                    // This cast holds because GroupMenuHolder's init always installs a
                    // NestedMenuAdapter.
                    val adapter = holder.subList.adapter as NestedMenuAdapter
                    adapter.subMenuList.clear()
                    adapter.subMenuList.addAll(subMenuList)
                    adapter.notifyDataSetChanged()
                }
            }
            is ParentLessMenuHolder -> {
                // Builds an initials image from the title using white and the theme's primary
                // colour. It is then fed into the request options applied to the icon load below.
                val name = ImageUtils.makeInitialsAvatar(
                    holder.getContext(),
                    item.item.title,
                    ContextCompat.getColor(holder.getContext(), R.color.white),
                    AppUtils.getColorPrimary(holder.getContext()),
                    2
                )
                // The icon is loaded from the item's URL into the row's ImageView, with options
                // built from the initials image.
                Glide.with(holder.icon).load(item.item.iconURL).apply((ModelRequests.buildModelRequest(name) as a7.f_2).i(name)).into(holder.icon)
                holder.title.text = item.item.title
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        val inflater=LayoutInflater.from(parent.context)
        val holder: IndexedViewHolder
        // Type 2 selects the flat row layout, and every other type gets the group layout. Both
        // holders get the same menuListener.
        if (viewType==2){
            val view = inflater.inflate(R.layout.item_view_parent_less_menu, parent, false)
            holder = ParentLessMenuHolder(view, viewType)
            holder.listener = menuListener
        } else {
            val view = inflater.inflate(R.layout.item_group_view_full_menu, parent, false)
            holder = GroupMenuHolder(view, viewType)
            holder.listener = menuListener
        }
        return holder
    }


    /**
     * Group row: a title plus a vertical nested list. Its NestedMenuAdapter is created once per
     * holder and refilled on each bind.
     */
    inner class GroupMenuHolder(view: View, position: Int): DataViewHolder<SubMenuItem>(view, position) {
        lateinit var title: TextView
        lateinit var subList: RecyclerView

        init {
            title = view.findViewById(R.id.textViewName)
            subList = view.findViewById(R.id.subList)
            subList.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
            // The nested adapter receives the same menuListener as the top-level rows.
            subList.adapter = NestedMenuAdapter(menuListener)
        }
    }

    /**
     * Flat row with an icon and a title. Its clicks go through a ScheduleClickListener built from
     * the adapter, this holder and the position argument.
     */
    inner class ParentLessMenuHolder(view: View, position: Int): IndexedViewHolder(view, position) {
        lateinit var title: AppCompatTextView
        lateinit var icon: ImageView

        init {
            icon = view.findViewById(R.id.imageView)
            title = view.findViewById(R.id.textViewName)
            view.setOnClickListener(ScheduleClickListener(this@MenuGroupAdapter, this, position))
        }
    }
}
