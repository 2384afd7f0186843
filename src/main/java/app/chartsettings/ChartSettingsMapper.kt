/*
 * Converts chart settings in two steps: server settings become a stored row tagged with an app id,
 * and a stored row becomes the domain model. The class holds the two conversion functions, which
 * default to the two mapper objects below, so either step can be replaced by passing another
 * function of the same shape.
 */
package app.chartsettings

import com.caltedor.android.model.dashboard.ChartSettings
import com.caltedor.android.model.dashboard.ChartSettingsLocal
import com.caltedor.android.model.dashboard.ChartSettingsServer

/** Maps chart settings from the server shape to the stored row, and from the stored row to the domain model. */
class ChartSettingsMapper(
    private val serverToLocal: (ChartSettingsServer, String) -> ChartSettingsLocal = ChartSettingsServerToLocalMapper,
    private val localToDomain: (ChartSettingsLocal) -> ChartSettings = ChartSettingsLocalToDomainMapper
) {
    /**
     * Hands both values to serverToLocal; appId is how the stored row is tied to an app.
     */
    fun mapChartSettingsServerToLocal(server: ChartSettingsServer, appId: String): ChartSettingsLocal =
        serverToLocal(server, appId)

    fun mapChartSettingsLocalToDomain(local: ChartSettingsLocal): ChartSettings = localToDomain(local)
}

/** The server's settings stored under the given app id, which the server shape lacks. */
object ChartSettingsServerToLocalMapper : (ChartSettingsServer, String) -> ChartSettingsLocal {
    /**
     * Copies each field by its own name; isCustom and forReport are kept in the stored row.
     */
    override fun invoke(server: ChartSettingsServer, appId: String): ChartSettingsLocal = ChartSettingsLocal(
        id = server.id,
        appID = appId,
        title = server.title,
        sequenceNo = server.sequenceNo,
        isActive = server.isActive,
        chartType = server.chartType,
        forDashboard = server.forDashboard,
        isCustom = server.isCustom,
        forReport = server.forReport,
        layoutConfiguration = server.layoutConfiguration,
        filterConfiguration = server.filterConfiguration,
        applyCurrentUserFilter = server.applyCurrentUserFilter,
        sourceId = server.sourceId
    )
}

/**
 * Builds the domain model from a stored row, carrying every field across except isCustom and
 * forReport, which ChartSettings is not given, so those two stop at the stored row.
 */
object ChartSettingsLocalToDomainMapper : (ChartSettingsLocal) -> ChartSettings {
    override fun invoke(local: ChartSettingsLocal): ChartSettings = ChartSettings(
        id = local.id,
        appID = local.appID,
        title = local.title,
        sequenceNo = local.sequenceNo,
        chartType = local.chartType,
        forDashboard = local.forDashboard,
        layoutConfiguration = local.layoutConfiguration,
        isActive = local.isActive,
        filterConfiguration = local.filterConfiguration,
        applyCurrentUserFilter = local.applyCurrentUserFilter,
        sourceId = local.sourceId
    )
}
