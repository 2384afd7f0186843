/*
 * Shows an image field with a label, a preview image and three action buttons (camera, gallery,
 * repository), each of which reports to the shared listener with the current uiField.
 * onFieldValueChanged must run first, because it assigns uiField and storedValue, which the click
 * handlers, onStateChanged and getDataWithChecking all read. Each value change clears the preview,
 * loads the new image into it and enables or disables every input. getDataWithChecking then
 * returns the stored value under the field name, or throws if a mandatory field has no value.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import app.base.SingleTapClickListener
import app.ui.click.ClickDispatcher
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.FieldViews
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import java.util.HashMap

class CustomImageView(context: Context, name: String) : CustomView(context, name) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Holds the text form of the last value passed to onFieldValueChanged, and stays null until
     * that method runs; this is what getDataWithChecking returns, not the picture on screen.
     */
    var storedValue:String?=null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_image_layout, this, true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.tvLabel))
        ThemeCollection.applyStyleForActionButton(context, findViewById<ImageView>(R.id.btnCamera))
        ThemeCollection.applyStyleForActionButton(context, findViewById<AppCompatTextView>(R.id.lblCamera))

        ThemeCollection.applyStyleForActionButton(context, findViewById<ImageView>(R.id.btnGallery))
        ThemeCollection.applyStyleForActionButton(context, findViewById<AppCompatTextView>(R.id.lblGallary))

        ThemeCollection.applyStyleForActionButton(context, findViewById<ImageView>(R.id.btnRepository))
        ThemeCollection.applyStyleForActionButton(context, findViewById<AppCompatTextView>(R.id.lblRepository))

        // Each button only forwards uiField to the listener: camera calls onFieldOpen, gallery
        // calls onFieldRefresh and repository calls onFieldValidate. If no listener is set, a tap
        // does nothing.
        findViewById<ImageView>(R.id.btnCamera).setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(v: View) {
                listener?.onFieldOpen(uiField)
            }
        })
        findViewById<ImageView>(R.id.btnGallery).setOnClickListener(object : SingleTapClickListener(){
            override fun onTap(v: View) {
                listener?.onFieldRefresh(uiField)
            }
        })
        findViewById<ImageView>(R.id.btnRepository).setOnClickListener(object:SingleTapClickListener(){
            override fun onTap(v: View) {
                listener?.onFieldValidate(uiField)
            }
        })
    }

    override fun onFieldValueChanged(
        uiField: UIField,
        newValue: Any,
        animate: Boolean,
        showAlert: Boolean
    ) {
        this.uiField = uiField
        // toString never returns null, so after the first call storedValue is non-null, and a
        // missing value shows up only as an empty string.
        this.storedValue= newValue.toString()
        findViewById<TextView>(R.id.tvLabel).text = uiField.getFieldLabel(context)

        // Clears the resource, bitmap, drawable and background so that the previous value's
        // picture is gone before loadImage fills the view again.
        findViewById<ImageView>(R.id.iv).setImageResource(0)
        findViewById<ImageView>(R.id.iv).setImageBitmap(null)
        findViewById<ImageView>(R.id.iv).setImageDrawable(null)
        findViewById<ImageView>(R.id.iv).setBackground(null)


        FieldViews.instance.loadImage(context,storedValue,findViewById(R.id.iv))

        // A new ClickDispatcher replaces the old one on every value change, so a tap on the
        // preview always carries the latest newValue.
        findViewById<ImageView>(R.id.iv).setOnClickListener(ClickDispatcher(this, newValue))

        // The inputs are disabled when the field's disabled modes include the current mode
        val isEnabled = if (!AppUtils.isEmptyText(uiField.disabledInUi) && uiField.disabledInUi?.contains(mode) == true) false else true
        // Inputs stay enabled when disabledInUi is null or empty; they are disabled only when it
        // is non-empty and contains the current mode.
        findViewById<ImageView>(R.id.iv).isEnabled=isEnabled
        findViewById<ImageView>(R.id.btnCamera).isEnabled=isEnabled
        findViewById<ImageView>(R.id.btnGallery).isEnabled=isEnabled
        findViewById<ImageView>(R.id.btnRepository).isEnabled=isEnabled
        if(!isEnabled){
            findViewById<ImageView>(R.id.iv).alpha=0.7f
            findViewById<ImageView>(R.id.btnCamera).alpha=0.5f
            findViewById<ImageView>(R.id.btnGallery).alpha=0.5f
            findViewById<ImageView>(R.id.btnRepository).alpha=0.5f
        }


    }


    override fun onStateChanged(state: Int) {
        when (state) {
            // a mandatory value is missing
            1 -> {
                // State 1 bounces the view and shows the "mandatory missing" toast only once the
                // animation ends; any other state is ignored.
                playBounceAnimation(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.mandatory_field_missing, uiField.label),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
    }

    override fun getDataWithChecking(): HashMap<String, Any?> {
        // Guards against a call made before onFieldValueChanged has assigned uiField.
        if (!hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }
        val hashMap = HashMap<String, Any?>()
        var value: String? = storedValue
        // An empty stored string counts as missing. A mandatory field then throws
        // FieldDataNotFoundException, and an optional one maps its name to null, so an optional
        // empty field gives one entry with a null value.
        if (value.isNullOrEmpty()) {
            if (uiField.mandatory) {
                throw FieldDataNotFoundException(uiField)
            } else {
                value = null
            }
        }
        hashMap[uiField.name] = value
        return hashMap
    }
}
