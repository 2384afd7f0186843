/*
 * Shows a two-level menu of SubMenuItem rows, each with an icon and a title. A row whose children
 * list is non-empty becomes a header that embeds its own vertical list of those children. Each row
 * holder creates one SubChildMenuAdapter when it is built, and every bind refills that adapter
 * with the row's children, so nested adapters are reused as holders are recycled. Taps on both
 * levels go through ScheduleClickListener, and the ItemClickListener is attached to each holder
 * once, at creation. Callers fill subMenuList directly and must notify the adapter themselves.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.main.SubMenuItem
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R

class NestedMenuAdapter(private val listener: ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and filled by callers; nothing here notifies on change.
     */
    val subMenuList = ArrayList<SubMenuItem>()

    override fun getItemCount(): Int {
        return subMenuList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SubMenuViewHolder
        val subMenu = subMenuList[position]
        // The avatar gets white and the primary color in the reverse order from the avatars in
        // MenuAdapter and SubMenuAdapter.
        val initials = ImageUtils.makeInitialsAvatar(
            viewHolder.getContext2(),
            subMenu.item.title,
            ContextCompat.getColor(viewHolder.getContext2(), R.color.white),
            AppUtils.getColorPrimary(viewHolder.getContext2()),
            2
        )
        Glide.with(viewHolder.icon)
            .load(subMenu.item.iconURL)
            .apply(RequestOptions().placeholder(initials).error(initials))
            .into(viewHolder.icon)

        viewHolder.title.text = subMenu.item.title

        val subChildList = subMenu.children

        // A null or empty children list makes the row a plain tappable leaf; otherwise it becomes
        // a header for the nested list.
        if (subChildList != null && subChildList.isNotEmpty()) {
            // A disabled view does not pass taps to its click listener, so in a header row only
            // the child rows respond.
            viewHolder.itemView.isEnabled = false
            viewHolder.nextButton.isGone = true
            viewHolder.line.isGone = true
            viewHolder.subList.isVisible = true
            // This cast relies on the holder's init having installed a SubChildMenuAdapter; that
            // adapter is refilled in place rather than replaced.
            val subChildAdapter = viewHolder.subList.adapter as SubChildMenuAdapter

            subChildAdapter.subChildMenuList.clear()
            subChildAdapter.subChildMenuList.addAll(subChildList)
            subChildAdapter.notifyDataSetChanged()
            viewHolder.itemBg.setBackgroundResource(R.drawable.item_bg_white_50_ripple)
        } else {
            viewHolder.subList.isGone = true
            // Each leaf setting is restored explicitly because a recycled holder may last have
            // been a header.
            viewHolder.itemView.isEnabled = true
            viewHolder.nextButton.isVisible = true
            viewHolder.itemBg.setBackgroundResource(R.drawable.item_bg_white_ripple)
            viewHolder.line.isVisible = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_full_sub_menu, parent, false)
        // getItemViewType is not overridden, so viewType, and with it the holder's position
        // argument, is 0 for every row.
        val itemSubMenuViewHolder = SubMenuViewHolder(itemView, viewType)
        itemSubMenuViewHolder.listener = listener
        return itemSubMenuViewHolder
    }

    inner class SubMenuViewHolder(itemView: View, position: Int) :
        IndexedViewHolder(itemView, position) {
        val icon: ImageView = itemView.findViewById(R.id.imageView) as ImageView
        val title: AppCompatTextView = itemView.findViewById(R.id.textViewName) as AppCompatTextView

        val nextButton = itemView.findViewById<View>(R.id.btnNext)

        val line = itemView.findViewById<View>(R.id.line)
        val itemBg = itemView.findViewById<View>(R.id.item_bg)

        val subList = itemView.findViewById<RecyclerView>(R.id.subList)

        init {
            // The layout manager and child adapter are created once per holder and reused on every
            // bind.
            subList.layoutManager =
                LinearLayoutManager(this.getContext2(), LinearLayoutManager.VERTICAL, false)
            subList.adapter = SubChildMenuAdapter(this@NestedMenuAdapter.listener)
            itemView.setOnClickListener(ScheduleClickListener(this@NestedMenuAdapter, this, position))
        }
    }

    /**
     * One instance per row holder; its list is filled only by the outer onBindViewHolder, and it
     * hands the same ItemClickListener to each child holder.
     */
    inner class SubChildMenuAdapter(private val listener: ItemClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val subChildMenuList = ArrayList<SubMenuItem>()

        override fun getItemCount(): Int {
            return subChildMenuList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as SubChildMenuViewHolder
            val subChildMenu = subChildMenuList[position]

            val initials = ImageUtils.makeInitialsAvatar(
                viewHolder.getContext2(),
                subChildMenu.item.title,
                ContextCompat.getColor(viewHolder.getContext2(), R.color.white),
                AppUtils.getColorPrimary(viewHolder.getContext2()),
                2
            )
            Glide.with(viewHolder.icon)
                .load(subChildMenu.item.iconURL)
                .apply(RequestOptions().placeholder(initials).error(initials))
                .into(viewHolder.icon)

            viewHolder.title.text = subChildMenu.item.title
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_sub_child_menu, parent, false)
            val itemSubMenuViewHolder = SubChildMenuViewHolder(itemView, viewType)
            itemSubMenuViewHolder.listener = listener
            return itemSubMenuViewHolder
        }

        inner class SubChildMenuViewHolder(itemView: View, position: Int) :
            IndexedViewHolder(itemView, position) {

            val icon: ImageView = itemView.findViewById(R.id.imageView) as ImageView
            val title: AppCompatTextView = itemView.findViewById(R.id.textViewName) as AppCompatTextView

            init {
                // As in the outer rows, the position passed here is the view type, 0 for every
                // child.
                itemView.setOnClickListener(ScheduleClickListener(this@SubChildMenuAdapter, this, position))
            }
        }
    }
}
