package go

/** Maps one value to another (FunctionHelpers turns a painted bitmap into its result). */
fun interface d_2 {
    fun apply(value: Any?): Any?
}
