/*
 * Starts a download from a uri into the app's download directory and, when it completes, shows a
 * toast and posts a notification that opens the saved file. downloadFile makes sure the directory
 * exists, builds a file name, configures and builds the request, and attaches a callback object.
 * That object's error path shows a retry toast, and its success path sets up the notification
 * channel, the notification and a view intent. The method then derives an Int key from an MD5 hex
 * digest of three request values, stores the request under that key, numbers it and submits it.
 */
package app.workflow

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.FileProvider
import app.customview.ValueMappers
import app.input.FunctionHelpers
import app.input.ProgressSliderCallbacks
import app.storage.AppDirectories
import com.caltedor.android.R
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Random

object FileDownloader {

    fun downloadFile(context: Context, uri: String) {
        val appDirectories = AppDirectories.getInstance(context)
        var folder = appDirectories.getDownloadDir(context)
        // Missing parent directories are created as well, and the boolean result of mkdirs is not
        // checked.
        if (!folder.exists())
            folder.mkdirs()

        // A blank uri skips everything below, so no request is built and no toast is shown.
        if (!AppUtils.isBlank(uri)) {
            val end = uri.length
            // File name is a generated prefix plus the last five characters of the uri
            val fileName = "${rq.a_2.d().b()}${uri.substring(end - Math.min(end, 5))}"

            val downloadHelper = ze.a_2()
            val downloadConfig = af.a_2.f
            downloadConfig.a = 20000
            downloadConfig.b = 20000
            downloadConfig.c = "PRDownloader"
            downloadConfig.d = downloadHelper
            downloadConfig.e = dh.e_2(5)
            af.b_2.a()

            val dir = folder.absolutePath

            val downloadBuilder = cf.d_2(uri, dir, fileName)
            downloadBuilder.d = 4
            val downloader = cf.a_2(downloadBuilder)
            downloader.o = ProgressSliderCallbacks.FORMAT_INT
            downloader.n = ValueMappers.INSTANCE
            downloader.l = FunctionHelpers.ONE
            // The callback captures context, folder and fileName from this call, so each
            // download's messages and notification refer to its own file name.
            downloader.m = object : ve.b_2 {
                // Any failure shows the same generic retry message, and the error value is not
                // inspected.
                override fun a(error: ve.a_2) {
                    Toast.makeText(context, context.getString(R.string.please_try_after_some_time), Toast.LENGTH_LONG).show()
                }

                override fun b() {
                    Toast.makeText(
                        context,
                        context.getString(R.string.file_name_download_complete, fileName),
                        Toast.LENGTH_SHORT
                    ).show()
                    // This rebuilds the target path from the same folder and fileName that were
                    // handed to the request builder, so the notification points at that location.
                    val path = folder.absolutePath + "/" + fileName
                    val file = File(path)
                    val notificationManager = context.getSystemService(
                        Context.NOTIFICATION_SERVICE
                    ) as NotificationManager?
                    // Create notification channel android v-8
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        // The channel id here must equal the id given to the notification builder
                        // below, or on Android 8 and later the notification has no channel to post
                        // to.
                        val notificationChannel = NotificationChannel(
                            "CalteDorNotificationChannel",
                            context.getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        notificationChannel.enableLights(true)
                        notificationChannel.enableVibration(true)
                        notificationChannel.lightColor = Color.RED
                        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                        notificationChannel.setShowBadge(true)
                        // Creating a channel whose id already exists does not add a second
                        // channel, so running this on every completion leaves one channel.
                        notificationManager!!.createNotificationChannel(notificationChannel)
                    }
                    val title = context.getString(R.string.download)
                    val message = context.getString(R.string.download_complete)
                    val notification = q2.j_2(
                        context,
                        "CalteDorNotificationChannel"
                    )
                    notification.c(true)
                    notification.s.`when` = Calendar.getInstance().timeInMillis
                    notification.e(title)
                    notification.d(message)
                    notification.s.tickerText = q2.j_2.b(title)
                    notification.f(
                        BitmapFactory.decodeResource(
                            context.resources,
                            R.mipmap.ic_launcher_round
                        )
                    )
                    notification.s.icon = R.drawable.ic_file_download
                    // The extension comes from the generated file name, so the detected type
                    // depends on the last characters of the uri that were kept for the name.
                    val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                        MimeTypeMap.getFileExtensionFromUrl(file.name)
                    )
                    // mimeType can be null
                    val mimeTypeString = mimeType ?: "*/*"
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The authority string must match a FileProvider declared in the app manifest,
                    // or getUriForFile throws IllegalArgumentException.
                    val fileUri = FileProvider.getUriForFile(
                        context,
                        "com.caltedor.android.provider",
                        file
                    )
                    // These flags let the activity that handles the view intent open the content
                    // uri without needing storage permission of its own.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.setDataAndType(fileUri, mimeTypeString)
                    val pendingIntent =
                        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
                    notification.g = pendingIntent
                    // A random id gives each finished download its own notification instead of
                    // replacing the last one, though two ids can still coincide by chance.
                    notificationManager!!.notify(Random().nextInt(), notification.a())
                }
            }

            val taskId = downloader.b
            val dirPath = downloader.c
            val requestFileName = downloader.d
            // Equal b, c and d values produce the same token, and so the same key for the request.
            val token = taskId.toString() + File.separator +
                    dirPath + File.separator +
                    requestFileName
            val bytes: ByteArray
            try {
                bytes = MessageDigest.getInstance("MD5").digest(token.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                // Both failures become unchecked exceptions, and neither is expected, because
                // every Java platform must provide MD5 and UTF-8.
                throw RuntimeException("NoSuchAlgorithmException", e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UnsupportedEncodingException", e)
            }

            val sb = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xFF maps a negative byte into 0..255, and values below 0x10 get a
                // leading zero so that each byte yields exactly two digits. For example, byte -1
                // becomes ff and byte 10 becomes 0a, so the 16-byte digest becomes 32 characters.
                val currByte = 0xFF and b.toInt()
                if (currByte < 0x10)
                    sb.append("0")
                sb.append(Integer.toHexString(currByte))
            }

            val hash = sb.toString()

            // Only the String hashCode of the hex text is kept, so two different tokens can end up
            // with the same Int key.
            downloader.p = hash.hashCode()

            val downloadRequestQueue = af.b_2.a()
            // The request is stored under that key before it is submitted.
            downloadRequestQueue.a.put(downloader.p, downloader)

            downloader.q = 1
            // incrementAndGet gives each request the next value of a counter held by the queue, so
            // requests are numbered in the order they reach this point.
            downloader.e = downloadRequestQueue.b.incrementAndGet()
            downloader.f = (we.a_2.a().a as we.b_2).a.submit(af.c_2(downloader))

            // This toast appears as soon as the request is handed off, before the completion toast
            // shown by the callback.
            Toast.makeText(
                context,
                context.getString(R.string.file_name_download_progress, fileName),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
