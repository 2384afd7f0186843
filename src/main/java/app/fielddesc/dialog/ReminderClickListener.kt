/*
 * Commits or discards the input of a field description dialog. Type 0 only closes the dialog. Any
 * other type reads the last view in the container and writes its value into the dialog's data map.
 * A value under the field's name is stored with its related keys and reported through
 * onFieldSelected. No value clears the field and reports onFieldChanged in edit mode. A thrown
 * exception becomes a result code that picks a toast or, for code 1, a clear-and-close.
 */
package app.fielddesc.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.form.FieldUtils
import app.form.FieldUtils.removeFieldValues
import com.caltedor.android.R
import com.caltedor.android.custom.fielddescriptionview.BaseDescriptionView
import com.caltedor.android.model.DataMapResult

class ReminderClickListener(
    val fragment: AddFieldDescriptionDialog,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {

            0 -> {
                fragment.hideKeyboardAndDismiss()
            }

            else -> {
                val dataMap = fragment.fieldDescData.dataMap
                val container = fragment.requireView().findViewById<FrameLayout>(R.id.viewContainer)
                // The cast sits outside the try, so the container's last child must be a
                // BaseDescriptionView or the click throws instead of showing a toast.
                val component = container.getChildAt(
                    container.childCount - 1
                ) as BaseDescriptionView
                try {
                    val newData = component.getDataWithChecking()
                    val newDataValue = newData[component.field.name]
                    newDataValue?.let {
                        dataMap[component.field.name] = it
                        // Each related key is copied when newData has it and removed from dataMap
                        // when it does not. Example: newData {f: "a", k1: "b"} with keys [k1, k2]
                        // leaves f and k1 set and k2 gone.
                        for (fieldKey in FieldUtils.getFieldKeys(component.field))
                            // The let block returns Unit, never null, so run only fires when
                            // newData has no entry for the key.
                            newData[fieldKey]?.let { value ->
                                dataMap[fieldKey] = value
                            } ?: run {
                                dataMap.remove(fieldKey)
                            }
                        fragment.listener.onFieldSelected(fragment.fieldDescData)
                    } ?: run {
                        // When editMode is false the cleared map is not reported to the listener,
                        // yet the dialog still closes below.
                        removeFieldValues(dataMap, component.field)
                        if (fragment.editMode) {
                            fragment.listener.onFieldChanged(fragment.fieldDescData)
                        }
                    }
                    // Reached only when getDataWithChecking did not throw. The catch path leaves
                    // the dialog open with its input, except for code 1 in edit mode.
                    fragment.hideKeyboardAndDismiss()
                } catch (e: Exception) {
                    // Codes not listed here show nothing and close nothing, so the exception is
                    // dropped.
                    when (DataMapResult.getDataMapResultCode(e)) {
                        2 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.email_field_problem),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                        11 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.invalid_phone_number),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        12 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(R.string.value_not_in_range),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                        // Codes 13 to 15 fill the message with the field's minValue, maxValue or
                        // minLength.
                        13 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(
                                    R.string.number_value_less_exception,
                                    component.field.minValue
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        14 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(
                                    R.string.number_value_greater_exception,
                                    component.field.maxValue
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        15 -> {
                            Toast.makeText(
                                fragment.requireContext(),
                                fragment.getString(
                                    R.string.text_length_less_exception,
                                    component.field.minLength
                                ),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // In edit mode code 1 is handled like an empty value: the field is
                        // cleared, reported and the dialog closes. Otherwise nothing is stored and
                        // only a toast appears.
                        1 -> {
                            if (fragment.editMode) {
                                removeFieldValues(dataMap, component.field)
                                fragment.listener.onFieldChanged(fragment.fieldDescData)
                                fragment.hideKeyboardAndDismiss()
                            } else {
                                Toast.makeText(
                                    fragment.requireContext(),
                                    fragment.getString(R.string.necessary_data_not_found),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
