/*
 * Routes RadioGroup check changes to one of three owner kinds fixed at construction. The public
 * constructors only narrow the type, the private one keeps it as Any, and onCheckedChanged
 * branches on its runtime class. A CustomRadioGroup that has conditions also dispatches them and
 * reports the matched condition.
 */
package app.customview

import android.widget.RadioGroup
import app.dialog.SharingLabelDialog
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.CustomRadioGroup
import com.caltedor.android.custom.fielddescriptionview.DescriptionRadioGroup

/**
 * Shared RadioGroup listener: a radio field keeps the value whose index is the checked button's id;
 * the sharing-level dialog picks the level of the checked button.
 */
class RadioCheckListener private constructor(private val target: Any) : RadioGroup.OnCheckedChangeListener {

    constructor(target: CustomRadioGroup) : this(target as Any)

    constructor(target: DescriptionRadioGroup) : this(target as Any)

    constructor(target: SharingLabelDialog) : this(target as Any)

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (target) {
            is CustomRadioGroup -> {
                // getOrNull gives null for an id outside defaultValues, such as -1 after
                // clearCheck or 3 with three values, and return then leaves the field unchanged.
                target.selectedValue = target.defaultValues.getOrNull(checkedId) ?: return
                val conditions = target.condition ?: return
                target.dispatchConditions()
                conditions[target.selectedValue]?.let { target.listener?.onMultiSelect(target.uiField, it) }
            }
            is DescriptionRadioGroup -> target.selectedValue = target.defaultValues.getOrNull(checkedId) ?: return
            is SharingLabelDialog -> when (checkedId) {
                R.id.userLabelRadioButton -> target.selectLevel(1)
                R.id.appLableRadioButton -> target.selectLevel(2)
                R.id.clientLableRadioButton -> target.selectLevel(3)
            }
        }
    }
}
