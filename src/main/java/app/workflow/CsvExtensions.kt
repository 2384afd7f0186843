package app.workflow

/** The comma-separated values of this text, trimmed, without empty ones (none for null or blank). */
fun String?.splitCsv(): ArrayList<String> = AppUtils.splitCsv(this)

/** The values joined with commas. */
fun List<String>.joinCsv(): String = AppUtils.joinCsv(this)
