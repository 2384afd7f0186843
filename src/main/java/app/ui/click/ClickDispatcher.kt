package app.ui.click

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import app.calendar.DayPosition
import app.customview.CalendarDayViewHolder
import app.dialog.QrCodeDialog
import app.dialog.RecordActionDialog
import app.drawing.pen.CustomColorDialog
import app.drawing.pen.PenSizeListener
import app.entity.SchemaViewData
import app.filter.ui.GlideItemViewHolder
import app.filter.ui.ItemViewHolder
import app.form.FieldUtils
import app.details.ui.BarcodeFieldHolder
import app.details.ui.ChipsFieldHolder
import app.details.ui.DetailsViewHolder
import app.details.ui.LoadStorageSettings
import app.details.ui.ProfilePictureViewHolder
import app.details.ui.ProgressBarViewHolder
import app.details.ui.RatingViewHolder
import app.details.ui.ReferenceFieldHolder
import app.details.ui.RichTextViewHolder
import app.details.ui.TagViewHolder
import app.details.ui.UserRoleViewHolder
import app.marker.ShapeViewHolder
import app.session.AppSession
import app.ui.list.RoleAdapter
import app.ui.list.SchemaMenuAdapter
import app.ui.state.FieldView
import app.workflow.Logger
import app.workflow.ShareUtils
import autosave.FieldValueEvent
import autosave.MandatoryFieldDialog
import com.caltedor.android.R
import com.caltedor.android.custom.TabCustom
import com.caltedor.android.custom.canvasdrawing.CustomPenSetView
import com.caltedor.android.custom.customviews.CustomCalendarView
import com.caltedor.android.custom.customviews.CustomImageView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.custom.customviews.ParentViewCustomViewMode
import com.caltedor.android.custom.customviews.TikSelector
import com.caltedor.android.custom.customviews.entitytile.GridVisibleRecordSection
import com.caltedor.android.custom.customviews.searchlistviews.CustomLayoutMapViewSearchList
import com.caltedor.android.custom.fielddescriptionview.DescriptionPhoneNumber
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.InvalidEmailException
import com.caltedor.android.model.InvalidPhoneNumberException
import com.caltedor.android.model.Role
import com.caltedor.android.model.TextLengthCannotBeLessException
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.ValueCannotBeGreaterException
import com.caltedor.android.model.ValueCannotBeLessException
import com.caltedor.android.model.ValueNotInSpecifiedRangeException
import com.caltedor.android.view.capture.PhotoPreviewActivity
import com.caltedor.android.view.layoutmap.LayoutMapActivity
import com.kizitonwose.calendarview.CalendarView

/**
 * Shared click listener; [kind] selects how the click on [target] is handled with [argument].
 */
