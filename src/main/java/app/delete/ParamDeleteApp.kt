/*
 * Input to DeleteApp: which app, and whether appsRepo.onEvent is called.
 */
package app.delete

import app.session.AppDataCache.AppIdentification

data class ParamDeleteApp(val appIdentification: AppIdentification, val deleteFromServer: Boolean)
