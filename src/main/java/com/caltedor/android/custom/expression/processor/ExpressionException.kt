/*
 * Defines an unchecked exception that carries only a message and is visible only inside this
 * module.
 */
package com.caltedor.android.custom.expression.processor

internal class ExpressionException(message: String) :
    RuntimeException(message)
