/*
 * Pairs an expression string with the key it replaces, serialized under the property names.
 */
package com.caltedor.android.model.workflow

data class Expression(
    val expression: String,
    val replacingKey: String,
)
