package app.workflow

/** Extension form of [AppUtils.splitCsv]. */
fun String?.splitCsv(): ArrayList<String> = AppUtils.splitCsv(this)

/** Extension form of [AppUtils.joinCsv]. */
fun List<String>.joinCsv(): String = AppUtils.joinCsv(this)
