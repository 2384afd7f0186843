package app.workflow

/** Splits a comma separated string into its non-empty, trimmed items; null or blank gives an empty list. */
fun String?.splitCsv(): ArrayList<String> =
    if (this.isNullOrBlank()) arrayListOf()
    else split(",").map { it.trim() }.filterTo(ArrayList()) { it.isNotEmpty() }

/** Joins the items into one comma separated string. */
fun List<String>.joinCsv(): String = joinToString(",")