internal class ClickDispatcher private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?
) : View.OnClickListener {

    /**
     * kind is fixed by whichever secondary constructor built this listener, and each branch casts
     * target and argument to the types that constructor accepted. A kind with no branch makes a
     * click do nothing, and a kind paired with the wrong types fails with ClassCastException at
     * click time, not at construction.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as TabCustom).setSelectedTab((argument as TabCustom.TabData).index)
            1 -> {
                val dialog = CustomColorDialog(target as Context, (argument as CustomPenSetView).selectedColor)
                dialog.penSizeListener = PenSizeListener(argument)
                dialog.show()
            }
            2 -> {
                val cell = target as CalendarDayViewHolder
                val view = argument as CustomCalendarView
                // Only days of the shown month react; taps on leading or trailing days from the
                // next or previous month are ignored.
                if (cell.day.position === DayPosition.THIS_MONTH) {
                    // The previous selection is read before selectDate replaces it, so both the
                    // new and the old cell can be redrawn. On the first selection it is null and
                    // only the new day is redrawn.
                    val targetDate = view.selectedDate
                    CustomCalendarView.selectDate(view, cell.day.date)
                    // Redraw the newly selected day and the previously selected one
                    view.findViewById<CalendarView>(R.id.calendar).u1(cell.day.date)
                    if (targetDate != null) {
                        view.findViewById<CalendarView>(R.id.calendar).u1(targetDate)
                    }
                }
            }
            3 -> {
                val view = target as CustomImageView
                val value = argument
                // The preview opens from argument, but the check is on the view's storedValue; an
                // empty or blank stored value means nothing to preview.
                if (!view.storedValue.isNullOrBlank()) {
                    PhotoPreviewActivity.start(view.context, value as String)
                }
            }
            4 -> PhotoPreviewActivity.start((target as ParentViewCustomViewMode).context, argument as String)
            5 -> {
                val section = target as GridVisibleRecordSection
                val storedValue = argument as String?
                val isEditable = section.isEditable
                // In edit mode the preview opens only when an update is pending and the value is
                // non-empty. Outside edit mode the click is handed to the section's own click
                // handling instead.
                if (isEditable) {
                    if (section.hasPendingUpdate && storedValue != null && storedValue.length != 0) {
                        PhotoPreviewActivity.start(section.context, storedValue)
                    }
                } else {
                    section.performClick()
                }
            }
            27 -> {
                val item = target as ItemViewHolder
                val view = argument as View
                // The selection flag is flipped on the item data first, and the TikSelector is
                // then set from that new value so the check mark matches the data. Kind 26 follows
                // the same order for image items.
                item.itemData.selected = !item.itemData.selected
                view.findViewById<TikSelector>(R.id.tikSelector).setSelectedView(item.itemData.selected)
            }
            13 -> PhotoPreviewActivity.start((target as RecordActionDialog).requireContext(), argument as String)
            12 -> {
                val qrCodeDialog = target as QrCodeDialog
                // This assumes the QR image currently holds a BitmapDrawable; any other drawable
                // fails the cast. The shared name is built from the current session's entity name
                // with a _QR suffix.
                val bitmap = (qrCodeDialog.qrCodeImage.drawable as BitmapDrawable).bitmap
                ShareUtils.shareBitmap(argument as Context, bitmap, "${AppSession.getCurrent().entityName}_QR", "Hey, please check this!")
            }
            6 -> {
                val searchList = target as CustomLayoutMapViewSearchList
                val storedValue = argument as String
                val listener = searchList.listener
                listener?.onSelected(storedValue)
            }
            7 -> {
                val description = target as DescriptionPhoneNumber
                val uiField = argument as UIField
                val listener = description.listener
                listener?.onFieldRemoved(uiField)
            }
            26 -> {
                val holder = target as GlideItemViewHolder
                val view = argument as View
                holder.imageData.selected = !holder.imageData.selected
                view.findViewById<TikSelector>(R.id.tikSelector).setSelectedView(holder.imageData.selected)
            }
            // Nothing is reported when the holder has no schema bound.
            8 -> {
                val viewHolder = target as SchemaMenuAdapter.MenuItemHolder
                val adapter = argument as SchemaMenuAdapter
                val menuItem = viewHolder.schema
                if (menuItem != null) {
                    adapter.listener.onSchemaSelected(menuItem)
                }
            }
            11 -> {
                val viewHolder = target as ui.adapters.SchemaMenuAdapter.MenuViewHolder
                val entityType = argument as UISchema
                // The fixed 33 is passed in the viewType slot of onItemClick, and the clicked
                // UISchema is the extra argument.
                viewHolder.listener?.onItemClick(
                    viewHolder.itemView,
                    viewHolder.item,
                    viewHolder.position,
                    33,
                    entityType
                )
            }
            9 -> {
                val roleViewHolder = target as RoleAdapter.RoleViewHolder
                val role = argument as Role
                val listener = roleViewHolder.listener
                if (listener != null) {
                    val itemView = roleViewHolder.itemView
                    val item = roleViewHolder.item
                    val position = roleViewHolder.position
                    // The fixed 27 is passed in the viewType slot, with the clicked Role as the
                    // extra argument.
                    val viewType = 27
                    listener.onItemClick(itemView, item, position, viewType, role)
                }
            }
            29 -> {
                val shapeViewHolder = target as ShapeViewHolder
                val schemaViewData = argument as SchemaViewData
                // Position is always sent as 0 with viewType 49, and the payload is the record
                // taken from the SchemaViewData, not the whole object.
                shapeViewHolder.listener.onItemClick(
                    shapeViewHolder.itemView,
                    shapeViewHolder.item,
                    0,
                    49,
                    schemaViewData.record
                )
            }
            // The field holder kinds 14, 16, 18, and 20 through 24 all forward the clicked view,
            // the holder's item and position, the fixed viewType 38 and the FieldView. When no
            // listener is set, the click is dropped.
            14 -> {
                val chipsFieldHolder = target as ChipsFieldHolder
                val fieldView = argument as FieldView
                val listener3 = chipsFieldHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = chipsFieldHolder.item
                    val position = chipsFieldHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            23 -> {
                val ratingViewHolder = target as RatingViewHolder
                val fieldView = argument as FieldView
                val listener3 = ratingViewHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = ratingViewHolder.item
                    val position = ratingViewHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            24 -> {
                val richTextViewHolder = target as RichTextViewHolder
                val fieldView = argument as FieldView
                val listener3 = richTextViewHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = richTextViewHolder.item
                    val position = richTextViewHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            18 -> {
                val referenceFieldHolder = target as ReferenceFieldHolder
                val fieldView = argument as FieldView
                val listener3 = referenceFieldHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = referenceFieldHolder.item
                    val position = referenceFieldHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            25 -> {
                val userRoleViewHolder = target as UserRoleViewHolder
                val pagingItem = argument as PagingItem
                val listener3 = userRoleViewHolder.listener3
                if (listener3 != null) {
                    // This assumes the paging item holds a String under "Id"; a missing or
                    // non-String value fails the cast.
                    listener3.showMessage(pagingItem.get("Id") as String)
                }
            }
            15 -> PhotoPreviewActivity.start((target as BarcodeFieldHolder).context2, argument as String, true)
            16 -> {
                val barcodeFieldHolder = target as BarcodeFieldHolder
                val fieldView = argument as FieldView
                val listener3 = barcodeFieldHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = barcodeFieldHolder.item
                    val position = barcodeFieldHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            20 -> {
                val tagViewHolder = target as TagViewHolder
                val fieldView = argument as FieldView
                val listener3 = tagViewHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = tagViewHolder.item
                    val position = tagViewHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            21 -> {
                val detailsViewHolder = target as DetailsViewHolder
                val fieldView = argument as FieldView
                val listener3 = detailsViewHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = detailsViewHolder.item
                    val position = detailsViewHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            22 -> {
                val progressBarViewHolder = target as ProgressBarViewHolder
                val fieldView = argument as FieldView
                val listener3 = progressBarViewHolder.listener3
                if (listener3 != null) {
                    val view = v
                    val item = progressBarViewHolder.item
                    val position = progressBarViewHolder.position
                    val viewType = 38
                    listener3.onItemClick(view, item, position, viewType, fieldView)
                }
            }
            17 -> {
                val profilePictureViewHolder = target as ProfilePictureViewHolder
                // A null argument throws here, before the listener check.
                val data = argument!!
                val listener3 = profilePictureViewHolder.listener3
                if (listener3 != null) {
                    val imageView = profilePictureViewHolder.imageView
                    // A fresh UIField named "EntityProfilePicture" is built on each click and
                    // bound together with the holder's image view and the data.
                    val uiField = UIField("EntityProfilePicture", 18)
                    listener3.bindField(imageView, uiField, data)
                }
            }
            19 -> {
                val loadStorageSettings = target as LoadStorageSettings
                val showtimesList = argument as ArrayList<*>?
                val uiField = loadStorageSettings.field
                // A null list counts as 0 items. The last argument is always false here.
                loadStorageSettings.loadStorage(uiField, loadStorageSettings.settingsIndex, showtimesList?.size ?: 0, false)
            }
            // The commit path reads the first child of R.id.container as the CustomView, and
            // dataWithChecking is where field validation failures come from. Any exception thrown
            // on the way, including the cast when the container is missing or its first child is
            // another type, ends in the catch below, so the dialog stays open and shows a toast
            // instead.
            10 -> {
                val inputDialog = target as MandatoryFieldDialog
                val uiField = argument as UIField
                try {
                    val view = inputDialog.view
                    val linearLayout = view?.findViewById<LinearLayout>(R.id.container)
                    val customView = linearLayout?.getChildAt(0) as CustomView
                    val dataWithChecking = customView.dataWithChecking
                    // The extra lookup values and field values are merged into the checked data,
                    // so on a duplicate key they overwrite what the view returned. They are added
                    // only after validation has passed.
                    if (FieldUtils.isSpecialInputType(uiField) && inputDialog.lookupValues != null) {
                        dataWithChecking.putAll(inputDialog.lookupValues!!)
                    }
                    if (uiField.controlType == 43 && inputDialog.fieldValues != null) {
                        dataWithChecking.putAll(inputDialog.fieldValues!!)
                    }
                    val eventListener = inputDialog.eventListener
                    eventListener?.onValueCommitted(FieldValueEvent(uiField, dataWithChecking))
                    // The dialog is dismissed only after the commit event has been sent, and only
                    // when nothing above threw.
                    inputDialog.dismiss()
                } catch (e: Exception) {
                    // FieldDataNotFoundException is reported as a missing mandatory field, named
                    // by uiField.label. Each other known validation exception maps to its own
                    // string, and any remaining exception is logged and shown as a generic local
                    // error.
                    val message = if (e !is FieldDataNotFoundException) {
                        if (e is ValueNotInSpecifiedRangeException) {
                            inputDialog.context?.getString(R.string.value_not_in_range)
                        } else if (e is ValueCannotBeLessException) {
                            inputDialog.context?.getString(R.string.number_value_less_exception, uiField.minValue)
                        } else if (e is ValueCannotBeGreaterException) {
                            // This reuses the number_value_less_exception text but fills it with
                            // maxValue rather than minValue.
                            inputDialog.context?.getString(R.string.number_value_less_exception, uiField.maxValue)
                        } else if (e is TextLengthCannotBeLessException) {
                            inputDialog.context?.getString(R.string.text_length_less_exception, uiField.minLength)
                        } else if (e is InvalidEmailException) {
                            inputDialog.context?.getString(R.string.email_field_problem)
                        } else if (e is InvalidPhoneNumberException) {
                            inputDialog.context?.getString(R.string.invalid_phone_number)
                        } else {
                            Logger.error("UiControlInputDialog", "exception for : " + uiField.name + " : " + e)
                            inputDialog.context?.getString(R.string.local_error_warning)
                        }
                    } else {
                        inputDialog.context?.getString(R.string.mandatory_field_missing, uiField.label)
                    }
                    // The context is read as nullable here, so when the dialog is not attached,
                    // message is null and Toast is still handed that null context.
                    Toast.makeText(inputDialog.context, message, Toast.LENGTH_SHORT).show()
                }
            }
            28 -> {
                val layoutMapActivity = target as LayoutMapActivity
                val categoryViewHolder = argument as LayoutMapActivity.CategoryViewHolder
                // With additionalData present, modes 2 and 3 show the same edit-marker message and
                // other modes do nothing. Only without additionalData is the category click
                // forwarded, with position 0 and viewType 37.
                if (layoutMapActivity.additionalData != null) {
                    if (layoutMapActivity.mode != 2) {
                        if (layoutMapActivity.mode == 3) {
                            layoutMapActivity.showMessage(layoutMapActivity.getString(R.string.edit_selected_place_marker))
                        }
                    } else {
                        layoutMapActivity.showMessage(layoutMapActivity.getString(R.string.edit_selected_place_marker))
                    }
                } else {
                    val adapterActions = categoryViewHolder.listener
                    if (adapterActions != null) {
                        val view = v
                        val item = categoryViewHolder.item
                        adapterActions.onItemClick(view, item, 0, 37)
                    }
                }
            }
        }
    }

    /**
     * Each secondary constructor pins one kind to one pair of parameter types, so the casts in
     * onClick hold only as long as these pairs and the branch numbers stay in step. Kinds 15 and
     * 16 share BarcodeFieldHolder as target and are told apart only by the argument type, String
     * versus FieldView.
     */
    constructor(target: QrCodeDialog, argument: Context) : this(12, target, argument)

    constructor(target: RecordActionDialog, argument: String?) : this(13, target, argument)

    constructor(target: Context, argument: CustomPenSetView) : this(1, target, argument)

    constructor(target: TabCustom, argument: TabCustom.TabData) : this(0, target, argument)

    constructor(target: CustomImageView, argument: Any) : this(3, target, argument)

    constructor(target: ParentViewCustomViewMode, argument: String?) : this(4, target, argument)

    constructor(target: GridVisibleRecordSection, argument: String?) : this(5, target, argument)

    constructor(target: CustomLayoutMapViewSearchList, argument: String) : this(6, target, argument)

    constructor(target: DescriptionPhoneNumber, argument: UIField) : this(7, target, argument)

    constructor(target: LayoutMapActivity, argument: LayoutMapActivity.CategoryViewHolder) : this(28, target, argument)

    constructor(target: SchemaMenuAdapter.MenuItemHolder, argument: SchemaMenuAdapter) : this(8, target, argument)

    constructor(target: RoleAdapter.RoleViewHolder, argument: Role) : this(9, target, argument)

    constructor(target: ProfilePictureViewHolder, argument: Any) : this(17, target, argument)

    constructor(target: RatingViewHolder, argument: FieldView) : this(23, target, argument)

    constructor(target: RichTextViewHolder, argument: FieldView) : this(24, target, argument)

    constructor(target: ChipsFieldHolder, argument: FieldView) : this(14, target, argument)

    constructor(target: ReferenceFieldHolder, argument: FieldView) : this(18, target, argument)

    constructor(target: BarcodeFieldHolder, argument: String) : this(15, target, argument)

    constructor(target: BarcodeFieldHolder, argument: FieldView) : this(16, target, argument)

    constructor(target: UserRoleViewHolder, argument: PagingItem) : this(25, target, argument)

    constructor(target: LoadStorageSettings, argument: ArrayList<*>?) : this(19, target, argument)

    constructor(target: TagViewHolder, argument: FieldView) : this(20, target, argument)

    constructor(target: DetailsViewHolder, argument: FieldView) : this(21, target, argument)

    constructor(target: ProgressBarViewHolder, argument: FieldView) : this(22, target, argument)

    constructor(target: MandatoryFieldDialog, argument: UIField) : this(10, target, argument)

    constructor(target: ui.adapters.SchemaMenuAdapter.MenuViewHolder, argument: UISchema) : this(11, target, argument)

    constructor(target: GlideItemViewHolder, argument: View) : this(26, target, argument)

    constructor(target: ItemViewHolder, argument: View) : this(27, target, argument)

    constructor(target: CalendarDayViewHolder, argument: CustomCalendarView) : this(2, target, argument)

    constructor(target: ShapeViewHolder, argument: SchemaViewData) : this(29, target, argument)
}
