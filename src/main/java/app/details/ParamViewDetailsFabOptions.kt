/*
 * Carries the app identity and form schema for detail floating-button options.
 */
package app.details

import app.session.AppDataCache.AppIdentification
import com.caltedor.android.model.UISchema

data class ParamViewDetailsFabOptions(
    val appIdentification: AppIdentification,
    val schema: UISchema
)
