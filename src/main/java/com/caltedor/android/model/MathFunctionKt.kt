/*
 * Defines a regex matching a run of one or more non-word characters, whitespace characters or
 * listed function names.
 */
@file:JvmName("MathFunctionKt")

package com.caltedor.android.model

const val EXPRESSION_VAR_REGEX = "(" +
        "\\W|" +
        "\\s|" +
        "(abs|sum|floor|ceil|round|min|max|if|sin|cos|tan|cot|" +
        "csc|sec|asin|acos|atan|acot|" +
        "acsc|asec|sinh|cosh|tanh|" +
        "coth|csch|sech|log|log2|log10|" +
        "mod|sqrt|pow|factorial|exp|gcd|lcm))+"
