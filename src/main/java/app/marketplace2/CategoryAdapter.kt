/*
 * Shows one marketplace category as a RecyclerView section: a plain category row when it has no
 * subcategories, or a header row followed by subcategory rows. getItemViewType picks type 1, 2 or
 * 3 by position, and onCreateViewHolder inflates the matching layout into a sealed
 * CategoryViewHolder subtype. onBindViewHolder then fills that holder from the category.
 * isExpanded decides whether only the first row is counted and sets the header's arrow rotation,
 * which CategoryItemAnimator reads to animate the change.
 */
package app.marketplace2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder as BaseViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import app.callback.RowClickListener
import app.ui.controls.ClickDispatcher
import com.caltedor.android.R
import com.caltedor.android.model.marketplace.CategoryContainer
import com.caltedor.android.model.marketplace.TemplateSubCategory
import kotlin.properties.Delegates

class CategoryAdapter(
    private val category: CategoryContainer, private val callback: ItemClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts expanded; the observer does nothing, so a change shows only after the adapter is
     * notified.
     */
    var isExpanded: Boolean by Delegates.observable(true) { _, _, _ -> }

    override fun getItemCount(): Int {
        // Collapsed: only position 0 is counted. Expanded: the subcategory list size, or 1 when
        // the list is null; e.g. 3 subcategories give 3 rows expanded and 1 collapsed.
        if (!isExpanded) return 1
        val list = category.subCategoryList
        return if (list != null) list.size else 1
    }

    // 1 = category item, 2 = category header, 3 = subcategory item
    override fun getItemViewType(position: Int) = when (position) {
        // Position 0 is the header when subcategories exist, otherwise a plain category row; every
        // later position is a subcategory row.
        0 -> if (category.hasSubcategories) 2 else 1
        else -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as IndexedViewHolder
        if (vh is CategoryViewHolder.SubcategoryItemHolder) {
            val list = category.subCategoryList
                ?: return
            // Position 0 holds the header, so subcategory rows are shifted by one: position 2
            // binds list[1]. A null list or null entry leaves the row unbound.
            val subcategory = list[position - 1]
                ?: return

            vh.itemView.findViewById<AppCompatTextView>(R.id.text1).text =
                subcategory.subcategoryName
            vh.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = if (subcategory.isSelected) View.VISIBLE else View.GONE
            // The click listener carries the subcategory, its holder and the parent category.
            vh.itemView.setOnClickListener(RowClickListener(subcategory,vh,category))
        } else if (vh is CategoryViewHolder.CategoryItemHolder) {
            vh.itemView.findViewById<AppCompatTextView>(R.id.text1).text =
                category.name
            vh.itemView.findViewById<ImageView>(R.id.ivSelected).visibility = if (category.isSelected) View.VISIBLE else View.GONE
            // Uses the ItemClickListener from app.clients, not the app.base one imported above.
            vh.itemView.setOnClickListener(app.clients.ItemClickListener(category,vh))
        }
        else if (vh is CategoryViewHolder.CategoryHeaderHolder) {
            val title = category.name ?: ""

            val expanded = isExpanded
            val listener = headerClickListener
            vh.titleView.text = title
            // 0 degrees when expanded, 180 when collapsed; CategoryItemAnimator animates between
            // these values through RotationItemInfo.
            vh.expandIcon.rotation = if(expanded) 0f else 180f
        }
    }

    private val headerClickListener = ClickDispatcher(this)

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: BaseViewHolder
        // Type 1 inflates the category layout, 2 the header layout and any other value the
        // subcategory layout; every holder gets the same callback as its listener.
        when (type) {
            1 -> {
                val itemView =
                    inflater.inflate(R.layout.layout_item_category, parent, false)
                holder = CategoryViewHolder.CategoryItemHolder(itemView, type)
                holder.listener = callback
            }
            2 -> {
                val itemView =
                    inflater.inflate(R.layout.layout_item_category_header, parent, false)
                holder = CategoryViewHolder.CategoryHeaderHolder(itemView, type)
                holder.listener = callback
            }
            else -> {
                val itemView =
                    inflater.inflate(R.layout.layout_item_subcategory, parent, false)
                holder = CategoryViewHolder.SubcategoryItemHolder(itemView, type)
                holder.listener = callback
            }
        }
        return holder
    }

    /**
     * Sealed so the binder and CategoryItemAnimator can branch on the exact row kind.
     */
    sealed class CategoryViewHolder(view: View, viewType: Int) : IndexedViewHolder(view, viewType) {

        class CategoryItemHolder(view: View, viewType: Int) : CategoryViewHolder(view, viewType) {
            companion object {
                const val viewType = 0
            }
        }

        class SubcategoryItemHolder(view: View, viewType: Int) : CategoryViewHolder(view, viewType) {
            companion object {
                const val viewType = 0
            }
        }

        class CategoryHeaderHolder(view: View, viewType: Int) : CategoryViewHolder(view, viewType) {

            /**
             * Looked up once at construction so binding and the animator reuse the same views; the
             * header layout must define text1 and icExpand.
             */
            val titleView: AppCompatTextView = view.findViewById(R.id.text1)
            val expandIcon: ImageView = view.findViewById(R.id.icExpand)
        }

    }
}
