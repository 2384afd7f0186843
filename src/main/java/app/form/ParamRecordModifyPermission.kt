/*
 * Pairs the app identification with the form schema whose record rights are checked.
 */
package app.form

import app.session.AppDataCache
import com.caltedor.android.model.UISchema

data class ParamRecordModifyPermission(
    val appIdentification: AppDataCache.AppIdentification,
    val form: UISchema
)
