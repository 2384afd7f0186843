/*
 * Builds a sheet from its arguments: a title, the FieldDescData being edited and an edit-mode
 * flag. A spinner of the offered fields picks the field and is hidden in edit mode. Each pick
 * rebuilds the editor container through showFieldView, which chooses an editor by the field's
 * effective control type and fills it from dataMap. Editors report back through the
 * FieldEventListener methods, and only onFieldSelected acts, starting an NFC scan.
 * saveFieldDescription passes the data on and then closes the sheet.
 */
package app.fielddesc.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.BaseSettingsDialogFragment
import app.dispatch.CallbackDispatcher
import app.form.FieldUtils
import app.ui.callbacks.FieldEventListener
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
import com.caltedor.android.view.nfc.NFCScanActivity

/**
 * Sheet where the user picks one of a schedule's form fields (when adding) and enters the value
 * that describes it; Save hands the entry to [listener] (see ReminderClickListener).
 */
class AddFieldDescriptionDialog : BaseSettingsDialogFragment(), FieldEventListener {

    /**
     * newInstance is how to build this dialog: onCreate reads FieldDescData from the arguments
     * with !!, so a dialog made without them throws there.
     */
    companion object {
        @JvmStatic
        fun newInstance(title: String?, fieldDescData: FieldDescData, listener: FieldDescListener, editMode: Boolean): AddFieldDescriptionDialog =
            AddFieldDescriptionDialog().apply {
                arguments = Bundle().apply {
                    putString("Title", title)
                    putParcelable("FieldDescData", fieldDescData)
                    putBoolean("EditMode", editMode)
                }
                // The listener is set on the instance and is not stored in the arguments bundle.
                this.listener = listener
            }
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fieldDescData: FieldDescData
    /**
     * Must be set before a save, because reading an unset lateinit throws.
     */
    lateinit var listener: FieldDescListener
    var editMode = false

    /** The field whose NFC scan is running; the scan's result is written to it. */
    var selectedField: UIField? = null

    /**
     * Registered as a field initializer, so the launcher exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val nfcScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this))

    override val layoutId: Int
        get() = R.layout.dialog_add_field_description

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fieldDescData = requireArguments().getParcelable("FieldDescData")!!
        // A missing flag reads as false, so the dialog opens in adding mode.
        editMode = requireArguments().getBoolean("EditMode")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing title shows as empty text.
        view.findViewById<TextView>(R.id.descriptionTitle).text = requireArguments().getString("Title") ?: ""
        // Cancel and Save share ReminderClickListener and are told apart by 0 and 1.
        view.findViewById<Button>(R.id.descriptionCancelBtn).setOnClickListener(ReminderClickListener(this, 0))
        view.findViewById<Button>(R.id.descriptionDoneBtn).setOnClickListener(ReminderClickListener(this, 1))
        val fields = fieldDescData.fieldListSupported
        val spinner = view.findViewById<Spinner>(R.id.fieldSpinner)
        // A described field keeps its field; a new description may pick any offered field.
        spinner.visibility = if (editMode) View.GONE else View.VISIBLE
        // Labels follow the order of fields, so a spinner position indexes fields directly; a
        // field without a label shows its name.
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, fields.map { it.label ?: it.name })
        // indexOfFirst gives -1 when the current field is not among the offered ones, and
        // coerceAtLeast(0) then selects the first entry instead.
        spinner.setSelection(fields.indexOfFirst { it.name == fieldDescData.uifield.name }.coerceAtLeast(0))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, item: View?, position: Int, id: Long) {
                // Picking a different field replaces it and clears dataMap, whose values belonged
                // to the old field; picking the same field keeps them.
                if (fields[position].name != fieldDescData.uifield.name) {
                    fieldDescData.uifield = fields[position]
                    fieldDescData.dataMap.clear()
                }
                showFieldView()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Builds the first editor directly rather than waiting for a selection callback.
        showFieldView()
    }

    /** Puts the editor for the current field in the container, filled with its current value. */
    private fun showFieldView() {
        val container = requireView().findViewById<FrameLayout>(R.id.viewContainer)
        // Cleared first so the container holds one editor at most; a field with no matching editor
        // leaves it empty.
        container.removeAllViews()
        val field = fieldDescData.uifield
        val descriptionView = createDescriptionView(requireContext(), field) ?: return
        // Routes the editor's events, such as an NFC field's selection, to this dialog.
        descriptionView.listener = this
        // A field with no stored value starts from an empty string.
        descriptionView.onResult(fieldDescData.dataMap[field.name] ?: "", true)
        container.addView(descriptionView)
    }

    /** The editor view for the field's effective control type, as the form screens choose theirs. */
    private fun createDescriptionView(context: Context, field: UIField): BaseDescriptionView? =
        when (FieldUtils.getEffectiveControlType(field)) {
            1 -> DescriptionCheckBox(context, field)
            2 -> DescriptionComboBox(context, field)
            3, 33, 11 -> DescriptionDateTime(context, field)
            12, 13 -> DescriptionEntityBrowser(context, field)
            34 -> DescriptionRadioGroup(context, field)
            35 -> DescriptionBarcodeEnabledView(context, field)
            36 -> DescriptionSwitchView(context, field)
            39 -> DescriptionRatingView(context, field)
            41 -> DescriptionMultiChoiceView(context, field)
            42 -> DescriptionProgressBarView(context, field)
            43 -> DescriptionNFCView(context, field)
            101 -> DescriptionLayoutMapView(context, field)
            103 -> DescriptionPhoneNumber(context, field)
            // Codes 4, 5 and 40 share one branch: effective data type 10 picks the map editor, and
            // any other picks the text editor. Codes not listed give null, so no editor is shown.
            4, 5, 40 -> if (FieldUtils.getEffectiveDataType(field) == 10) DescriptionMapView(context, field) else DescriptionTextView(context, field)
            else -> null
        }

    /** Hands the entered description to the listener and closes the sheet. */
    fun saveFieldDescription(data: FieldDescData) {
        // Edit mode reports a change to an existing description, and adding mode reports a newly
        // selected one.
        if (editMode) listener.onFieldChanged(data) else listener.onFieldSelected(data)
        hideKeyboardAndDismiss()
    }

    fun hideKeyboardAndDismiss() {
        // The keyboard is hidden only while the view exists, and the dialog is dismissed either
        // way.
        view?.let { KeyboardUtils.hideKeyboard(requireContext(), it) }
        dismiss()
    }

    /** An NFC field asks for a tag scan; its result comes back through CallbackDispatcher. */
    override fun onFieldSelected(uiField: UIField) {
        // Only control type 43 starts a scan, and selectedField remembers which field receives the
        // result. Selections of other fields are ignored.
        if (FieldUtils.getEffectiveControlType(uiField) == 43) {
            selectedField = uiField
            nfcScanLauncher.launch(Intent(requireActivity(), NFCScanActivity::class.java))
        }
    }

    /**
     * The remaining callbacks do nothing here.
     */
    override fun onFieldFocused(uiField: UIField) {}
    override fun onFieldEdited(uiField: UIField) {}
    override fun onFieldCleared(uiField: UIField) {}
    override fun onFieldReset(uiField: UIField) {}
    override fun onItemClicked(field_position: Int, uiField: UIField) {}
    override fun notifyFieldValueChanged(uiField: UIField, value: String, dontNotilyIfSame: Boolean, messageType: String) {}
    override fun notifyFilterChanged(field_key: String, field_value: String, filter: String, on: Boolean, fireQuery: Boolean) {}
    override fun onFieldHidden(uiField: UIField) {}
    override fun onFieldShown(uiField: UIField) {}
}
