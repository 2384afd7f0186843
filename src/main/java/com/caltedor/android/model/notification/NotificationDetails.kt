/*
 * Gson fills a notification's record, schema type and display name from matching JSON keys; AppId
 * and ClientId can be set afterwards, and Serializable lets the object travel through Java
 * serialization.
 */
package com.caltedor.android.model.notification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class NotificationDetails(
    @SerializedName("RecordId") val recordID: String?,
    @SerializedName("SchemaTypeId") val schemaTypeId: String?,
    @SerializedName("SchemaType") val schemaType: Int,
    @SerializedName("DisplayName") val displayName: String?
) : Serializable {
    @SerializedName("AppId")
    var appId: String? = null

    @SerializedName("ClientId")
    var clientId: Long? = 0

}
