package app.paging

/**
 * The load requests and result callbacks that PagedItemSource hands to its load functions; a
 * function delivers one page through onLoaded.
 */
object PagingLoader {

    class LoadInitialParams(val requestedLoadSize: Int)

    class LoadAfterParams(val requestedLoadSize: Int)

    abstract class LoadAfterCallback<T> {
        abstract fun onLoaded(items: List<T>)
    }

    abstract class LoadInitialCallback<T> : LoadAfterCallback<T>()
}
