package app.dashboard2

/**
 * Parameter class for LoadDashboardSettings.
 */
data class ParamLoadDashboardSettings(
    val loadFromServer: Boolean,
    val userId: String,
    val appId: String, // Need for loading from either server or database
    val includeInactive: Boolean = true  // whether we need to include de-active charts settings.
)
