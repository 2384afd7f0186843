// Stand-in for PRDownloader's component holder: keeps the downloader's settings, HTTP client and database helper.
package downloader

import database.DownloadDbHelper
import network.DownloadHttpClient

class DownloadComponents private constructor() {
    var readTimeout: Int = 0
    var connectTimeout: Int = 0
    var userAgent: String? = null
    var httpClient: DownloadHttpClient? = null
    var dbHelper: DownloadDbHelper? = null

    companion object {
        @JvmStatic
        val instance = DownloadComponents()
    }
}
