// Stand-in for PRDownloader's (obfuscated) download task: fetches the request's url into its folder
// and file, then tells its listener on the main thread and leaves the queue.
package af

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection

class c_2(private val request: cf.a_2) : Runnable {
    override fun run() {
        val config = a_2.f
        val target = File(request.c, request.d)
        var connection: HttpURLConnection? = null
        val error = try {
            request.q = 2
            connection = config.d.open(request.b, config.b, config.a, config.c)
            val code = connection.responseCode
            if (code !in 200..299) {
                ve.a_2("Server answered $code", code)
            } else {
                target.parentFile?.mkdirs()
                connection.inputStream.use { input -> target.outputStream().use { input.copyTo(it) } }
                null
            }
        } catch (e: Exception) {
            target.delete()
            ve.a_2(e.message, 0, e)
        } finally {
            connection?.disconnect()
            b_2.a().a.remove(request.p)
        }
        request.q = if (error == null) 3 else 5
        Handler(Looper.getMainLooper()).post {
            if (error == null) request.m?.b() else request.m?.a(error)
        }
    }
}
