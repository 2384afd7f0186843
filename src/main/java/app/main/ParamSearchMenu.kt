/*
 * Input for loadSearchMenu; showGroup false skips reading the grouping preference.
 */
package app.main

import app.session.AppDataCache.AppIdentification

data class ParamSearchMenu (
    val appIdentification: AppIdentification,
    val showGroup: Boolean = false
)
