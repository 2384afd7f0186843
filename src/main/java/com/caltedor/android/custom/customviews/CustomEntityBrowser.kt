/*
 * Shows a reference to another record as text with cancel, browse and add buttons, and keeps the
 * chosen reference in the inherited result map under three keys derived from the field name.
 * onFieldValueChanged fills those keys from a HashMap value, sets the display text, wires the tap
 * handlers and applies the enabled state. getDataWithChecking then returns either null for the
 * field or every entry of result. The cancel button clears the three keys, while taps on the text
 * or row and the reason-1 state change call the listener's onFieldRemove.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import app.base.SingleTapClickListener
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import app.customview.BrowserClickListener
import app.form.FieldUtils
import kotlinx.android.synthetic.main.custom_entity_browser.view.*
import app.session.AppDataCache
import app.ui.util.getFieldLabel
import app.ui.util.hasAppPrivilege
import java.util.HashMap

class CustomEntityBrowser(context: Context, mode: String) : CustomView(context, mode) {

    /**
     * Built once, when the view is created, from AppDataCache's current client and app, using 0
     * and "" when either is absent; later changes to the cache do not reach it.
     */
    val appIdentification: AppDataCache.AppIdentification =
        AppDataCache.AppIdentification(AppDataCache.currentClient?.id ?: 0, AppDataCache.currentApp?.id ?: "")

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_entity_browser, this, true);
        ThemeCollection.applyLabelStyleForAdd(context, tvLabel)
        ThemeCollection.applyTextStyleForAdd(context, tvDisp)
        ThemeCollection.applyStyleForActionButton(context, cancelAction)
        ThemeCollection.applyStyleForActionButton(context, action)
        ThemeCollection.applyStyleForActionButton(context, addAction)
    }

    override fun onFieldValueChanged(field: UIField, value: Any, userInteraction: Boolean, isReset: Boolean) {
        this.uiField = field
        // value must be a HashMap or the cast throws. For field name owner the keys are owner,
        // ownerReferenceId and ownerReferenceTypeId; missing entries become "", and the type id
        // comes from uiField rather than from value.
        result.put(uiField.name, (value as HashMap<String, Any>).get(uiField.name) ?: "")
        result.put(uiField.name + "ReferenceId", value.get(uiField.name + "ReferenceId") ?: "")
        result.put(uiField.name + "ReferenceTypeId", (uiField.referenceTypeId) ?: "")

        tvLabel.text = getFieldLabel(field, context);
        // The cast requires the stored name entry to be a String.
        if ((result.get(uiField.name) as String).isNotEmpty()) {
            tvDisp.text = result.get(uiField.name).toString()
        } else {
            tvDisp.text = ""
            tvDisp.hint = field.hint.orEmpty().trim()
        }

        // Listeners are set on every call, each replacing the previous one.
        tvDisp.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                listener?.onFieldRemove(uiField)
            }
        })


        actionView.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                listener?.onFieldRemove(uiField)
            }
        })

        // Besides enabling the controls, this flag decides whether the cancel button appears: it
        // shows only when there is display text and the field is enabled, and INVISIBLE keeps its
        // space in the layout.
        val enabled = !FieldUtils.isDisabledInMode(uiField, mode)

        //Display cancel action if there is a value available
        cancelAction.visibility =
            if (tvDisp.text!!.isNotEmpty() and enabled) View.VISIBLE else View.INVISIBLE
        // The third argument passes the disabled state to the action button styling.
        ThemeCollection.applyStyleForActionButton(context, action, !enabled)

        // Sets all three keys to "" rather than removing them, so getDataWithChecking sees a blank
        // value. It then restores the hint and hides the button before calling onFieldFocus.
        cancelAction.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View?) {
                result.put(uiField.name, "")
                result.put(uiField.name + "ReferenceId", "")
                result.put(uiField.name + "ReferenceTypeId", "")

                tvDisp.text = (result.get(uiField.name) ?: "").toString()
                tvDisp.hint = field.hint.orEmpty().trim()

                cancelAction.visibility = INVISIBLE

                listener?.onFieldFocus(field);
            }
        })

        //Set add action visibility from the privilege on the referenced type
        if (hasAppPrivilege(uiField.referenceTypeId, 1, appIdentification)) {
            addAction.visibility = View.VISIBLE
        } else {
            addAction.visibility = View.GONE
        }
        // The add button is wired even when the privilege check has hidden it.
        addAction.setOnClickListener(BrowserClickListener(this))

        // All five controls share one enabled flag; the dimming below is applied only when it is
        // false.
        tvDisp.isEnabled = enabled
        actionView.isEnabled = enabled
        cancelAction.isEnabled = enabled
        action.isEnabled = enabled
        addAction.isEnabled = enabled

        if (!enabled) {
            tvDisp.alpha = 0.8f
            actionView.alpha = 0.7f;
            cancelAction.alpha = 0.5f
            action.alpha = 0.5f
            addAction.alpha = 0.5f
        }

    }


    /**
     * A blank or missing name entry gives a map with just the name mapped to null, or
     * FieldDataNotFoundException for a mandatory field; otherwise every entry of result is copied,
     * including both reference keys.
     */
    override fun getDataWithChecking(): HashMap<String, Any?> {
        if (hasUiField()) {
            val data = HashMap<String, Any?>()
            val formattedData = result.get(uiField.name)?.toString()
            if (formattedData == null || formattedData.isBlank()) {
                if (uiField.mandatory) {
                    throw FieldDataNotFoundException(uiField)
                }
                data.put(uiField.name, null)
            } else {
                data.putAll(result)
            }
            return data
        }
        throw RuntimeException("Data is not initialized. Call setData")
    }

    override fun onStateChanged(reason: Int) {
        // Reason 1 bounces the view and then calls onFieldRemove, the same call a tap on the text
        // makes.
        if (reason == 1) {
            playBounceAnimation(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    listener?.onFieldRemove(uiField)
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }

            })
        }
    }
}
