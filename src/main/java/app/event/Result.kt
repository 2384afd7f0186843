package app.event

sealed class Result<out R> {

    override fun toString(): String {
        // Exhaustive without else because Success and Error are the only Result subclasses.
        return when (this) {
            is Success<*> -> "Success[data=${data}]"
            is Error -> "Error[exception=${exception}]"
        }
    }
}
