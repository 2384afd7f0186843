// Stand-in for PRDownloader's executor supplier: a background executor for housekeeping tasks.
package core

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DownloadExecutors {
    val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
}
