/*
 * Empty open base class extended by the detail, body, list and schema style classes.
 */
package com.caltedor.android.model.styles

open class Style {
}
