package app.common

/** This text as an Int; a decimal such as "3.0" gives its whole part. Throws on other text. */
fun String.toIntValue(): Int = trim().toIntOrNull() ?: trim().toDouble().toInt()

/** This text as a Long; a decimal such as "3.0" gives its whole part. Throws on other text. */
fun String.toLongValue(): Long = trim().toLongOrNull() ?: trim().toDouble().toLong()
