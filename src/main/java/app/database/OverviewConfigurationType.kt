/*
 * Gson TypeToken subclass whose type describes OverviewConfiguration for JSON parsing calls.
 */
package app.database

import com.caltedor.android.model.details.OverviewConfiguration
import com.google.gson.reflect.TypeToken

class OverviewConfigurationType : TypeToken<OverviewConfiguration>()
