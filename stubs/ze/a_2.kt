// Stand-in for PRDownloader's (obfuscated) HTTP client: opens the connection a download reads.
package ze

import java.net.HttpURLConnection
import java.net.URL

class a_2 {
    /** Opens a GET connection to [url] with the configured timeouts and user agent, following redirects. */
    fun open(url: String, connectTimeout: Int, readTimeout: Int, userAgent: String?): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            this.connectTimeout = connectTimeout
            this.readTimeout = readTimeout
            instanceFollowRedirects = true
            userAgent?.let { setRequestProperty("User-Agent", it) }
        }
}
