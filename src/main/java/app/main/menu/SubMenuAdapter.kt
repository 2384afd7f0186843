/*
 * Lists the DynamicMenuItem entries of one grouped menu item as icon-and-title rows; MenuAdapter
 * uses it as the content of an expanded group row. It keeps the list it is given rather than a
 * copy, so it shows the same menuList the parent item carries. Each holder receives the optional
 * ItemClickListener once, when created. Taps are routed through ScheduleClickListener along with
 * this adapter, the holder and the view type.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem

class SubMenuAdapter(
    private val listener: ItemClickListener?,
    val subMenuList: ArrayList<DynamicMenuItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return subMenuList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DynamicSubMenuViewHolder
        val subMenu = subMenuList[position]
        // Same avatar colors as MenuAdapter's icons, so nested rows match their parent's previews;
        // the avatar shows while loading and when the icon fails.
        val initials = ImageUtils.makeInitialsAvatar(
            viewHolder.getContext2(),
            subMenu.title,
            AppUtils.getColorPrimary(viewHolder.getContext2()),
            ContextCompat.getColor(viewHolder.getContext2(), R.color.transparent),
            2
        )
        Glide.with(viewHolder.icon)
            .load(subMenu.iconURL)
            .apply(RequestOptions().placeholder(initials).error(initials))
            .into(viewHolder.icon)

        viewHolder.title.text = subMenu.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_sub_menu, parent, false)
        // The default view type is 0, so every holder gets 0 as its position argument.
        val itemSubMenuViewHolder = DynamicSubMenuViewHolder(itemView, viewType)
        itemSubMenuViewHolder.listener = listener
        return itemSubMenuViewHolder
    }

    inner class DynamicSubMenuViewHolder(itemView: View, position: Int) :
        IndexedViewHolder(itemView, position) {
        val icon: ImageView = itemView.findViewById(R.id.imageView2) as ImageView
        val title: AppCompatTextView = itemView.findViewById(R.id.textViewName) as AppCompatTextView

        init {
            // The click listener is attached once per holder and is not replaced when the holder
            // is rebound to another row.
            itemView.setOnClickListener(ScheduleClickListener(this@SubMenuAdapter, this, position))
        }
    }
}
