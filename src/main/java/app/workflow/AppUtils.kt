/*
 * Small helpers, most of them one-line checks or forwards to the top-level functions below the
 * object, reached from Java as static methods. Theme colours go through themeColor, which resolves
 * a theme attribute with references followed. Sizes go through TypedValue.applyDimension with the
 * context's display metrics, and YouTube links through String.parseYoutubeLink. The text checks
 * differ in how whitespace counts: isBlank treats "  " as blank, while isEmpty and isNullOrEmpty
 * do not.
 */
package app.workflow

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Patterns
import android.util.TypedValue
import android.webkit.URLUtil
import app.ui.util.getQueueOutTime
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * General helpers: blank checks, theme colours, sizes, links and small conversions.
 */
object AppUtils {
    /**
     * Entries keep their leading dot, so "pdf" without the dot never matches, and ".PDF" matches
     * only because the lookup lowercases first.
     */
    private val documentExtensions = setOf(".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt", ".csv", ".rtf", ".odt", ".ods", ".odp")

    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value == null || value.isBlank()

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmptyText(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNullOrBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun getColorPrimary(context: Context): Int = getColorPrimaryAttr(context)

    /**
     * Qualified with the package because an unqualified getColorAccent here would resolve to this
     * member and call itself.
     */
    @JvmStatic
    fun getColorAccent(context: Context): Int = app.workflow.getColorAccent(context)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    @JvmStatic
    fun convertDpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

    /**
     * Both checks must pass: URLUtil checks the scheme, and Patterns.WEB_URL checks the whole
     * text.
     */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean =
        url != null && URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()

    @JvmStatic
    fun isPhoneNumber(value: String?): Boolean = value != null && Patterns.PHONE.matcher(value).matches()

    /** [extension] includes its dot, e.g. ".pdf". */
    @JvmStatic
    fun isDocumentFileName(extension: String?): Boolean =
        extension != null && extension.lowercase(Locale.ENGLISH) in documentExtensions

    @JvmStatic
    fun isPlayServicesAvailable(activity: Activity): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS

    /** A key made of the current time, to tell entries apart. */
    @JvmStatic
    fun currentTimeKey(): String = System.currentTimeMillis().toString()

    @JvmStatic
    fun getValueSuffix(): String = currentTimeKey()

    /** A record counts as scheduled once its queue-out time is set. */
    @JvmStatic
    fun isAlreadySchedule(record: HashMap<String, Any?>?): Boolean = record?.getQueueOutTime() != null

    /**
     * stripTrailingZeros alone gives 1E+2 for 100, and toPlainString turns that back into "100";
     * 12.500 becomes "12.5".
     */
    @JvmStatic
    fun formatDecimal(amount: BigDecimal?): String? = amount?.stripTrailingZeros()?.toPlainString()

    /**
     * Example: " a, ,b " splits into " a", " ", "b ", trims to "a", "", "b", and keeps "a" and
     * "b"; null or blank text gives an empty list.
     */
    @JvmStatic
    fun splitCsv(csv: String?): ArrayList<String> =
        if (csv.isNullOrBlank()) ArrayList() else ArrayList(csv.split(",").map { it.trim() }.filter { it.isNotEmpty() })

    @JvmStatic
    fun joinCsv(values: List<String>): String = values.joinToString(",")

    /** Hex pairs from the last byte to the first. */
    @JvmStatic
    fun toReversedHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (i in bytes.indices.reversed()) {
            // The mask keeps bytes above 0x7f from sign-extending, so -1 prints as "ff" rather
            // than "ffffffff"; bytes 0x01, 0xab come out as "ab01".
            sb.append(String.format("%02x", bytes[i].toInt() and 0xff))
        }
        return sb.toString()
    }

    @JvmStatic
    fun parseYoutubeLink(url: String?): YoutubeVideo? = url?.parseYoutubeLink()

    @JvmStatic
    fun youtubeThumbnailUrl(url: String?): String? =
        url?.parseYoutubeLink()?.let { "https://img.youtube.com/vi/${it.videoId}/0.jpg" }

    /** A YouTube video id and the start time in seconds given in its link (0 when none). */
    data class YoutubeVideo(val videoId: String, val seconds: Int)
}

private fun getColorPrimaryAttr(context: Context): Int = themeColor(context, android.R.attr.colorPrimary)

private fun themeColor(context: Context, attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.data
}

fun getColorAccent(context: Context): Int = themeColor(context, android.R.attr.colorAccent)

/**
 * Rounds to the nearest pixel: 16dp at density 2.0 is 32px, and 1.5dp at density 1.5 is 2.25,
 * which becomes 2.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

/**
 * The JVM name avoids a clash with Context.dpToPx(Float), which compiles to the same static
 * signature dpToPx(Context, float).
 */
@JvmName("dpToPxFor")
fun dpToPx(context: Context, dp: Float): Int = context.dpToPx(dp)

fun Context.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun isBlank(value: CharSequence?): Boolean = value == null || value.isBlank()

fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

/** The video of a YouTube link (youtu.be/ID, .../watch?v=ID, .../embed/ID), or null for other links. */
fun String.parseYoutubeLink(): AppUtils.YoutubeVideo? {
    val uri = Uri.parse(this)
    // Text without a host, such as a bare id, gives null; lowercasing lets "YouTu.be" match.
    val host = uri.host?.lowercase(Locale.ENGLISH) ?: return null
    val id = when {
        host == "youtu.be" || host.endsWith(".youtu.be") -> uri.pathSegments.firstOrNull()
        host == "youtube.com" || host.endsWith(".youtube.com") -> when (uri.pathSegments.firstOrNull()) {
            "watch" -> uri.getQueryParameter("v")
            "embed", "v", "shorts" -> uri.pathSegments.getOrNull(1)
            else -> null
        }
        else -> null
    }
    if (id.isNullOrBlank()) return null
    // A t of "30s" or "30" gives 30; a form the int parse rejects, such as "1m30s", gives 0.
    val seconds = uri.getQueryParameter("t")?.trimEnd('s')?.toIntOrNull() ?: 0
    return AppUtils.YoutubeVideo(id, seconds)
}
