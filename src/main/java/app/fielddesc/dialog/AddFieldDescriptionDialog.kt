package app.fielddesc.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import app.base.ThemedBaseFragment
import app.form.FieldUtils
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.custom.fielddescriptionview.BaseDescriptionView
import com.caltedor.android.custom.fielddescriptionview.DescriptionBarcodeEnabledView
import com.caltedor.android.custom.fielddescriptionview.DescriptionCheckBox
import com.caltedor.android.custom.fielddescriptionview.DescriptionComboBox
import com.caltedor.android.custom.fielddescriptionview.DescriptionDateTime
import com.caltedor.android.custom.fielddescriptionview.DescriptionEntityBrowser
import com.caltedor.android.custom.fielddescriptionview.DescriptionLayoutMapView
import com.caltedor.android.custom.fielddescriptionview.DescriptionMapView
import com.caltedor.android.custom.fielddescriptionview.DescriptionMultiChoiceView
import com.caltedor.android.custom.fielddescriptionview.DescriptionNFCView
import com.caltedor.android.custom.fielddescriptionview.DescriptionPhoneNumber
import com.caltedor.android.custom.fielddescriptionview.DescriptionProgressBarView
import com.caltedor.android.custom.fielddescriptionview.DescriptionRadioGroup
import com.caltedor.android.custom.fielddescriptionview.DescriptionRatingView
import com.caltedor.android.custom.fielddescriptionview.DescriptionSwitchView
import com.caltedor.android.custom.fielddescriptionview.DescriptionTextView
import com.caltedor.android.model.FieldDescData
import com.caltedor.android.model.UIField

/**
 * Sheet that takes the description value of one field of a schedule: the field's description
 * view is shown with the value given so far; Done (ReminderClickListener kind 1) checks and keeps
 * it and tells [listener], Cancel (kind 0) only closes the sheet.
 */
class AddFieldDescriptionDialog : ThemedBaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fieldDescData: FieldDescData
    lateinit var listener: FieldDescListener

    /** True when an existing description is being changed rather than a new one added. */
    var editMode: Boolean = false

    /** The field a picker was opened for, until its result is in. */
    var selectedField: UIField? = null

    private var title: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_add_field_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatTextView>(R.id.tvTitle).text = title ?: ""
        val field = fieldDescData.uifield
        val descriptionView = createDescriptionView(field)
        if (descriptionView != null) {
            view.findViewById<FrameLayout>(R.id.viewContainer).addView(descriptionView)
            fieldDescData.dataMap[field.name]?.let { descriptionView.onResult(it, editMode) }
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(ReminderClickListener(this, 0))
        view.findViewById<View>(R.id.doneBtn).setOnClickListener(ReminderClickListener(this, 1))
    }

    /** The description view for the field's control type, as the form uses for that control. */
    private fun createDescriptionView(field: UIField): BaseDescriptionView? {
        val context = requireContext()
        return when (FieldUtils.getEffectiveControlType(field)) {
            101 -> DescriptionLayoutMapView(context, field)
            1 -> DescriptionCheckBox(context, field)
            2 -> DescriptionComboBox(context, field)
            3, 33, 11 -> DescriptionDateTime(context, field)
            28 -> DescriptionMultiChoiceView(context, field)
            12, 13 -> DescriptionEntityBrowser(context, field)
            34 -> DescriptionRadioGroup(context, field)
            35 -> DescriptionBarcodeEnabledView(context, field)
            36 -> DescriptionSwitchView(context, field)
            39 -> DescriptionRatingView(context, field)
            42 -> DescriptionProgressBarView(context, field)
            43 -> DescriptionNFCView(context, field)
            4, 5, 40 -> if (FieldUtils.getEffectiveDataType(field) == 10) DescriptionMapView(context, field)
            else DescriptionTextView(context, field)
            103 -> DescriptionPhoneNumber(context, field)
            else -> null
        }
    }

    /** Hands the description to the listener, as Done does, then closes the sheet. */
    fun saveFieldDescription(data: FieldDescData) {
        listener.onFieldSelected(data)
        hideKeyboardAndDismiss()
    }

    fun hideKeyboardAndDismiss() {
        view?.let { KeyboardUtils.hideKeyboard(requireContext(), it) }
        dismiss()
    }

    companion object {
        fun newInstance(
            title: String?,
            fieldDescData: FieldDescData,
            listener: FieldDescListener,
            editMode: Boolean
        ): AddFieldDescriptionDialog = AddFieldDescriptionDialog().also {
            it.title = title
            it.fieldDescData = fieldDescData
            it.listener = listener
            it.editMode = editMode
        }
    }
}
