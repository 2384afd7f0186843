/*
 * Shows a flat list of SearchMenuItem rows, all in one layout chosen by itemType: 1 inflates the
 * expandable group row, and any other value inflates the grid tile. Binding shows one of two
 * things. A plain item gets a single Glide-loaded icon, with an initials avatar as placeholder and
 * fallback. A grouped item gets a strip of up to three previews taken from its menuList. Tapping a
 * grouped group row toggles its selected flag and rebinds it, which rotates the arrow and fills a
 * nested list backed by SubMenuAdapter; tapping a non-grouped row reports the first entry of
 * menuList to the ItemClickListener. Data enters through setItems, which replaces the contents and
 * redraws every row.
 */
package app.main.menu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.requests.reset
import app.base.DataViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.base.menuItemCode
import app.workflow.AppUtils
import app.workflow.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.model.SearchMenuItem
import com.caltedor.android.model.ThemeCollection

/**
 * The listener may be null; every call on it goes through ?., so taps are then dropped without
 * error.
 */
class MenuAdapter(private val listener: ItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every row; setItems replaces its contents, and getItems hands out this same
     * instance.
     */
    private val items: ArrayList<SearchMenuItem> by lazy { arrayListOf() }
    /**
     * Shared by every position: 1 selects the group row layout, and any other value selects the
     * grid tile.
     */
    var itemType = 1

    /**
     * Returns the live backing list, not a copy, so changing it directly skips the
     * notifyDataSetChanged call that setItems makes.
     */
    val getItems: ArrayList<SearchMenuItem>
        get() = items

    override fun getItemCount(): Int {
        return getItems.size
    }

    /**
     * Every position reports the same type, so one list never mixes group rows and grid tiles.
     */
    override fun getItemViewType(position: Int): Int {
        return itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes onCreateViewHolder only returns IndexedViewHolders; the listener is
        // reassigned on every bind rather than once at creation.
        val indexedViewHolder = holder as IndexedViewHolder
        val searchMenuItem = getItems[position]
        indexedViewHolder.listener = listener
        if (holder is GridMenuViewHolder) {
            holder.setData2(searchMenuItem)

            if (!searchMenuItem.isGrouped) {
                // The avatar is built from the item's title initials and stands in while the icon
                // loads and when loading fails.
                val initials = ImageUtils.makeInitialsAvatar(
                    holder.getContext2(), searchMenuItem.title,
                    AppUtils.getColorPrimary(holder.getContext2()),
                    ContextCompat.getColor(holder.getContext2(), R.color.transparent),
                    2
                )

                // Both visibilities are set on every bind because a recycled holder may last have
                // shown a grouped item; isInvisible keeps the strip's space so the tile keeps its
                // size.
                holder.icon.isVisible = true
                holder.combineLayout.isInvisible = true
                Glide.with(holder.icon)
                    .load(searchMenuItem.icon)
                    .apply(RequestOptions().placeholder(initials).error(initials))
                    .into(holder.icon)
            } else {
                holder.icon.isInvisible = true
                holder.combineLayout.isVisible = true
                // All three preview slots start gone, so a recycled holder never keeps previews
                // from an earlier item; the loop below shows only as many as exist.
                holder.firstIcon.isGone = true
                holder.secondIcon.isGone = true
                holder.thirdIcon.isGone = true
                val subMenuSize = searchMenuItem.menuList.size
                if (subMenuSize > 0) {
                    // Fills at most three slots: with 2 sub-items, i=0 fills firstIcon, i=1 fills
                    // secondIcon and then breaks, so thirdIcon stays gone; with 5 sub-items the
                    // loop simply ends after i=2.
                    for (i in 0..2) {
                        val imageView = when (i) {
                            0 -> holder.firstIcon
                            1 -> holder.secondIcon
                            else -> holder.thirdIcon
                        }
                        imageView.isVisible = true
                        val tempInitials = ImageUtils.makeInitialsAvatar(
                            holder.getContext2(), searchMenuItem.menuList[i].title,
                            AppUtils.getColorPrimary(holder.getContext2()),
                            ContextCompat.getColor(holder.getContext2(), R.color.transparent),
                            2
                        )
                        // Previews are cached on disk in every form, given a 20000 ms load timeout
                        // and cropped to corners of 8 dp converted to pixels for this screen.
                        val requestOptions = RequestOptions()
                            .placeholder(tempInitials)
                            .error(tempInitials)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .timeout(20000)
                            .transform(RoundedCorners(AppUtils.convertDpToPx(holder.getContext2(), 8f)))
                        Glide.with(imageView)
                            .load(searchMenuItem.menuList[i].iconURL)
                            .apply(requestOptions.placeholder(tempInitials).error(tempInitials))
                            .into(imageView)
                        // Stops once every sub-item has a slot, which keeps menuList[i] from going
                        // past the end when there are fewer than three.
                        if (i + 1 == subMenuSize) {
                            break
                        }
                    }
                }
            }
            // The title is set for both grouped and plain items.
            holder.title.text = searchMenuItem.title
        } else if (holder is GroupMenuViewHolder) {

            holder.setData2(searchMenuItem)

            if (!searchMenuItem.isGrouped) {
                // A plain item shows the arrow unrotated; grouped items use ±90 below to show
                // expanded or collapsed.
                holder.nextButton.rotation = 0f
                val initials = ImageUtils.makeInitialsAvatar(
                    holder.getContext2(), searchMenuItem.title,
                    AppUtils.getColorPrimary(holder.getContext2()),
                    ContextCompat.getColor(holder.getContext2(), R.color.transparent),
                    2
                )
                // Unlike the grid tile, the group row removes the preview strip entirely instead
                // of keeping its space.
                holder.combineLayout.isGone = true
                holder.icon.isVisible = true
                Glide.with(holder.icon)
                    .load(searchMenuItem.icon)
                    .apply(RequestOptions().placeholder(initials).error(initials))
                    .into(holder.icon)
            } else {
                // Selected means expanded: -90 when open, 90 when closed, and the tap handler
                // flips selected and rebinds to switch between them.
                if (searchMenuItem.selected) {
                    holder.nextButton.rotation = -90f
                } else {
                    holder.nextButton.rotation = 90f
                }

                holder.combineLayout.isVisible = true
                holder.icon.isInvisible = true
                holder.icon2.isGone = true
                holder.icon3.isGone = true
                holder.icon4.isGone = true
                // The same bounded three-slot fill as the grid tile, writing into icon2, icon3 and
                // icon4.
                val subMenuSize = searchMenuItem.menuList.size
                if (subMenuSize > 0) {
                    for (i in 0..2) {
                        val imageView = when (i) {
                            0 -> holder.icon2
                            1 -> holder.icon3
                            else -> holder.icon4
                        }
                        imageView.isVisible = true
                        val tempInitials = ImageUtils.makeInitialsAvatar(
                            holder.getContext2(), searchMenuItem.menuList[i].title,
                            AppUtils.getColorPrimary(holder.getContext2()),
                            ContextCompat.getColor(holder.getContext2(), R.color.transparent),
                            2
                        )
                        val requestOptions = RequestOptions()
                            .placeholder(tempInitials)
                            .error(tempInitials)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .timeout(20000)
                            .transform(RoundedCorners(AppUtils.convertDpToPx(holder.getContext2(), 8f)))
                        Glide.with(imageView)
                            .load(searchMenuItem.menuList[i].iconURL)
                            .apply(requestOptions.placeholder(tempInitials).error(tempInitials))
                            .into(imageView)
                        if (i + 1 == subMenuSize) {
                            break
                        }
                    }
                }
            }

            holder.title.text = searchMenuItem.title

            // The nested list is built only for an expanded group, with a new SubMenuAdapter on
            // each bind over the item's own menuList rather than a copy; every other row hides it
            // so a recycled holder drops any old nested list.
            if (searchMenuItem.selected && searchMenuItem.isGrouped) {
                holder.subList.reset()
                holder.subList.layoutManager =
                    LinearLayoutManager(holder.getContext2(), LinearLayoutManager.VERTICAL, false)
                val adapter = SubMenuAdapter(holder.listener, searchMenuItem.menuList)
                holder.subList.adapter = adapter
            } else {
                holder.subList.isGone = true
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val indexedViewHolder: DataViewHolder<SearchMenuItem>
        // The viewType is also passed to the holder as its position argument, so a holder's
        // position holds 1 or the grid value, not a row index.
        indexedViewHolder = if (viewType == 1) {
            val itemView = inflater.inflate(R.layout.item_group_view_menu, parent, false)
            GroupMenuViewHolder(itemView, viewType)
        } else {
            val itemView = inflater.inflate(R.layout.menu_grid_view_item, parent, false)
            GridMenuViewHolder(itemView, viewType)
        }
        return indexedViewHolder
    }

    inner class GridMenuViewHolder(itemView: View, position: Int) :
        DataViewHolder<SearchMenuItem>(itemView, position),
        View.OnClickListener {
        /**
         * Single icon for plain items; the three views below form the preview strip for grouped
         * items.
         */
        val icon: ImageView = itemView.findViewById(R.id.imageView2) as ImageView

        val title: TextView = itemView.findViewById(R.id.textViewName) as TextView

        val combineLayout: LinearLayout = itemView.findViewById(R.id.combine3Layout)
        val firstIcon: ImageView = itemView.findViewById(R.id.imgViewIcon3_1)
        val secondIcon: ImageView = itemView.findViewById(R.id.imgViewIcon3_2)
        val thirdIcon: ImageView = itemView.findViewById(R.id.imgViewIcon3_3)

        /**
         * The click listener and text style are set once per holder, not per bind.
         */
        init {
            itemView.setOnClickListener(this)
            ThemeCollection.applyTextStyleForMenu(getContext2(), title)
        }

        /**
         * A grouped tile flips selected and reports the item itself with the fixed code 222, and
         * no rebind happens here. A plain tile reports the first entry of menuList with its own
         * menuItemCode. first() throws NoSuchElementException on an empty menuList, so plain items
         * need at least one entry. this.position is the view type given at creation.
         */
        override fun onClick(view: View) {
            val menu = this.data
            if (menu.isGrouped) {
                menu.selected = !menu.selected
                val listener = listener
                listener?.onItemClick(view, adapterPosition, this.position, 222, this.data)
            } else {
                //find the first sub menu item
                val subMenu = menu.menuList.first()
                val listener = listener
                listener?.onItemClick(
                    view,
                    adapterPosition,
                    this.position,
                    subMenu.menuItemCode(),
                    subMenu
                )
            }
        }
    }

    inner class GroupMenuViewHolder(itemView: View, position: Int) :
        DataViewHolder<SearchMenuItem>(itemView, position),
        View.OnClickListener {

        /**
         * imageView1 is the single icon here, while imageView2 to imageView4 hold the preview
         * strip, unlike the grid tile's ids.
         */
        val icon: ImageView = itemView.findViewById(R.id.imageView1) as ImageView

        val title: TextView = itemView.findViewById(R.id.textViewName) as TextView
        val subList: RecyclerView = itemView.findViewById(R.id.subList) as RecyclerView
        val nextButton: ImageView = itemView.findViewById(R.id.btnNext) as ImageView

        val combineLayout: LinearLayout = itemView.findViewById(R.id.combineLayout)
        val icon2: ImageView = itemView.findViewById(R.id.imageView2)
        val icon3: ImageView = itemView.findViewById(R.id.imageView3)
        val icon4: ImageView = itemView.findViewById(R.id.imageView4)

        init {
            itemView.setOnClickListener(this)
            ThemeCollection.applyTextStyleForMenu(getContext2(), title)
        }

        /**
         * A grouped row only toggles its selected flag, and the listener is not told.
         * notifyItemChanged re-runs onBindViewHolder, which rotates the arrow and builds or hides
         * the nested list. A plain row reports the first entry of menuList, which must not be
         * empty.
         */
        override fun onClick(view: View) {

            val menu = this.data
            if (menu.isGrouped) {
                menu.selected = !menu.selected
                notifyItemChanged(adapterPosition)
            } else {
                //find the first sub menu item
                val subMenu = menu.menuList.first()
                val listener = listener
                listener?.onItemClick(
                    view,
                    adapterPosition,
                    this.position,
                    subMenu.menuItemCode(),
                    subMenu
                )
            }
        }
    }

    /**
     * Copies the elements rather than keeping the caller's list, although the SearchMenuItem
     * objects are shared, so toggling selected changes the caller's items too; every row is then
     * redrawn.
     */
    fun setItems(items: ArrayList<SearchMenuItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
