package parsing

/** This text as an Int, or null when it is not a whole number (a decimal gives its whole part). */
fun String.parseIntOrNull(): Int? = trim().toIntOrNull() ?: trim().toBigDecimalOrNull()?.toInt()
