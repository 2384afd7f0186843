package app.dashboard2

import app.session.AppDataCache

/**
 * Parameter class for GetDashboardData.
 */
data class ParamGetDashboardData(
    val appIdentification: AppDataCache.AppIdentification,
    val includeInactive: Boolean = false
)
