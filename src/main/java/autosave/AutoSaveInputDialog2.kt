package autosave

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

import app.base.ThemedDialog
import app.form.FieldUtils
import app.ui.click.DoneClickListener
import app.ui.click.FieldDataUpdater
import app.customview.FieldActionsListener
import app.form.FieldUtils.removeFieldValues
import app.workflow.AppUtils
import app.workflow.DateTimeUtils as DateUtils
import app.workflow.FieldViews
import app.workflow.KeyboardUtils
import app.workflow.Logger
import telsania.TelsaNiaViewModel

import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomBarcodeEnabledView
import com.caltedor.android.custom.customviews.CustomDateTime
import com.caltedor.android.custom.customviews.CustomMapView
import com.caltedor.android.custom.customviews.CustomNFCView
import com.caltedor.android.custom.customviews.CustomTextView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.DataMapResult
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

import matching.AppMatchingUtil
import app.util.ListUtils

import java.util.Calendar

/**
 * Dialog that collects the value of one UI field. When the field is hidden on create, it writes
 * the value straight into the view model and shows no input view.
 */
class AutoSaveInputDialog2(): DialogFragment() {

    lateinit var viewModel : TelsaNiaViewModel
    var listener : FieldActionsListener? = null
    lateinit var uiField : UIField


