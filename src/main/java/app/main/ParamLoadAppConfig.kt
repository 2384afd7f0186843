/*
 * Parameters for loading an app configuration, where a null appConfig makes
 * LoadLocalAppConfiguration fetch one.
 */
package app.main

import com.caltedor.android.model.AppConfiguration

data class ParamLoadAppConfig(
    val userId: String?,
    val clientId: Long?,
    val appId: String?,
    val reload: Boolean = false,
    val appConfig : AppConfiguration?=null
)
