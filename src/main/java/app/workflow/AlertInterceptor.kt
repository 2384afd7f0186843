/*
 * Reports failed and slow HTTP calls to an AlertHandler when remote config enables it, and always
 * hands the original response back. intercept reads the switches and thresholds, measures
 * round-trip and server time, and builds an AlertServerModel. Its extras hold headers, the URL,
 * the network type and, when readable, the request body, which readRequestBody decodes with help
 * from isPlainText. Errors in this reporting path are logged and swallowed.
 */
package app.workflow

import android.content.Context
import api.requests.SyncStatus
import api.requests.UrlProvider
import app.util.ActivityWindowHelper
import app.repository.AlertHandler
import com.caltedor.android.model.AlertServerModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class AlertInterceptor(private val context: Context,
                                  private val alertService: jn.a_2<AlertHandler>,
                                  private val remoteConfig: FirebaseRemoteConfig,
                                  private val urlProvider: jn.a_2<UrlProvider>
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var totalRequestTime: Long = 0
        var responseCode = 0
        var preTime = 0L
        var postTime = 0L
        val request = chain.request()
        val requestUrl = request.url.toUrl().toString()
        // The call happens before the try, so its IOException reaches the caller; everything after
        // it only decides whether to report.
        val response: Response = chain.proceed(request)
        try {
            if (!remoteConfig.getBoolean("send_alert_enabled")) {
                return response
            }
            // Config values are seconds turned into milliseconds, so a value of 5 gives 5000.
            preTime = remoteConfig.getLong("slow_request_response_threshold") * 1000
            postTime = remoteConfig.getLong("server_processing_time_threshold") * 1000
            responseCode = response.code
            totalRequestTime = response.receivedResponseAtMillis - response.sentRequestAtMillis
            // return if request is sending to the alert server
            if (requestUrl.contains("Alert/send-alert-by-platform")) {
                return response
            }

            // collect network times & headers
            val headers = response.headers
            val headerMap: HashMap<String, Any> = java.util.HashMap()

            try {
                for (h in 0 until headers.size) {
                    val key = headers.name(h)
                    val value = headers.value(h)
                    headerMap[key] = value
                }
            }
            catch (ex: Exception) {
                Logger.errorThrowable(TAG, ex)
            }
            // Looks up the server time header in its written case, then in lowercase. A missing or
            // non-numeric value gives 0.
            val responseTime = try {
                headerMap["X-CA-Response-Time-ms"]?.toString()?.toLong()
                        ?: headerMap["X-CA-Response-Time-ms".lowercase()]?.toString()?.toLong()
                        ?: 0L
            } catch (ex: Exception) {
                0L
            }
            // Only a 200 can count as slow. With a 5000 ms threshold, a 6200 ms round trip
            // qualifies.
            val isSlowResponse =
                    responseCode == 200 && (totalRequestTime > preTime || responseTime > postTime)
            // A 200 is reported only when slow alerts are on and the call was slow. Any other code
            // always goes on to be reported.
            if (responseCode == 200 && (!remoteConfig.getBoolean("slow_api_alert_enabled") || !isSlowResponse)) {
                return response
            }
            val extras: HashMap<String, Any?> = java.util.HashMap()
            extras.putAll(collectAccessTimeHeaders(chain.request().headers))
            // Response headers go in last, so they overwrite a request header of the same name.
            extras.putAll(headerMap)
            var body: String
            if (isSlowResponse) {
                // 6200 ms shows as 6.2 sec. Server time is appended only for URLs containing the
                // idle-status URL, and a 0 prints as null.
                body = "Time Limit exceeded # Total time : ${totalRequestTime / 1000.0} sec"
                val urlString: String = urlProvider.get().getUrl(SyncStatus.IdleStatus)
                if (requestUrl.contains(urlString)) {
                    val stringServerTime = if (responseTime == 0L) null else responseTime
                    body += ", server processing time : $stringServerTime ms"
                }
            } else {
                body = "${response.message} Response Code: $responseCode"
            }
            extras["URL"] = requestUrl
            ActivityWindowHelper.getConnectedNetworkType(context)?.let { extras["ConnectedNetwork"] = it.name }
            // Upload requests are skipped. A null body reads as an empty string and is left out.
            if (!requestUrl.contains("files/upload") && readRequestBody(chain.request()).isNotEmpty()){
                extras["RequestBody"] = readRequestBody(chain.request())
            }
            val code = if (isSlowResponse) 1 else 2
            // runBlocking holds the OkHttp thread until handleAlert returns, so reporting adds to
            // the call's duration.
            runBlocking {
                val alert = AlertServerModel(code, body, "", "", "https://www.brand.example/logo/logo-blue.png", null, extras)
                alertService.get().handleAlert(alert)
                Logger.debug(TAG, "Bad Response Alert Sent...")
            }
        } catch (ex: Exception) {
            Logger.errorThrowable(TAG, ex)
        }
        return response
    }

    companion object {
        private const val TAG = "AlertInterceptor"
        private val UTF8 = Charset.forName("UTF-8")
    }

    /**
     * Writes the body into a buffer and decodes it with the content type's charset, falling back
     * to UTF-8. A non-text body becomes a placeholder line with the method and length, and any
     * exception gives an empty string.
     */
    private fun readRequestBody(request: Request): String{
        return try {
            val copy: Request = request
            val buffer = Buffer()
            copy.body?.writeTo(buffer)
            var charset: Charset = UTF8
            val contentType: MediaType? = copy.body?.contentType()
            if (contentType != null) {
                charset = contentType.charset(UTF8) ?: UTF8
            }
            if (isPlainText(buffer)) {
                buffer.readString(charset)
            } else {
                "--> END " + request.method +
                        " (binary " + request.body?.contentLength() + "-byte body omitted)"
            }
        } catch (e: Exception){
            Logger.errorThrowable(TAG, e)
            ""
        }
    }


    /**
     * Samples at most the first 64 bytes and 16 code points. Any control character other than
     * whitespace marks the data as binary, an empty buffer counts as text, and a UTF-8 sequence
     * cut off at the sample end gives false.
     */
    @Throws(EOFException::class)
    private fun isPlainText(buffer: Buffer): Boolean {
        return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false // Truncated UTF-8 sequence.
        }
    }

    /**
     * Keeps only headers named exactly AccessTimeInLocal, matched case-sensitively; if the header
     * repeats, the last value wins.
     */
    private fun collectAccessTimeHeaders(headers: Headers): HashMap<String, Any> {
        val headerMap = HashMap<String, Any>()
        try {
            for (h in 0 until headers.size) {
                if (headers.name(h) == "AccessTimeInLocal") {
                    val key = headers.name(h)
                    val value = headers.value(h)
                    headerMap[key] = value
                }
            }
        }
        catch (ex: Exception) {
            Logger.errorThrowable(TAG, ex)
        }
        return headerMap
    }
}
