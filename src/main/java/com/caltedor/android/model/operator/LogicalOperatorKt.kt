/*
 * Turns a logical connective into display text from the app's string resources; because the class
 * is sealed, the when needs no else.
 */
package com.caltedor.android.model.operator

import android.content.Context
import com.caltedor.android.R

fun LogicalOperator.getLocalizedString(context : Context):String{
    return  when(this){
        LogicalOperator.And -> context.getString(R.string.and_str)
        LogicalOperator.Or -> context.getString(R.string.or_str)
    }
       
}
