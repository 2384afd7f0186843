package vh

/** Receives an error that the sender does not handle itself. */
fun interface a_2 {
    fun a(err: Any?)
}
