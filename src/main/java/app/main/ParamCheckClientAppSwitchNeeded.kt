/*
 * Bundles a User with an AppIdentification into one parameter object.
 */
package app.main

import app.session.AppDataCache
import com.caltedor.android.model.User

data class ParamCheckClientAppSwitchNeeded(
    val user: User, val appIdentification: AppDataCache.AppIdentification
)
