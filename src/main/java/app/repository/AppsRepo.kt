package app.repository

import app.session.AppDataCache

/** The user's apps on the server. */
interface AppsRepo {
    /** Deletes the app on the server and then locally. */
    suspend fun deleteApp(appKey: AppDataCache.AppIdentification)
}
