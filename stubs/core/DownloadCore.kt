// Stand-in for PRDownloader's core singleton: hands out the executor supplier.
package core

class DownloadCore private constructor() {
    val executorSupplier: Any = DownloadExecutors()

    companion object {
        private val instance = DownloadCore()

        @JvmStatic
        fun getInstance(): DownloadCore = instance
    }
}