    /**
     * The view model is scoped to the activity, so values written here land in the same
     * fieldValues map the hosting screen uses. A missing "KeyUIField" argument throws in
     * requireArguments or in the cast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(TelsaNiaViewModel::class.java)
        uiField = requireArguments().getSerializable("KeyUIField") as UIField
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(),theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.autosave_mandatory_field_view, container, false)
    }

    /**
     * This runs after super, so requireView() must still return the view here. The container id
     * has to exist in autosave_mandatory_field_view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardUtils.hideKeyboard(requireActivity() , requireView().findViewById(R.id.container))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        ThemeCollection.applyDialogTitleStyle(context , requireView().findViewById<TextView>(R.id.tvTitle))

        requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text = ""

        requireView().findViewById<AppCompatTextView>(R.id.doneBtn).setOnClickListener(DoneClickListener(this))

        val fieldValues = viewModel.fieldValues

        var matchMap : HashMap<String , ArrayList<String>>? = null
        // A field hidden on create gets no view. The supplied value, or a derived one, is written
        // and the dialog returns early without adding a child view.
        if(!AppUtils.isBlank(uiField.hiddenInUI) && uiField.hiddenInUI?.contains("Create") == true) {

            // This is null when there are no entity args, or when the match map has no entry for
            // this field's name. In that case no conditions are dispatched.
            matchMap = viewModel.currentEntityArgs.value?.let { AppMatchingUtil.buildMatchMap(it) }?.get(uiField.name)

            // we will not draw the field as it is already hidden in UI so we will update data if value is provided
            when(uiField.controlType) {

                2 , 34 -> {
                    if (!uiField.value.isNullOrEmpty()) {
                        FieldDataUpdater.updateFieldValue(uiField, fieldValues, uiField.name)

                        if(matchMap != null) {
                            dispatchAllConditions(matchMap)

                            // Lookup uses the raw value string as the option key. "?: return"
                            // leaves onViewCreated, which is the same as the early return below.
                            if(matchMap.containsKey(uiField.value.toString())) {
                                listener?.onMultiSelect(uiField, matchMap[uiField.value.toString()]?:return)
                            }
                        }
                    }
                }

                3 , 11 , 33 -> {

                    if (!uiField.value.isNullOrEmpty()) {
                        FieldDataUpdater.updateFieldValue(uiField, fieldValues, uiField.name)
                    }  else if(uiField.autoFillCurrentTime) {
                        val autoTimeDateString = if(uiField.isUTCTime) {
                            val utcDate = DateUtils.getCurrentUTCTime()
                            DateUtils.convertDateTo(utcDate , DateUtils.SERVER_DATE_FORMAT)
                        } else DateUtils.convertDateTo(Calendar.getInstance().time , DateUtils.SERVER_DATE_FORMAT)


                        if(!AppUtils.isBlank(autoTimeDateString)) {
                            fieldValues[uiField.name] = autoTimeDateString
                        }
                    }
                }

                28 -> {
                    if (!uiField.value.isNullOrEmpty()) {
                        FieldDataUpdater.updateFieldValue(uiField, fieldValues, uiField.name)

                        if(matchMap != null) {
                            dispatchAllConditions(matchMap)

                            // the value holds the selected options separated by ';'
                            val keys = if (uiField.value.toString().isEmpty()) ArrayList<String>()
                            else ListUtils.toArrayList(uiField.value.toString().split(";"))

                            for(key in keys) {
                                if(matchMap.containsKey(key)) {
                                    listener?.onMultiSelect(uiField, matchMap[key]?:continue)
                                }
                            }
                        }
                    }
                }

                103 -> if(uiField.value != null && uiField.value.toString().isNotEmpty()) {
                    FieldDataUpdater.updateFieldValue(uiField, fieldValues, uiField.name)
                }

                1 -> {

                    var checkBoxBoolean : Boolean
                    var valueString = uiField.value.toString()

                    // An empty value means unchecked. Any other text becomes true only if it
                    // equals "true", ignoring case. The value is stored as the string "true" or
                    // "false".
                    if (valueString.isEmpty()) checkBoxBoolean = false
                    else checkBoxBoolean = uiField.value.toString().toBoolean()

                    fieldValues[uiField.name] = checkBoxBoolean.toString()

                    if(matchMap != null) {
                        dispatchAllConditions(matchMap)

                        // Checkbox matches are keyed by the literal "Yes" and "No", not by the
                        // stored boolean text.
                        if(checkBoxBoolean && matchMap.containsKey("Yes")) {
                            listener?.onMultiSelect(uiField, matchMap?.get("Yes")?:return)

                        } else if (!checkBoxBoolean && matchMap.containsKey("No")) {
                            listener?.onMultiSelect(uiField, matchMap?.get("No")?:return)
                        }
                    }
                }

                4 , 5 , 40 -> {
                    // For dataType 9 the suffix is always added, even to an empty value, so the
                    // field is never stored blank.
                    if (uiField.dataType == 9) {
                        fieldValues[uiField.name] =
                            (if (!uiField.value.isNullOrEmpty()) "${uiField.value}" else "") + AppUtils.getValueSuffix()
                    } else if (!uiField.value.isNullOrEmpty()) {
                        FieldDataUpdater.updateFieldValue(uiField, fieldValues, uiField.name)
                    }
                }

                36 -> {
                    var switchBoolean : Boolean
                    var valueString = ""

                    if (!uiField.value.isNullOrEmpty()) valueString = "${uiField.value}"

                    // The off text is checked before the on text, so if both are equal the switch
                    // resolves to false. A blank label never matches, and an unmatched value means
                    // off.
                    switchBoolean = when {
                        if(AppUtils.isBlank(uiField.switchOffText)) false else valueString == uiField.switchOffText -> false
                        if(AppUtils.isBlank(uiField.switchOnText)) false else valueString == uiField.switchOnText -> true
                        else -> false
                    }

                    fieldValues[uiField.name] = switchBoolean.toString()

                    if(matchMap != null) {
                        dispatchAllConditions(matchMap)

                        if(switchBoolean) {

                            // The match key falls back to "Yes" or "No" only when the switch text
                            // is null. A blank but non-null text is used as it is.
                            val yesValue = uiField.switchOnText ?: "Yes"

                            listener?.onMultiSelect(uiField, matchMap[yesValue]?:return)

                        } else {

                            val noValue = uiField.switchOffText ?: "No"

                            listener?.onMultiSelect(uiField, matchMap[noValue]?:return)
                        }
                    }
                }

                else -> if(uiField.value != null && uiField.value.toString().isNotEmpty()) {
                    FieldDataUpdater.updateFieldValue(uiField, fieldValues, uiField.name)
                }

            }

            // This skips view creation for hidden fields.
            return
        }


        val childView = FieldViews.createView(requireContext(), uiField, "Create")

        if (childView != null) {
            childView.setListener(listener)

            when(uiField.controlType) {
                // Only choice-style controls get the per-field condition map. A null map is passed
                // through when there are no entity args or no entry.
                1 , 2 , 34 , 28 , 36 -> {

                    val currentEntityArgs = viewModel.currentEntityArgs.value
                    val conditionMap = currentEntityArgs?.let { AppMatchingUtil.buildMatchMap(it)?.get(uiField.name) }

                    childView.setCondition(conditionMap)
                }
            }

            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

            val leftPadding = resources.getDimension(R.dimen.add_view_container_left_padding).toInt()

            // Control type 41 keeps its own padding. All others get the same left and right inset.
            if (uiField.controlType != 41) childView.setPadding(leftPadding, 0, leftPadding, 0)

            requireView().findViewById<LinearLayout>(R.id.container).addView(childView, layoutParams)

            // The view is bound after it is added to the container, because validateAndSave reads
            // the last child of that container.
            FieldViews.bindField(childView, uiField, fieldValues)

            if (childView is CustomMapView) {

                if (uiField.constraintFieldEnabled || uiField.autoFillCurrentLocation) {
                    listener?.showMap(childView)
                } else Logger.debug("AutoSaveInputDialog", "plain map")

            } else if (childView is CustomTextView) {
                KeyboardUtils.showKeyboard(requireActivity(), requireView().findViewById(R.id.container))

            } else if (childView is CustomDateTime) {
                // A 400 ms delay lets the dialog finish laying out before the picker is opened.
                // The third argument picks which view action to trigger.
                Handler().postDelayed(DelayedViewClickSecond(this, childView, 0), 400)

            } else if (childView is CustomBarcodeEnabledView) {
                Handler().postDelayed(DelayedViewClickSecond(this, childView, 1), 400)

            } else if (childView is CustomNFCView) {
                Handler().postDelayed(DelayedViewClickSecond(this, childView, 2), 400)

            } else Logger.debug("AutoSaveInputDialog", "do nothing")
        }
    }

    /**
     * This flattens every option list in the match map into one list, so all dependent options are
     * shown before the selection narrows them.
     */
    fun dispatchAllConditions(matchMap : HashMap<String , ArrayList<String>>) {
        val list = ArrayList<String>()

        for(optionsList in matchMap.values) {
            list.addAll(optionsList)
        }

        listener?.showOptions(list)
    }


