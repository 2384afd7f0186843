package app.database

import androidx.room.TypeConverter
import app.ui.util.normalizeRuleValues
import app.workflow.AppUtils
import app.workflow.GsonConfig
import com.caltedor.android.model.Reminder
import com.caltedor.android.model.RoutingUrls
import com.caltedor.android.model.Subscription
import com.caltedor.android.model.formview.FormPermissionServer
import com.caltedor.android.model.formview.ViewDefinitionServer
import com.google.gson.reflect.TypeToken
import java.util.Date

class Converters {
    @TypeConverter
    fun timestampToDate(value: Long?): Date? {
        // Zero is read as no date, so a stored 0 comes back as null instead of the epoch.
        return if (value == null || value == 0L) null else Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        // A null date stays null and does not become 0, even though 0 also reads back as null.
        return date?.time
    }

    @TypeConverter
    fun jsonToHashMap(jsonMap: String?): HashMap<String, Any>? {
        if (AppUtils.isBlank(jsonMap)) {
            return null
        }
        // Every converter uses the same getGson(989, false) instance settings.
        val gson = GsonConfig.getGson(989, false)
        val type = object : TypeToken<HashMap<String, Any>>() {}.type
        return gson.fromJson(jsonMap, type)
    }

    @TypeConverter
    fun remindersToJson(reminders: ArrayList<Reminder>?): String? {
        return if (reminders == null) null else GsonConfig.getGson(989, false).toJson(reminders, object : TypeToken<ArrayList<Reminder>>() {}.type)
    }

    @TypeConverter
    fun formPermissionsToJson(formPermissions: ArrayList<FormPermissionServer>?): String? {
        // Empty lists are stored as null, so after a round trip they read back as null, not empty.
        return if (formPermissions == null || formPermissions.isEmpty()) null else GsonConfig.getGson(989, false).toJson(formPermissions, object : TypeToken<ArrayList<FormPermissionServer>>() {}.type)
    }

    @TypeConverter
    fun stringListToJson(reminders: ArrayList<String>?): String? {
        return if (reminders == null) null else GsonConfig.getGson(989, false).toJson(reminders, object : TypeToken<ArrayList<String>>() {}.type)
    }

    /**
     * Takes a non-null String, so Room must not pass a null column to this converter.
     */
    @TypeConverter
    fun jsonToReminders(value: String): ArrayList<Reminder>? {
        return if (AppUtils.isBlank(value)) null else GsonConfig.getGson(989, false).fromJson<ArrayList<Reminder>>(value, object : TypeToken<ArrayList<Reminder>>() {}.type)
    }

    @TypeConverter
    fun jsonToStringList(json: String?): ArrayList<String>? {
        return if (AppUtils.isBlank(json)) null else GsonConfig.getGson(989, false).fromJson<ArrayList<String>>(json, object : TypeToken<ArrayList<String>>() {}.type)
    }

    @TypeConverter
    fun jsonToFormPermissions(json: String?): ArrayList<FormPermissionServer>? {
        return if (json.isNullOrBlank()) null else GsonConfig.getGson(989, false).fromJson<ArrayList<FormPermissionServer>>(json, object : TypeToken<ArrayList<FormPermissionServer?>?>() {}.type)
    }

    @TypeConverter
    fun jsonToRoutingUrls(json: String?): RoutingUrls? {
        return if (json.isNullOrBlank()) null else GsonConfig.getGson(989, false).fromJson(json, object : TypeToken<RoutingUrls?>() {}.type)
    }

    @TypeConverter
    fun jsonToSubscription(json: String?): Subscription? {
        return if (AppUtils.isBlank(json)) null else GsonConfig.getGson(989, false).fromJson(json, Subscription::class.java)
    }

    @TypeConverter
    fun jsonToViewDefinition(json: String?): ViewDefinitionServer? {
        return if (json.isNullOrBlank()) null else {
            val viewDefinitionServer: ViewDefinitionServer = GsonConfig.getGson(989, false).fromJson(json, object : TypeToken<ViewDefinitionServer>() {}.type)
            // Normalizes the filter rule set on every read, so callers receive it already
            // normalized.
            viewDefinitionServer.filterConfiguration?.normalizeRuleValues()
            viewDefinitionServer
        }
    }

    @TypeConverter
    fun subscriptionToJson(subscription: Subscription?): String {
        // Null is stored as an empty string, which jsonToSubscription reads back as null when
        // isBlank treats "" as blank.
        return if (subscription == null) "" else GsonConfig.getGson(989, false).toJson(subscription, Subscription::class.java)
    }
}
