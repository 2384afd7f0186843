/*
 * Shows a layout map field. When there is no value it shows an action button, and otherwise it
 * shows the map image with a cross button beside it. The action button, image, container and cross
 * button each pass this view and their own code (0 to 3) to a MapViewClickListener, which handles
 * the actual action. onFieldValueChanged stores the value and switches which controls are visible.
 * getDataWithChecking returns that value under the field name, or throws when a mandatory field
 * has no value.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.customview.MapViewClickListener
import app.ui.util.getFieldLabel
import app.workflow.AppUtils
import app.workflow.FieldViews
import com.caltedor.android.R
import com.caltedor.android.model.FieldDataNotFoundException
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UIField
import java.util.HashMap

class CustomLayoutMapView( context: Context, name: String) :
    CustomView(context, name)  {
    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Stays null until onFieldValueChanged runs; after that it holds newValue's text, which is
     * non-null but may be empty.
     */
    var storedValue: String? = null
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_layouy_map_layout, this, true)
        ThemeCollection.applyLabelStyleForAdd(context, findViewById(R.id.tvLabel))
        // The codes 0, 1, 2 and 3 tell the shared MapViewClickListener which control was tapped:
        // the action button, the image, the container or the cross button.
        findViewById<Button>(R.id.actionButton).setOnClickListener(
            MapViewClickListener(
                this,
                0
            )
        )
        findViewById<ImageView>(R.id.layoutImage).setOnClickListener(
            MapViewClickListener(
                this,
                1
            )
        )
        findViewById<FrameLayout>(R.id.container).setOnClickListener(
            MapViewClickListener(
                this,
                2
            )
        )
        findViewById<ImageView>(R.id.crossButton).setOnClickListener(
            MapViewClickListener(
                this,
                3
            )
        )

    }

    override fun onFieldValueChanged(
        uiField: UIField,
        newValue: Any,
        animate: Boolean,
        showAlert: Boolean
    ) {
        this.uiField = uiField
        this.storedValue=newValue.toString()

        val label: TextView = findViewById(R.id.tvLabel)
        label.text = uiField.getFieldLabel(getContext())

        // An empty value shows only the action button. Any other value, even one of just spaces,
        // takes the else branch, which loads the image and shows it with the cross button.
        if(storedValue.isNullOrEmpty()){
            findViewById<Button>(R.id.actionButton).visibility= VISIBLE
            findViewById<ImageView>(R.id.layoutImage).visibility= GONE
            findViewById<ImageView>(R.id.crossButton).visibility= GONE
        }else{
            FieldViews.instance.loadImage(context, storedValue, findViewById(R.id.layoutImage))
            findViewById<Button>(R.id.actionButton).visibility= GONE
            findViewById<ImageView>(R.id.layoutImage).visibility= VISIBLE
            findViewById<ImageView>(R.id.crossButton).visibility= VISIBLE
        }
        // The inputs are disabled when the field's disabled modes include the current mode
        val isEnabled = if (!AppUtils.isEmptyText(uiField.disabledInUi) && uiField.disabledInUi?.contains(mode) == true) false else true
        findViewById<ImageView>(R.id.layoutImage).isEnabled=isEnabled
        findViewById<Button>(R.id.actionButton).isEnabled=isEnabled
        findViewById<ImageView>(R.id.crossButton).isEnabled=isEnabled
        findViewById<FrameLayout>(R.id.container).isEnabled=isEnabled
        if(!isEnabled){
            findViewById<Button>(R.id.actionButton).alpha=0.7f
            findViewById<ImageView>(R.id.layoutImage).alpha=0.7f
            findViewById<ImageView>(R.id.crossButton).alpha=0.7f
            findViewById<FrameLayout>(R.id.container).alpha=0.7f
        }

    }

    override fun onStateChanged(state: Int) {
        when (state) {
            // a mandatory value is missing
            1 -> {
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
        // uiField is assigned only in onFieldValueChanged, so calling this before that throws.
        if (!hasUiField()) {
            throw RuntimeException("Data is not initialized. Call setData")
        }
        val hashMap = HashMap<String, Any?>()
        var value: String? = storedValue
        // Unlike the image view, this check is isNullOrBlank, so a value made only of spaces also
        // counts as missing. It throws for a mandatory field and is stored as null for an optional
        // one.
        if (value.isNullOrBlank()) {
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