    /**
     * This assumes the field view is the container's last child. An empty container gives
     * getChildAt(-1), which returns null, and the !! then throws outside the try block.
     */
    fun validateAndSave(fieldValues : HashMap<String, Any?>) {
        val mContent: LinearLayout = requireView().findViewById(R.id.container)
        var i = mContent.childCount-1
        val childView: View = mContent.getChildAt(i)
        val customView =  (childView as CustomView?)!!
        try {

            val data = customView.getDataWithChecking()

            val value = data.get(customView.uiField.name)

            // A null value clears the field and its related keys. Otherwise each related key is
            // copied from the data or removed, so stale entries are not kept.
            if(value != null) {

                fieldValues[customView.uiField.name] = value

                val fields = FieldUtils.getFieldKeys(customView.uiField)

                for(id in fields) {

                    val attachmentValue = data.get(id)

                    if(attachmentValue != null) {
                        fieldValues[id] = attachmentValue
                    } else fieldValues.remove(id)
                }
            } else {
                removeFieldValues(fieldValues, customView.uiField)
            }

            // The dialog closes only after the data passes getDataWithChecking. Any exception
            // leaves it open and shows a toast chosen by result code. Unknown codes fail silently.
            listener?.onFieldClear(uiField)
            dismiss()

        } catch (e: Exception) {
            when(DataMapResult.getDataMapResultCode(e)) {
                1 ->
                    Toast.makeText(requireContext(), getString(R.string.mandatory_field_missing, uiField.label), Toast.LENGTH_LONG).show()
                2 ->
                    Toast.makeText(requireContext() , getString(R.string.email_field_problem) , Toast.LENGTH_LONG).show()
                11 ->
                    Toast.makeText(requireContext() , getString(R.string.invalid_phone_number) , Toast.LENGTH_LONG).show()
                12 ->
                    Toast.makeText(requireContext() , getString(R.string.value_not_in_range) , Toast.LENGTH_LONG).show()
                13 -> {
                    Toast.makeText(requireContext(), getString(R.string.number_value_less_exception, uiField.minValue), Toast.LENGTH_LONG).show()
                }
                14 -> {
                    Toast.makeText(requireContext(), getString(R.string.number_value_greater_exception, uiField.maxValue), Toast.LENGTH_LONG).show()
                }
                15 -> {
                    Toast.makeText(requireContext(), getString(R.string.text_length_less_exception, uiField.minLength), Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Cancelling reports the field as missing, so the caller still sees an error even though
     * nothing was saved.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onError(getString(R.string.mandatory_field_missing, uiField.label))
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }



}
