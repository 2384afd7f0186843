package qq

/** Combines two values into one (FunctionHelpers counts a date's week from it and a day counter). */
fun interface a_2 {
    fun c(first: Any?, second: Any?): Any?
}
