/*
 * Holds the parameters of a chart-data request. The secondary constructor fills them from a
 * ChartSettings, a numeric client id and a user id.
 */
package com.caltedor.android.model.dashboard

import java.util.HashMap

data class ChartDataRequest(
    var SettingsId: String? = null,
    var ForDashBoard: Boolean = true,
    var AppId: String? = null,
    var ClientId: Long = 0,
    var ClientIDString: String? = null,
    var UserId: String? = null,
    var UserAssociatedEntityTypeId: String? = null,
    var UserAssociatedEntityId: String? = null,
    var DataFilterQueries: List<DataFilterParameter>? = null,
    var Variables: HashMap<String, String>? = null
) {

    /**
     * Passes clientID both as a Long and as its decimal string. The user-associated entity fields
     * and DataFilterQueries stay null.
     */
    constructor(
        settings: ChartSettings,
        clientID: Long,
        userID: String,
        variables: HashMap<String, String>? = null
    ) : this(
        settings.id,
        settings.forDashboard,
        settings.appID,
        clientID,
        clientID.toString(),
        userID,
        Variables = variables
    )

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and it
     * starts at -1.
     */
    var chartType = -1;
}
