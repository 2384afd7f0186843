/*
 * Error raised when no app matches a client and app ID pair. Its message names both IDs.
 */
package com.caltedor.android.model

import app.session.AppDataCache

class AppIdentificationNotFound(val appIdentification: AppDataCache.AppIdentification) : ResourceLoadException("client ID : ${appIdentification.clientId}, app ID : ${appIdentification.appId}") {

}
