package app.database

import com.caltedor.android.model.dashboard.AnalyticLayoutConfiguration
import com.google.gson.reflect.TypeToken

// TypeToken for AnalyticLayoutConfiguration
class AnalyticLayoutConfigurationType : TypeToken<AnalyticLayoutConfiguration>()
