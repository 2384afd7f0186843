package app.resource

/**
 * State of a value being fetched, such as the device location: [status] is one of [Status]
 * (1 loading, 2 received, 3 failed), with the value or the failure.
 */
class Resource<T>(
    @JvmField val status: Int,
    @JvmField val data: T?,
    @JvmField val error: Exception?,
    @JvmField val message: String?
) {
    /** The failure, as [error]. */
    val exception: Exception? get() = error

    object Status {
        const val LOADING = 1
        const val SUCCESS = 2
        const val ERROR = 3
        const val Loading = LOADING
        const val Success = SUCCESS
        const val Failure = ERROR
    }

    companion object {
        const val SUCCESS = Status.SUCCESS
        const val ERROR = Status.ERROR
    }
}
