/*
 * Holds either one string or a pair of strings, and the companion extensions read the first value
 * from both forms.
 */
package com.caltedor.android.model

sealed class ValueList {
    class Single(val value: String) : ValueList()

    class Pair(val firstValue: String, val secondValue: String) : ValueList()

    companion object {
        fun ValueList.getFirstValue(): String = when (this) {
            is Single -> value
            is Pair -> firstValue
        }

        /**
         * Gives null for Single, so callers must handle a missing second value.
         */
        fun ValueList.getSecondValue(): String? = when (this) {
            is Single -> null
            is Pair -> secondValue
        }
    }
}
