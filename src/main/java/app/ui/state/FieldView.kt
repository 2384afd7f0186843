/*
 * Models each form field as one variant of a sealed class, so a `when` over FieldView can cover
 * every kind without an else branch. Every variant restates id and uiField and adds one typed
 * value, such as text, a paging item, a number or a file list. Data class equality uses all
 * constructor properties, including editable, so two views of one field with different values or
 * edit flags are unequal.
 */
package app.ui.state

import app.customview.FieldValue
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Aggregation
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.UIField

// ─────────────────────────────────────────────────────────────────────────────
//  Base View Class for Fields
// ─────────────────────────────────────────────────────────────────────────────
sealed class FieldView(
    open val id: String,
    open val uiField: UIField,
    open val editable: Boolean = false,
) {

    /**
     * record holds the field's value as a FieldValue, and editable is passed through to the base
     * instead of using its default.
     */
    data class TextBoxView(
        override val id: String,
        override val uiField: UIField,
        val record: FieldValue,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    data class AutoCompleteTextView(
        override val id: String,
        override val uiField: UIField,
        val record: PagingItem,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    /**
     * Nothing here bounds rating, so any Float is stored as given.
     */
    data class RatingView(
        override val id: String,
        override val uiField: UIField,
        val rating: Float,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    /**
     * phoneNumber is nullable, while barcode in BarcodeView is not.
     */
    data class PhoneNumberView(
        override val id: String,
        override val uiField: UIField,
        val phoneNumber: String?,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    data class BarcodeView(
        override val id: String,
        override val uiField: UIField,
        val barcode: String,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    data class RichTextEditorView(
        override val id: String,
        override val uiField: UIField,
        val htmlValue: String,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    data class ProgressBarView(
        override val id: String,
        override val uiField: UIField,
        val progress: Float,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    /**
     * Unlike the other variants, this one has var properties, so changing them after the view is
     * used as a set element or map key changes its hash. editEnabled is a separate flag from
     * editable and is not passed to the base.
     */
    data class MultiLineView(
        override val id: String,
        override val uiField: UIField,
        var aggregations: ArrayList<Aggregation>?,
        var records: ArrayList<PagingItem>?,
        var totalCount: Long,
        var init: Boolean,
        var editEnabled: Boolean,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    /**
     * copy() keeps the same ArrayList instance, so edits to value through a copy also show in the
     * original.
     */
    data class MultiMediaView(
        override val id: String,
        override val uiField: UIField,
        val value: ArrayList<MultimediaFileViewData>,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    data class FormView(
        override val id: String,
        override val uiField: UIField,
        val record: PagingItem,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    // Display-only: always uses the base's default (not editable)
    data class LabelView(
        override val id: String,
        override val uiField: UIField,
    ) : FieldView(id, uiField)

    // Display-only: always uses the base's default (not editable)
    data class ImageView(
        override val id: String,
        override val uiField: UIField,
        val image: String?,
    ) : FieldView(id, uiField)

    data class PlaceMarkerView(
        override val id: String,
        override val uiField: UIField,
        val record: PagingItem,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    data class NFCView(
        override val id: String,
        override val uiField: UIField,
        val nfcValue: String?,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)

    /**
     * imageUrl may be null, and the class does not check its format.
     */
    data class LayoutMapView(
        override val id: String,
        override val uiField: UIField,
        val imageUrl: String?,
        override val editable: Boolean,
    ) : FieldView(id, uiField, editable)
}
