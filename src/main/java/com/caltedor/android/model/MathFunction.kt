/*
 * Lists the math functions available to expressions, each paired with its lowercase function name.
 */
package com.caltedor.android.model

/**
 * EXPRESSION_VAR_REGEX in MathFunctionKt repeats these same names as literal text, so an entry
 * added here must also be added to that pattern.
 */
enum class MathFunction(val functionName: String) {
    ABS("abs"),
    SUM("sum"),
    FLOOR("floor"),
    CEIL("ceil"),
    ROUND("round"),
    MIN("min"),
    MAX("max"),
    IF("if"),
    SIN("sin"),
    COS("cos"),
    TAN("tan"),
    COT("cot"),
    CSC("csc"),
    SEC("sec"),
    ASIN("asin"),
    ACOS("acos"),
    ATAN("atan"),
    ACOT("acot"),
    ACSC("acsc"),
    ASEC("asec"),
    SINH("sinh"),
    COSH("cosh"),
    TANH("tanh"),
    COTH("coth"),
    CSCH("csch"),
    SECH("sech"),
    LOG("log"),
    LOG2("log2"),
    LOG10("log10"),
    MOD("mod"),
    SQRT("sqrt"),
    POW("pow"),
    FACTORIAL("factorial"),
    GCD("gcd"),
    LCM("lcm") ,
    EXP("exp")
}
