package app.number

import java.math.BigDecimal

/** The number this text holds, as written (no float rounding), or null when it is not a number. */
fun String.parseNumberOrNull(): BigDecimal? = trim().toBigDecimalOrNull()
