/*
 * Shows a details screen as a RecyclerView list of ContentItem rows, each kind drawn by its own
 * holder type. submitList hands a new list to an AsyncListDiffer, which diffs it with
 * DetailsDiffCallback and pushes the changes into this adapter. getItemCount, getItemViewType and
 * onBindViewHolder all read the differ's current list. getItemViewType turns each item kind into a
 * number, and onCreateViewHolder turns that number back into an ItemType, picks a layout from
 * detailBodyStyle's section style and builds the holder. detailBodyStyle must be set before the
 * first holder is created, and every holder gets the same DetailsListener.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.details.ui.BaseFieldHolder
import app.details.ui.ChildSectionHolder
import app.details.ui.ChildSectionViewHolder
import app.details.ui.DefaultFieldHolder
import app.details.ui.GroupBoxViewHolder
import app.details.ui.ParentCustomViewHolder
import app.details.ui.ProfilePictureViewHolder
import app.details.ui.QueueTimeViewHolder
import app.details.ui.SectionViewHolder
import app.details.ui.UserRoleViewHolder
import app.ui.state.ContentItem
import app.ui.state.ItemType
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.ParentViewCustomViewMode
import com.caltedor.android.model.styles.DetailBodyStyle

class DetailsAdapter(private val listener: DetailsListener) : RecyclerView.Adapter<BaseFieldHolder<*>>() {
    /**
     * Holds the list currently shown; a submitted list replaces it only after the diff completes,
     * so reads through currentList see the previous list until then.
     */
    private val mDiffer = AsyncListDiffer(this, DetailsDiffCallback())

    /** Diffs [items] against the list shown and applies the changes. */
    fun submitList(items: List<ContentItem>) = mDiffer.submitList(items)

    override fun getItemCount(): Int {
        return mDiffer.currentList.size
    }

    /**
     * The when has no else branch, so it compiles only while it covers every ContentItem kind. A
     * new kind needs a number here and a matching case in onCreateViewHolder, or holder creation
     * reaches its else branch and throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item: ContentItem = mDiffer.currentList[position]
        return when (item) {
            is ContentItem.DisplayPicture -> 1
            is ContentItem.UserInformation -> 2
            is ContentItem.ParentInformation -> 3
            is ContentItem.Groups -> 4
            is ContentItem.LinkedForms -> 5
            is ContentItem.ChildTabs -> 6
            ContentItem.EmptyState -> 7
            is ContentItem.QueueInformation -> 8
            ContentItem.Loading -> 9
        }
    }

    /**
     * Reading this in onCreateViewHolder before it is assigned throws
     * UninitializedPropertyAccessException. Its sectionStyle decides the layout of every holder
     * created afterwards, while holders already created keep theirs.
     */
    lateinit var detailBodyStyle: DetailBodyStyle

    override fun onBindViewHolder(holder: BaseFieldHolder<*>, position: Int) {
        // The holder's type argument is unknown here, so it is cast to accept Any? and given the
        // item as is; it relies on each holder built in onCreateViewHolder matching the item kind
        // at its position. The !! throws if the list holds a null.
        @Suppress("UNCHECKED_CAST") (holder as BaseFieldHolder<Any?>).setData(mDiffer.currentList[position]!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseFieldHolder<*> {
        // Runs for each new holder and switches the RecyclerView itself to software layer
        // rendering.
        parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Any number outside 1 to 9 reaches the else branch and throws.
        val detailsViewItemType: ItemType = when (viewType) {
            1 -> ItemType.DisplayPictureType
            2 -> ItemType.UserInformationType
            3 -> ItemType.ParentInformationType
            4 -> ItemType.GroupsType
            5 -> ItemType.ChildTabsType
            6 -> ItemType.LinkedFormsType
            7 -> ItemType.EmptyStateType
            8 -> ItemType.QueueInformationType
            9 -> ItemType.LoadingType
            else -> throw IllegalArgumentException("DetailsViewItemType not implemented for $viewType")
        }

        // Section styles: 2 = label with line, 3 = card, 4 = space separated
        val layoutResourceId = when (detailsViewItemType) {
            // Every section kind except the parent information and loading rows has four layouts
            // chosen by sectionStyle, and any value other than 2, 3 or 4 falls back to the plain
            // layout. For example, a groups row with sectionStyle 3 inflates
            // group_box_view_card_style.
            ItemType.DisplayPictureType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.entity_image_item_label_line
                4 -> R.layout.entity_image_item_space_separated
                3 -> R.layout.entity_image_layout_card_style
                else -> R.layout.entity_image_layout
            }
            ItemType.GroupsType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.group_box_view_label_line
                4 -> R.layout.group_box_view_space_separator
                3 -> R.layout.group_box_view_card_style
                else -> R.layout.group_box_view
            }
            // -1 marks that nothing is inflated, because this row's view is built in code below.
            ItemType.ParentInformationType -> -1
            ItemType.UserInformationType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.event_user_item_label_line
                4 -> R.layout.event_user_item_space_separated
                3 -> R.layout.event_user_item_card_style
                else -> R.layout.event_user_item
            }
            ItemType.ChildTabsType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.child_tab_view_label_line
                4 -> R.layout.child_tab_view_space_seperator
                3 -> R.layout.child_tab_view_card_style
                else -> R.layout.child_tab_view
            }
            ItemType.LinkedFormsType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.linked_form_view_label_line
                4 -> R.layout.linked_form_view_space_seperator
                3 -> R.layout.linked_form_view_card_style
                else -> R.layout.linked_form_view
            }
            ItemType.EmptyStateType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.audit_log_view_label_line
                4 -> R.layout.audit_log_view_space_seperator
                3 -> R.layout.audit_log_view_card_style
                else -> R.layout.audit_log_view
            }
            ItemType.QueueInformationType -> when (detailBodyStyle.sectionStyle) {
                2 -> R.layout.queue_item_label_line
                4 -> R.layout.queue_item_space_separated
                3 -> R.layout.queue_item_card_style
                else -> R.layout.queue_item
            }
            // The loading row uses one layout whatever the sectionStyle.
            ItemType.LoadingType -> R.layout.bottom_empty_view_item
        }

        // adapterView is null only for ParentInformationType, the one case below that does not
        // dereference it.
        val adapterView: View? = if (layoutResourceId != -1) LayoutInflater.from(parent.context).inflate(layoutResourceId, parent, false) else null
        val viewHolder: BaseFieldHolder<*> = when (detailsViewItemType) {
            ItemType.DisplayPictureType -> ProfilePictureViewHolder(adapterView!!, viewType)
            ItemType.GroupsType -> SectionViewHolder(adapterView!!, viewType, detailBodyStyle)
            ItemType.UserInformationType -> UserRoleViewHolder(adapterView!!, viewType)
            ItemType.ChildTabsType -> ChildSectionViewHolder(adapterView!!, viewType, detailBodyStyle)
            ItemType.LinkedFormsType -> ChildSectionHolder(adapterView!!, viewType, detailBodyStyle)
            ItemType.EmptyStateType -> GroupBoxViewHolder(adapterView!!, viewType, detailBodyStyle)
            ItemType.QueueInformationType -> QueueTimeViewHolder(adapterView!!, viewType)
            ItemType.ParentInformationType -> {
                val viewMode =
                    ParentViewCustomViewMode(parent.context, listener, detailBodyStyle.sectionStyle)
                ParentCustomViewHolder(viewMode, viewType)
            }
            ItemType.LoadingType -> DefaultFieldHolder(adapterView!!)
        }
        // Every holder kind, including the loading row, gets the same listener, assigned after its
        // constructor has run.
        viewHolder.listener3 = listener
        return viewHolder
    }
}
