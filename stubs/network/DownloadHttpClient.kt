// Stand-in for PRDownloader's HTTP client: opens plain HttpURLConnections with the configured timeouts and user agent.
package network

import downloader.DownloadComponents
import java.net.HttpURLConnection
import java.net.URL

class DownloadHttpClient {
    fun connect(url: String): HttpURLConnection {
        val components = DownloadComponents.instance
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.readTimeout = components.readTimeout
        connection.connectTimeout = components.connectTimeout
        connection.setRequestProperty("User-Agent", components.userAgent)
        return connection
    }
}
