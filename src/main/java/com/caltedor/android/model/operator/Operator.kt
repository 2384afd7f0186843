/*
 * Models comparison operators as singletons that each carry their string form, and get turns a
 * string back into one. A string outside the fourteen known forms does not throw, unlike
 * LogicalOperator.get. It becomes an UNKNOWN instance holding the raw text, so callers must handle
 * that case.
 */
package com.caltedor.android.model.operator

sealed class Operator(val value:String) {

    object EQUAL : Operator("=")
    object NOT_EQUAL : Operator("!=")
    object GREATER : Operator(">")
    object LESSER : Operator("<")
    object CONTAINS : Operator("contains")
    object NOT_CONTAINS : Operator("not contains")
    object GREATER_EQUAL : Operator(">=")
    object LESSER_EQUAL : Operator("<=")
    object IN_RANGE : Operator("in range")
    object NOT_IN_RANGE : Operator("not in range")
    object IS_EMPTY : Operator("isEmpty")
    object IS_NOT_EMPTY : Operator("isNotEmpty")
    object START_WITH : Operator("startsWith")
    object END_WITH : Operator("endsWith")

    /**
     * A class rather than an object, so each unrecognised string gets its own instance with no
     * equals override; match it with is, not by identity or equality.
     */
    class UNKNOWN(value: String) : Operator(value)


    companion object {

        /**
         * Exact, case-sensitive match, so "Contains" or " =" yields UNKNOWN; for every singleton
         * op, get(op.value) returns op itself.
         */
        fun get(operatorValue :String) :Operator{
            return when(operatorValue){
                "=" -> EQUAL
                "!=" -> NOT_EQUAL
                ">" -> GREATER
                "<" -> LESSER
                "contains" -> CONTAINS
                "not contains" -> NOT_CONTAINS
                ">=" -> GREATER_EQUAL
                "<=" -> LESSER_EQUAL
                "in range" -> IN_RANGE
                "not in range" -> NOT_IN_RANGE
                "isEmpty" -> IS_EMPTY
                "isNotEmpty" -> IS_NOT_EMPTY
                "startsWith" -> START_WITH
                "endsWith" -> END_WITH
                else ->
                    UNKNOWN(operatorValue)
            }
        }
    }
}
