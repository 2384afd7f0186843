package app.formview

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.EventObserver
import app.base.ThemedLayoutFragment
import app.input.DataHolder
import com.caltedor.android.R
import com.caltedor.android.model.UIField
import com.caltedor.android.model.getLocalizedString
import com.caltedor.android.model.operator.Operator

/**
 * Bottom sheet of the form view editor that makes or edits one filter rule: a field and an
 * operator are picked, the value is entered in the input view made for them, and Done applies the
 * rule to the editor's rules (DialogButtonListener). Selection results (users, barcode, NFC, a
 * picked record) reach the input view through FormInputValueObserver.
 */
class FilterCriteriaDialog : ThemedLayoutFragment(), FormFieldListener {

    companion object {
        const val defaultIndex = 0

        /** The operators a rule can use, in the order the operator spinner lists them. */
        private val operators = listOf(
            Operator.EQUAL, Operator.NOT_EQUAL, Operator.GREATER, Operator.LESSER,
            Operator.GREATER_EQUAL, Operator.LESSER_EQUAL, Operator.CONTAINS, Operator.NOT_CONTAINS,
            Operator.START_WITH, Operator.END_WITH, Operator.IN_RANGE, Operator.NOT_IN_RANGE,
            Operator.IS_EMPTY, Operator.IS_NOT_EMPTY
        )
    }

    /** Receives the entered value when the rule is applied. */
    fun interface ResultListener {
        fun onResult(value: Any?)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: FormViewModifierViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    ) { viewModelFactory }

    /** The input view now in the value container, or null before a field and operator are picked. */
    @JvmField
    var dataHolder: DataHolder? = null

    override fun layoutId(): Int = R.layout.dialog_filter_criteria

    fun getResultListener(): ResultListener = ResultListener { value -> viewModel.applyRule(value) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rule = viewModel.editingRule
        val fields = viewModel.permissionList.value.orEmpty()
        val fieldSpinner = view.findViewById<Spinner>(R.id.fieldSpinner)
        val operatorSpinner = view.findViewById<Spinner>(R.id.operatorSpinner)

        fieldSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            fields.map { it.title.getLocalizedString(requireContext()) }
        )
        operatorSpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, operators.map { it.value }
        )
        // An edited rule starts on its own field and operator.
        if (rule != null) {
            fields.indexOfFirst { it.id == rule.field }.takeIf { it >= 0 }?.let { fieldSpinner.setSelection(it, false) }
            operators.indexOfFirst { it.value == rule.ruleOperator }.takeIf { it >= 0 }?.let { operatorSpinner.setSelection(it, false) }
        }
        val selectionListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                viewModel.selectedField = fields.getOrNull(fieldSpinner.selectedItemPosition)?.uiField
                viewModel.selectedOperator = operators.getOrNull(operatorSpinner.selectedItemPosition)
                viewModel.emitFieldOperator()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        fieldSpinner.onItemSelectedListener = selectionListener
        operatorSpinner.onItemSelectedListener = selectionListener

        // A new field or operator replaces the input view; an edited rule's value is shown in it.
        viewModel.getFieldOperatorEvent().observe(viewLifecycleOwner, EventObserver { (field, operator) ->
            val container = view.findViewById<FrameLayout>(R.id.ruleValueProviderViewContainer)
            container.removeAllViews()
            val holder = InputViewFactoryImpl(requireContext(), this).createInputView(field, operator)
            dataHolder = holder
            if (holder is View) {
                container.addView(holder)
                if (rule != null && rule.field == fields.getOrNull(fieldSpinner.selectedItemPosition)?.id) {
                    holder.setData(rule.value)
                }
            }
        })

        viewModel.filteredUsers.observe(viewLifecycleOwner, FormInputValueObserver(this, 0))
        viewModel.addEditFormViewData.observe(viewLifecycleOwner, FormInputValueObserver(this, 1))
        viewModel.formViewPermissionData.observe(viewLifecycleOwner, FormInputValueObserver(this, 2))
        viewModel.formViewModifierData.observe(viewLifecycleOwner, FormInputValueObserver(this, 3))

        view.findViewById<View>(R.id.cancelButton).setOnClickListener(DialogButtonListener(this, 0))
        view.findViewById<View>(R.id.doneButton).setOnClickListener(DialogButtonListener(this, 1))
    }

    // The editor fragment runs the scans and the record search these events ask for.
    override fun onFieldSelected(field: UIField) {
        viewModel.addFieldEvent.value = app.event.SingleEvent(field)
    }

    override fun onFieldChanged(field: UIField) {
        viewModel.deleteFieldEvent.value = app.event.SingleEvent(field)
    }

    override fun onFieldRemoved(field: UIField) {
        viewModel.editFieldEvent.value = app.event.SingleEvent(field)
    }
}
