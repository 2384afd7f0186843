/*
 * Wraps retrieval of form views for an app as a suspend function taking a coroutine scope, which
 * it ignores; the result is untyped.
 */
package app.main

import app.formview3.RetrieveFormViewsParam
import app.session.AppDataCache.AppIdentification
import kotlinx.coroutines.CoroutineScope

class ResultFormViewListAsync(
    private val loader: MainDataLoader,
    private val appIdentification: AppIdentification,
    private val config: ParamLoadAppConfig
) : suspend (CoroutineScope) -> Any? {
    /**
     * userId must be set in config, or the !! throws NullPointerException before retrieval starts.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        loader.retrieveFormViews.execute(
            RetrieveFormViewsParam(
                appIdentification = appIdentification,
                userID = config.userId!!
            )
        )
}
