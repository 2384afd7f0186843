/*
 * Walks every group view in the fragment's container and copies each field's checked value into
 * the view model's fieldValues map in place, returning 0 when all groups were read or an error
 * code otherwise. Within a group, a field whose own value is null has its stored values removed,
 * while a present value also refreshes or drops each of the field's extra keys. An exception from
 * a field becomes a code via DataMapResult; with notifyOnError the field's listener is told and
 * the scan of that group stops at that field.
 */
package app.addedit

import android.widget.LinearLayout
import app.form.effectiveControlType
import app.form.getFieldKeys
import app.form.FieldUtils.removeFieldValues
import com.caltedor.android.R
import com.caltedor.android.custom.GroupView
import com.caltedor.android.custom.customviews.CustomView
import com.caltedor.android.model.DataMapResult
import kotlinx.coroutines.CoroutineScope

class ReadAllFieldsCoroutine(

        private val fragment: GroupFragment,
        private val notifyOnError: Boolean
) : suspend (CoroutineScope) -> Int {

    override suspend fun invoke(scope: CoroutineScope): Int {
        var result = 0

        val childCount = fragment.view!!.findViewById<LinearLayout>(R.id.container).childCount

        if (childCount > 0) {

            for (i in 0 until childCount) {

                val subView = fragment.view!!.findViewById<LinearLayout>(R.id.container).getChildAt(i)

                if (subView is GroupView) {

                    // Reset per group, so an error only ends the outer loop if it is still set
                    // when its group finishes.
                    result = 0


                    val map = fragment.viewModel.fieldValues

                    if (subView.group != null) {

                        val groupViewCount = subView.findViewById<LinearLayout>(R.id.groupViewContainer).childCount

                        if (groupViewCount > 0) {

                            for (ix in 0 until groupViewCount) {

                                val uiView = subView.findViewById<LinearLayout>(R.id.groupViewContainer).getChildAt(ix)
                                val customView = uiView as CustomView

                                try {
                                    val m = customView.getDataWithChecking()

                                    val lookupValue = m[customView.uiField.name]

                                    if (lookupValue != null) {

                                        // while the group is edited, fields of control type 41 are left as they are
                                        if (!(subView.edit && customView.uiField.effectiveControlType == 41)) {
                                            map[customView.uiField.name] = lookupValue

                                            // Each extra key mirrors the latest read: a key
                                            // missing from m is removed from the map rather than
                                            // left with an old value.
                                            for (key in customView.uiField.getFieldKeys()) {

                                                val value = m[key]

                                                if (value != null) {

                                                    map[key] = value
                                                } else {

                                                    map.remove(key)
                                                }
                                            }
                                        }
                                    } else {

                                        removeFieldValues(map, customView.uiField)
                                    }
                                } catch (e: Exception) {

                                    // Without notifyOnError the loop goes on to later fields, but
                                    // result keeps this code, since nothing inside the loop resets
                                    // it.
                                    result = DataMapResult.getDataMapResultCode(e)

                                    if (notifyOnError) {

                                        customView.listener?.onCustomViewChanged(customView, result)

                                        break
                                    }
                                }
                            }
                        }

                    } else {

                        // A GroupView with no group counts as error code 3.
                        result = 3
                    }

                    if (result != 0) {
                        break
                    }
                }
            }
        }

        // With no children, or no GroupView among them, the result stays 0.
        return result
    }
}
