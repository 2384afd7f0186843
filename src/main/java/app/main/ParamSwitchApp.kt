/*
 * Carries a user ID string together with an app identification.
 */
package app.main

import app.session.AppDataCache.AppIdentification

data class ParamSwitchApp(val userID: String, val appIdentification: AppIdentification)
