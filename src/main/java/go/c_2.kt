package go

/** Told when a background task fails. */
fun interface c_2 {
    fun onFailure(e: Exception)
}
