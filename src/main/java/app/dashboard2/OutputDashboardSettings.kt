package app.dashboard2

import com.caltedor.android.model.dashboard.ChartSettings

/**
 * A structure class that holds the output of the LoadDashboardSettings class execute method.
 */
data class OutputDashboardSettings(
    val userAnalyticSettingList: List<ChartSettings>
)
