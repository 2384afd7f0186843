/*
 * Gives each comparison operator its localized label from the app's string resources. Known
 * operators map one-to-one to fixed strings, while UNKNOWN passes its raw value as the format
 * argument of a shared string.
 */
package com.caltedor.android.model.operator

import android.content.Context
import com.caltedor.android.R

fun Operator.getLocalizedString(context: Context) :String{
    // The sealed class plus the is branch for UNKNOWN make this when exhaustive without else, so
    // adding an Operator subclass fails compilation until it gets an entry here.
    return when(this){
        Operator.EQUAL -> context.getString(R.string.operator_equal)
        Operator.NOT_EQUAL -> context.getString(R.string.operator_not_equal)
        Operator.GREATER -> context.getString(R.string.operator_greater)
        Operator.LESSER -> context.getString(R.string.operator_lesser)
        Operator.CONTAINS -> context.getString(R.string.operator_contains)
        Operator.NOT_CONTAINS -> context.getString(R.string.operator_not_contains)
        Operator.GREATER_EQUAL -> context.getString(R.string.operator_greater_equals)
        Operator.LESSER_EQUAL -> context.getString(R.string.operator_lesser_equals)
        Operator.IN_RANGE -> context.getString(R.string.operator_in_range)
        Operator.NOT_IN_RANGE -> context.getString(R.string.operator_not_in_range)
        Operator.IS_EMPTY -> context.getString(R.string.operator_is_empty)
        Operator.IS_NOT_EMPTY -> context.getString(R.string.operator_is_not_empty)
        Operator.START_WITH -> context.getString(R.string.operator_starts_with)
        Operator.END_WITH -> context.getString(R.string.operator_ends_with)
        is Operator.UNKNOWN -> context.getString(R.string.operator_unknown, value)
    }
}
