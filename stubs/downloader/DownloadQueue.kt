// Stand-in for PRDownloader's request queue: holds the running downloads by id.
package downloader

import java.util.concurrent.ConcurrentHashMap

object DownloadQueue {
    private var requests: ConcurrentHashMap<Int, Any>? = null

    @JvmStatic
    fun initialize() {
        if (requests == null) {
            requests = ConcurrentHashMap()
        }
    }
}
