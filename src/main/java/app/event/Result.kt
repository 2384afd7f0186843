package app.event

sealed class Result<out R> {

    override fun toString(): String {
        // Exhaustive without else because SuccessResult and ErrorResult are the only Result subclasses.
        return when (this) {
            is SuccessResult<*> -> "Success[data=${data}]"
            is ErrorResult -> "Error[exception=${exception}]"
        }
    }
}
