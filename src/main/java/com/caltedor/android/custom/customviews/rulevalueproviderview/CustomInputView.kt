package com.caltedor.android.custom.customviews.rulevalueproviderview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.caltedor.android.model.UIField
import app.formview.FormFieldListener

/**
 * Base FrameLayout for field inputs that keeps the UIField and FormFieldListener available to
 * subclasses; it accepts an attrs argument but passes null to FrameLayout instead.
 */
open class CustomInputView @JvmOverloads constructor(context: Context, val uiField: UIField, val inputViewListener: FormFieldListener, attrs: AttributeSet? = null, defStyleAttr: Int =0) : FrameLayout(context, null, defStyleAttr)
