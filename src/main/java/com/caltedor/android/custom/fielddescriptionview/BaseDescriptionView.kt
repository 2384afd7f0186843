/*
 * Base for views that show one UIField in a FrameLayout. They receive values through
 * ValueListener, report events to the optional listener, and return their data as a map keyed by
 * field name.
 */
package com.caltedor.android.custom.fielddescriptionview

import android.content.Context
import android.widget.FrameLayout
import app.ui.callbacks.FieldEventListener
import app.ui.callbacks.ValueListener
import com.caltedor.android.model.UIField

abstract class BaseDescriptionView(context: Context, val field: UIField): FrameLayout(context),
    ValueListener {
    var listener: FieldEventListener? = null
    /**
     * The map is created on first access and then kept for the life of the view.
     */
    val result: HashMap<String, Any?> by lazy {
        hashMapOf()
    }

    abstract fun getDataWithChecking(): HashMap<String, Any?>

}
