package app.util

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import app.event.SuccessResult
import app.workflow.AppUtils
import com.caltedor.android.R
import com.caltedor.android.model.BiometricRequest
import com.caltedor.android.model.MatchingInfo
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.UIField
import com.caltedor.android.model.cloudabis.MatchingData
import com.caltedor.android.model.createBiometricRequest
import app.ui.state.ContentItem
import dagger.android.AndroidInjection
import java.math.BigDecimal
import kotlin.system.exitProcess

/**
 * Helpers for screens and app components: Dagger injection of components that have no Dagger base
 * class, theme colours, sizes, permissions, connectivity, phone and message intents, query and
 * URL text, and small value helpers.
 */
object ActivityWindowHelper {

    /** Network a device is connected through. */
    enum class NetworkType { WIFI, CELLULAR, ETHERNET, OTHER }

    @JvmStatic
    fun attach(receiver: BroadcastReceiver, context: Context) = AndroidInjection.inject(receiver, context)

    @JvmStatic
    fun attachTo(service: Service) = AndroidInjection.inject(service)

    @JvmStatic
    fun initialize(service: Service) = AndroidInjection.inject(service)

    @JvmStatic
    fun setUpWindow(activity: Activity) = AndroidInjection.inject(activity)

    @JvmStatic
    fun getPrimaryColor(context: Context): Int = AppUtils.getColorPrimary(context)

    @JvmStatic
    fun getColor(context: Context): Int = AppUtils.getColorPrimary(context)

    @JvmStatic
    fun getSelectedTextColor(context: Context): Int = AppUtils.getColorPrimary(context)

    @JvmStatic
    fun getAddFloatingButtonColor(context: Context): Int = AppUtils.getColorAccent(context)

    @JvmStatic
    fun getTextColor(context: Context): Int = ContextCompat.getColor(context, R.color.default_text_color)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    @JvmStatic
    fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

    /** Narrow windows show lists in one column. */
    @JvmStatic
    fun useListLayout(context: Context): Boolean = context.resources.configuration.screenWidthDp < 600

    /** Whether the search filter is switched on in the app's default shared preferences ("filter_enabled"). */
    @JvmStatic
    fun isFilterEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("filter_enabled", false)

    @JvmStatic
    fun useSingleColumn(context: Context): Boolean = context.resources.configuration.screenWidthDp < 600

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun checkGranted(context: Context, permission: String): Boolean = hasPermission(context, permission)

    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getConnectedNetworkType(context: Context): NetworkType? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return null
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
            else -> NetworkType.OTHER
        }
    }

    @JvmStatic
    fun dial(context: Context, phoneNumber: String?) {
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber.orEmpty()}")))
    }

    @JvmStatic
    fun openDialer(context: Context, phoneNumber: String?) = dial(context, phoneNumber)

    @JvmStatic
    fun openMessenger(context: Context, phoneNumber: String?) {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${phoneNumber.orEmpty()}")))
    }

    @JvmStatic
    fun openWhatsApp(context: Context, phoneNumber: String?) {
        val digits = phoneNumber.orEmpty().filter { it.isDigit() }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
    }

    /** Starts the app again from its launcher screen in a new task and ends this process. */
    @JvmStatic
    fun restartApp(activity: Activity): Nothing {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
        activity.finishAffinity()
        exitProcess(0)
    }

    /** Joins two search queries; a blank one adds nothing. */
    @JvmStatic
    fun combine(query: String?, other: String?): String = when {
        query.isNullOrBlank() -> other.orEmpty()
        other.isNullOrBlank() -> query
        else -> "($query) AND ($other)"
    }

    @JvmStatic
    fun combineQueries(query: String?, other: String?): String = combine(query, other)

    /** The URL without surrounding blanks and trailing slashes. */
    @JvmStatic
    fun buildUrl(url: String): String = url.trim().trimEnd('/')

    @JvmStatic
    fun normalizeUrl(url: String): String = url.trim().trimEnd('/')

    /** Whether the section holds more records than the ones loaded into it. */
    @JvmStatic
    fun hasMoreChildren(item: ContentItem.ChildTabs): Boolean =
        item.itemCount > ((item.recordList as? SuccessResult)?.data?.size ?: 0)

    @JvmStatic
    fun hasMoreForms(item: ContentItem.LinkedForms): Boolean =
        item.itemCount > ((item.recordList as? SuccessResult)?.data?.size ?: 0)

    @JvmStatic
    fun shouldShowSeeAll(item: ContentItem.LinkedForms): Boolean = hasMoreForms(item)

    /** Whether the role privilege holds every one of the flags. */
    @JvmStatic
    fun hasPrivilege(privilege: RecordRolePrivilege?, vararg flags: Int): Boolean =
        privilege != null && flags.all { privilege.PrivilegeCodes and it == it }

    /** The chips of a stored value: one for a single-value field, else the comma-separated parts. */
    @JvmStatic
    fun splitValues(value: String, singleValue: Boolean): ArrayList<String> =
        if (singleValue) arrayListOf(value)
        else value.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toCollection(ArrayList())

    /** The typed text as the field's data type holds it: whole number, decimal or text. */
    @JvmStatic
    fun parseValue(text: String, uiField: UIField): Any = when (uiField.dataType) {
        6 -> text.trim().toLong()
        3 -> BigDecimal(text.trim())
        else -> text
    }

    @JvmStatic
    fun createBiometricRequest(info: MatchingInfo, data: MatchingData<*>): BiometricRequest =
        info.createBiometricRequest(data)
}
