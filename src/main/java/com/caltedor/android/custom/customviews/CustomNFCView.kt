/*
 * Form input that holds a value and an identifier for one field in the inherited result map, under
 * the keys name and name + "Identifier". onFieldValueChanged must run before getDataWithChecking:
 * it sets uiField, copies both entries in, shows either the identifier with a tick or a scan
 * prompt, and rebuilds the click handlers and enabled state. The action button and a state change
 * to 1 both call the listener's onFieldLongPress, while the cancel button clears both entries and
 * reports onFieldSelected. getDataWithChecking judges completeness from the identifier entry
 * alone.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.base.SingleTapClickListener
import app.ui.click.DoneClickListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils

import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField

class CustomNFCView (context: Context, tag: String) : CustomView(context, tag){
    companion object{
        const val defaultState =0;
    }
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_nfc_view, this, true)
        var tvLabel = this.findViewById<AppCompatTextView>(R.id.tvLabel)
        ThemeCollection.applyLabelStyleForAdd(context, tvLabel)

        var tvBody = this.findViewById<AppCompatTextView>(R.id.tvBody)
        ThemeCollection.applyTextStyleForAdd(context,tvBody)

        var actionImg = this.findViewById<ImageView>(R.id.action)
        ThemeCollection.applyStyleForActionButton(context, actionImg)

    }



    /**
     * Example: with name tag, the result {tag: "A", tagIdentifier: ""} gives {tag: null} for an
     * optional field, and a mandatory one throws FieldDataNotFoundException; a non-empty
     * identifier returns a copy of every result entry.
     */
    override fun getDataWithChecking(): HashMap<String, Any?>{
        if (!this.hasUiField())
            throw RuntimeException("Data is not initialized. Call setData");

        val data = HashMap<String, Any?>()
        val value: String? = result[uiField.name+ "Identifier"]?.toString();
        if (value.isNullOrEmpty()) {
            if (uiField.mandatory) {
                throw FieldDataNotFoundException(uiField);
            } else {
                data[uiField.name] = null
            }
        } else {
            data.putAll(result)
        }
        return data
    }
    override fun onFieldValueChanged(field: UIField, value: Any, userChanged: Boolean, isDisabled: Boolean) {
        this.uiField = field;

        // Unchecked cast, so a value that is not a HashMap throws ClassCastException. Each absent
        // key is stored as "", never null.
        val map = value as HashMap<String, Any>
        result[uiField.name] = map[uiField.name] ?: ""
        result[uiField.name+ "Identifier"] = map[uiField.name+ "Identifier"] ?: ""
        val tvLabel: TextView = this.findViewById<AppCompatTextView>(R.id.tvLabel)
        tvLabel.text = getFieldLabel(field, getContext(), false)
        val identifier = (result[uiField.name+ "Identifier"] ?: "").toString()
        if (AppUtils.isBlank(identifier)){
            this.findViewById<AppCompatTextView>(R.id.tvBody).text =context.getString(R.string.tap_to_scan_a_tag)
            this.findViewById<ImageView>(R.id.tickImage).visibility = View.GONE
        }
        else{
            this.findViewById<AppCompatTextView>(R.id.tvBody).text =identifier
            this.findViewById<ImageView>(R.id.tickImage).visibility = View.VISIBLE

        }
        // Handlers are replaced on each call; they read uiField at tap time, whereas cancel
        // reports the field passed to this particular call.
        this.findViewById<ImageView>(R.id.action).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(v: View?) {
                listener?.onFieldLongPress(uiField)
            }
        })

        // Clears only the result entries; the body text and tick keep showing the old identifier
        // until the next onFieldValueChanged.
        this.findViewById<ImageView>(R.id.cancelAction).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(v: View?) {
                result[uiField.name] = "";
                result[uiField.name+ "Identifier"] = ""

                listener?.onFieldSelected(field)

            }
        })

        val body: AppCompatTextView=this.findViewById<AppCompatTextView>(R.id.tvBody)
        body.setOnClickListener(DoneClickListener(this));

        // Enabled unless disabledInUi is non-blank and contains the current mode.
        var isEnable = true;
        if (!AppUtils.isBlank(field.disabledInUi)) {
            val disabledInUi = field.disabledInUi
            isEnable = disabledInUi == null || !disabledInUi.contains(mode);
        }
        this.findViewById<AppCompatTextView>(R.id.tvBody).isEnabled = isEnable
        this.findViewById<ImageView>(R.id.action).isEnabled = isEnable

        // Alphas are lowered only here; a later enabled call does not restore them.
        if (!isEnable) {
            this.findViewById<LinearLayout>(R.id.nfcLayout).alpha = 0.80f
            this.findViewById<AppCompatTextView>(R.id.tvBody).alpha = 0.6f
            this.findViewById<ImageView>(R.id.action).alpha = 0.5f
        }

        // Cancel shows only when an identifier is present and the field is enabled.
        this.findViewById<ImageView>(R.id.cancelAction).visibility = if ((identifier.length > 0 && isEnable)) View.VISIBLE else View.GONE
    }

    /**
     * Only state 1 reacts: after the bounce animation ends, the listener's onFieldLongPress is
     * called, the same call the action button makes.
     */
    override fun onStateChanged(state: Int) {
        if (state == 1) {
            playBounceAnimation(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                   listener?.onFieldLongPress(uiField)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

        }
    }


}
