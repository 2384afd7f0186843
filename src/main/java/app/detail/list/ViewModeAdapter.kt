/*
 * Renders a list of FieldView entries in view mode, choosing a layout and a holder for each field
 * from its effective control type. getItemViewType maps each field to an int. onCreateViewHolder
 * turns that int into a DetailsSectionViewItemType and builds the matching view and holder.
 * onBindViewHolder then hands the field to that holder. The list lives in differ, and every holder
 * receives the FieldViewListener passed to the constructor.
 */
package app.detail.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomMultimediaView
import com.caltedor.android.custom.customviews.CustomMultimediaViewModeView
import com.caltedor.android.custom.customviews.TextViewCustomViewMode
import app.workflow.FieldViewListener
import app.customview.UiState
import app.details.ui.BarcodeFieldHolder
import app.details.ui.BaseTextHolder
import app.details.ui.ChipsFieldHolder
import app.details.ui.DetailsViewHolder
import app.details.ui.ImageAttachmentHolder
import app.details.ui.ImageHolder
import app.details.ui.ListFieldViewHolder
import app.details.ui.MapFieldViewHolder
import app.details.ui.MultimediaFieldViewHolder
import app.details.ui.ProgressBarViewHolder
import app.details.ui.RatingViewHolder
import app.details.ui.ReferenceFieldHolder
import app.details.ui.RichTextViewHolder
import app.details.ui.TagViewHolder
import app.details.ui.TextHolder
import app.details.ui.TextViewFieldHolder
import app.form.FieldUtils
import app.ui.state.DetailsSectionViewItemType

class ViewModeAdapter(val listener: FieldViewListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the displayed list. Callers push new lists through it, and it diffs them with
     * ViewModeItemDiffCallback, so a field whose id survives is dispatched as moved or changed
     * rather than removed and inserted.
     */
    val differ = AsyncListDiffer(this, ViewModeItemDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        val fieldView = differ.currentList[position]
        // Editable fields of control type 37 get a view type of their own
        return if (fieldView.editable && FieldUtils.getEffectiveControlType(fieldView.uiField) == 37) {
            // Whatever int this returns reaches onCreateViewHolder as viewType and goes through
            // DetailsSectionViewItemType.fromType, so a new value here needs a counterpart there.
            34343
        } else {
            FieldUtils.getEffectiveControlType(fieldView.uiField)
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder built below is used here as a BaseTextHolder; one that is not throws
        // ClassCastException on bind.
        val viewHolder = holder as BaseTextHolder<*>
        val data = differ.currentList[position]
        viewHolder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The two when expressions below must stay in step: the first builds the view for a type,
        // and the second wraps that same view in a holder. Because both are used as values, each
        // must cover every DetailsSectionViewItemType.
        val dataType = DetailsSectionViewItemType.fromType(viewType)
        val dataView = LayoutInflater.from(parent.context)
        val view = when (dataType) {
            DetailsSectionViewItemType.TextViewItemType -> dataView.inflate(R.layout.view_mode_label, parent, false)
            DetailsSectionViewItemType.HeaderViewItemType -> dataView.inflate(R.layout.view_mode_image, parent, false)
            DetailsSectionViewItemType.NumberViewItemType -> dataView.inflate(R.layout.view_mode_progress_bar, parent, false)
            DetailsSectionViewItemType.LinkViewItemType -> dataView.inflate(R.layout.view_mode_barcode, parent, false)
            DetailsSectionViewItemType.CheckViewItemType -> dataView.inflate(R.layout.view_mode_nfc, parent, false)
            is DetailsSectionViewItemType.DateViewItemType -> dataView.inflate(R.layout.view_mode_line_control_view, parent, false)
            DetailsSectionViewItemType.ListViewItemType -> dataView.inflate(R.layout.view_mode_place_marker, parent, false)
            DetailsSectionViewItemType.MediaViewItemType -> dataView.inflate(R.layout.view_mode_layout_map, parent, false)
            // This view is built in code rather than inflated. Its holder is
            // MultimediaFieldViewHolder, the same class BarcodeViewItemType uses with a different
            // view.
            DetailsSectionViewItemType.ImageViewItemType -> CustomMultimediaViewModeView(dataView.context)
            DetailsSectionViewItemType.BarcodeViewItemType -> {
                // The layout's root must be a ViewGroup for this cast. A CustomMultimediaView
                // created with "Edit" and UiState.UiStateOne is then added as its child, and the
                // container itself becomes the row view.
                var multimediaView = dataView.inflate(R.layout.view_mode_multimedia_view_holder,parent,false) as ViewGroup
                multimediaView.addView(CustomMultimediaView(dataView.context,"Edit", UiState.UiStateOne))
                multimediaView
            }

            // GenericViewItemType, two lines below, is also built in code and is paired with
            // TextViewFieldHolder in the second when.
            DetailsSectionViewItemType.NoteViewItemType -> dataView.inflate(R.layout.view_mode_rating, parent, false)
            is DetailsSectionViewItemType.ValueViewItemType -> dataView.inflate(R.layout.view_mode_schema_browse, parent, false)
            is DetailsSectionViewItemType.RawViewItemType -> dataView.inflate(R.layout.view_mode_multi_select_text_box, parent, false)
            is DetailsSectionViewItemType.GenericViewItemType -> TextViewCustomViewMode(parent.context)
            is DetailsSectionViewItemType.ButtonViewItemType -> dataView.inflate(R.layout.view_mode_phone_number, parent, false)
            DetailsSectionViewItemType.SignatureViewItemType -> dataView.inflate(R.layout.view_mode_rich_text_editor, parent, false)
        }

        val viewHolder = when (dataType) {
            DetailsSectionViewItemType.TextViewItemType -> TextHolder(view, viewType)
            DetailsSectionViewItemType.HeaderViewItemType -> ImageHolder(view, viewType)
            DetailsSectionViewItemType.NumberViewItemType -> ProgressBarViewHolder(view, viewType)
            DetailsSectionViewItemType.LinkViewItemType -> BarcodeFieldHolder(view, viewType)
            DetailsSectionViewItemType.MediaViewItemType -> ImageAttachmentHolder(view, viewType)
            DetailsSectionViewItemType.DateViewItemType -> ListFieldViewHolder(view, viewType)
            DetailsSectionViewItemType.CheckViewItemType -> TagViewHolder(view, viewType)
            DetailsSectionViewItemType.ListViewItemType -> MapFieldViewHolder(view, viewType)
            DetailsSectionViewItemType.ButtonViewItemType -> DetailsViewHolder(view, viewType)
            DetailsSectionViewItemType.ImageViewItemType -> MultimediaFieldViewHolder(view, viewType)
            DetailsSectionViewItemType.NoteViewItemType -> RatingViewHolder(view, viewType)
            is DetailsSectionViewItemType.ValueViewItemType -> ReferenceFieldHolder(view, viewType)
            is DetailsSectionViewItemType.RawViewItemType -> ChipsFieldHolder(view, viewType)
            DetailsSectionViewItemType.BarcodeViewItemType -> MultimediaFieldViewHolder(view, viewType)
            is DetailsSectionViewItemType.GenericViewItemType -> TextViewFieldHolder(view, viewType)
            DetailsSectionViewItemType.SignatureViewItemType -> RichTextViewHolder(view, viewType)
        }
        // Each holder receives the adapter's listener through listener4 here, before RecyclerView
        // can bind it.
        viewHolder.listener4 = listener
        return viewHolder
    }
}
