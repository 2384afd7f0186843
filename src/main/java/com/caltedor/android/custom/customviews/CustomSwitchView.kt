/*
 * Shows a labelled on/off switch for one form field, with its own captions for the two states.
 * onFieldValueChanged must run first: it stores the field, works out a value string from the given
 * value or the field's stored value, sets the captions, sets the switch and enables or dims it.
 * Every change of the switch, whether by the user or by onFieldValueChanged, goes through
 * setConditionals. setConditionals looks up the condition map by the field's on or off text and
 * passes the matching list to the listener's onMultiSelect. getDataWithChecking then reports the
 * field name with the switch's checked state.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.ui.util.getFieldLabel
import app.workflow.AppUtils

class CustomSwitchView(private val ctx: Context, mode: String): CustomView(ctx, mode) {

    /**
     * Set only in onFieldValueChanged and read right after it there, so it is never read before it
     * holds a value.
     */
    private lateinit var switchValue: String

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_switch_view,this, true)
        //   Label
        val label = findViewById<AppCompatTextView>(R.id.tvLabel)
        ThemeCollection.applyLabelStyleForAdd(context, label)

        //   yes tv
        val switchOnTV = findViewById<AppCompatTextView>(R.id.switchOnTv)
        ThemeCollection.applySwitchLabelStyleForAdd(context, switchOnTV)

        //   No tv
        val switchOffTV = findViewById<AppCompatTextView>(R.id.switchOffTv)
        ThemeCollection.applySwitchLabelStyleForAdd(context, switchOffTV)
        findViewById<SwitchCompat>(R.id.switchCtr).setOnCheckedChangeListener { _, isChecked ->
            setConditionals(isChecked)
        }
    }
    /**
     * Runs only when a condition map exists and dispatches it before picking a branch. The map key
     * is the field's switchOnText or switchOffText, or "Yes"/"No" when that text is null, so the
     * map must use the same keys. A state with no entry in the map passes nothing to the listener.
     */
    fun setConditionals(isChecked: Boolean) {
        val conditions = condition
        if(conditions != null){
            dispatchConditions()
            if(isChecked){
                val hiddenFieldList = conditions[uiField.switchOnText ?: "Yes"]
                if(hiddenFieldList!=null) listener?.onMultiSelect(uiField, hiddenFieldList)
            }else{
                val hiddenFieldList = conditions[uiField.switchOffText ?: "No"]
                if(hiddenFieldList!=null) listener?.onMultiSelect(uiField ,hiddenFieldList)
            }
        }
    }

    override fun onFieldValueChanged(field: UIField, value: Any, fallBack: Boolean, isFirst: Boolean) {
        this.uiField = field
        findViewById<AppCompatTextView>(R.id.tvLabel).text = field.getFieldLabel(context)
        var isFieldEnable = false
        // With fallBack, a blank value falls back to the field's stored value. For example, value
        // "" and field.value "true" gives "true". Without fallBack, a blank value gives "false". A
        // null field.value becomes the text "null", which matches neither branch of the when
        // below.
        switchValue = if(fallBack){
            if(value.toString().isNotEmpty())
                value.toString()
            else
                if("${field.value}".isNotEmpty()) "${field.value}" else "false"
        }else{
            if(value.toString().isNotEmpty())
                value.toString()
            else
                "false"
        }
        //   Yes text
        findViewById<AppCompatTextView>(R.id.switchOnTv).text = if(!AppUtils.isBlank(field.switchOnDisplayText)) field.switchOnDisplayText
        else if (field.switchOnText.isNullOrEmpty()) ctx.getString(R.string.str_yes) else field.switchOnText

        //   No text
        findViewById<AppCompatTextView>(R.id.switchOffTv).text = if(!AppUtils.isBlank(field.switchOffDisplayText)) field.switchOffDisplayText
        else if (field.switchOffText.isNullOrEmpty()) ctx.getString(R.string.str_no) else field.switchOffText

        // Only the exact strings "true" and "false" change the switch. Any other value, such as
        // "Yes" or "1", leaves the switch and conditions as they were. The explicit
        // setConditionals call still dispatches conditions when isChecked already had the same
        // value, because the change listener only fires on an actual change.
        when (switchValue) {
            "true" -> {
                findViewById<SwitchCompat>(R.id.switchCtr).isChecked = true
                setConditionals(true)
            }
            "false" -> {
                findViewById<SwitchCompat>(R.id.switchCtr).isChecked = false
                setConditionals(false)
            }
        }

        // The switch is enabled when disabledInUi is blank or does not contain the current mode.
        // For example, with mode "edit", a disabledInUi containing "edit" disables it.
        isFieldEnable = (AppUtils.isBlank(field.disabledInUi) || (field.disabledInUi?.contains(mode) != true))

        findViewById<SwitchCompat>(R.id.switchCtr).isEnabled = isFieldEnable

        if(!isFieldEnable){
            findViewById<SwitchCompat>(R.id.switchCtr).alpha = 0.6f
            findViewById<AppCompatTextView>(R.id.switchOffTv).alpha = 0.5f
            findViewById<AppCompatTextView>(R.id.switchOnTv).alpha = 0.5f
        }
    }

    override fun onStateChanged(state: Int) {
        // Only state 1 gets feedback: a bounce animation, then a short toast naming the field's
        // label once the animation ends. Other states do nothing.
        if(state == 1)
            playBounceAnimation(object: Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {
                }
                override fun onAnimationEnd(animation: Animation?) {
                    Toast.makeText(context, context.getString(R.string.mandatory_field_missing, uiField.label), Toast.LENGTH_SHORT).show()
                }
                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
    }

    fun getCtx(): Context = ctx

    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (!hasUiField())
            throw RuntimeException("Data is not initialized. Call setData")
        // The value is the switch's Boolean checked state, not the on/off caption text.
        return hashMapOf(uiField.name to findViewById<SwitchCompat>(R.id.switchCtr).isChecked)
    }
}
