/*
 * Maps the strings AND and OR to two singleton logical connectives, each keeping its string in
 * value.
 */
package com.caltedor.android.model.operator

sealed class LogicalOperator (val value:String){

    object And : LogicalOperator("AND")
    object Or : LogicalOperator("OR")


    companion object {

        /**
         * Exact, case-sensitive match; any other string, such as "and", throws.
         */
        fun get(value :String) :LogicalOperator{
            return when(value){
                "AND" -> And
                "OR"  -> Or
                else ->
                    throw IllegalArgumentException("value found : $value")
            }
        }
    }
}
