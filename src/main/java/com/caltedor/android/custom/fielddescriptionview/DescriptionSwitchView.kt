/*
 * Shows a boolean field as a switch with on and off captions. onResult works out switchValue from
 * the incoming or stored value, fills the captions and sets the switch. getDataWithChecking
 * returns the switch's checked state as a Boolean. switchValue is lateinit, so reading it before
 * the first onResult throws.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import java.util.HashMap

class DescriptionSwitchView(val ctx: Context, field: UIField) :
    BaseDescriptionView(ctx, field) {
    /**
     * Kept as text and compared exactly against "true" and "false" in onResult.
     */
    lateinit var switchValue: String

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_switch_view, this, true)
        ThemeCollection.applyLabelStyleForAdd(getContext(), findViewById(R.id.tvLabel))
        ThemeCollection.applySwitchLabelStyleForAdd(getContext(), findViewById(R.id.switchOnTv))
        ThemeCollection.applySwitchLabelStyleForAdd(getContext(), findViewById(R.id.switchOffTv))
    }


    override fun onResult(value: Any, isEdit: Boolean) {
        (findViewById<View?>(R.id.tvLabel) as TextView?)!!.setText(
            getFieldLabel(
                field,
                getContext()
            )
        )
        // Edit mode tries the incoming value, then field.value, then "false". Otherwise only the
        // incoming value counts, defaulting to "false". Any non-empty text is kept as it is.
        switchValue = if (isEdit) {
            if (value.toString().length > 0) {
                value.toString()
            } else if (field.value.toString().length > 0) {
                field.value.toString()
            } else {
                "false"
            }
        } else if (value.toString().length > 0) {
            value.toString()
        } else {
            "false"
        }

        // Each caption prefers the display text, then switchOnText or switchOffText, then the yes
        // or no string resource.
        if (!AppUtils.isBlank(field.switchOnDisplayText)) {
            findViewById<AppCompatTextView?>(R.id.switchOnTv).setText(field.switchOnDisplayText)
        } else {
            (findViewById<View?>(R.id.switchOnTv) as TextView?)!!.setText(
                if (field.switchOnText.isNullOrEmpty()) ctx.getString(
                    R.string.str_yes
                ) else field.switchOnText
            )
        }

        if (!AppUtils.isBlank(field.switchOffDisplayText)) {
            findViewById<AppCompatTextView?>(R.id.switchOffTv).setText(field.switchOffDisplayText)
        } else {
            (findViewById<View?>(R.id.switchOffTv) as TextView?)!!.setText(
                (if (field.switchOffText.isNullOrEmpty()) ctx.getString(
                    R.string.str_no
                ) else field.switchOffText)
            )
        }


        // Only the exact strings "true" and "false" move the switch. Other text, such as "True" or
        // "1", leaves it in its current state.
        if (switchValue == "true") {
            findViewById<SwitchCompat?>(R.id.switchCtr).setChecked(true)
        } else if (switchValue == "false") {
            findViewById<SwitchCompat?>(R.id.switchCtr).setChecked(false)
        }
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        // The Boolean checked state is returned, not switchValue, so a switch the user toggled
        // after onResult reports the new state.
        hashMap.put(field.name, findViewById<SwitchCompat?>(R.id.switchCtr).isChecked())
        return hashMap
    }
}
