/*
 * Gives the tab-layout builder the record view details, the app, the form, optional permitted
 * child forms and the schedule flag.
 */
package app.details

import app.session.AppDataCache.AppIdentification
import app.ui.controls.ParamViewDetails
import com.caltedor.android.model.UISchema

data class ParamGetTabLayoutViewData(
    val paramViewDetails: ParamViewDetails,
    val appIdentification: AppIdentification,
    val form: UISchema,
    val permittedChildForms: ArrayList<UISchema>?,
    val scheduledEnabled: Boolean
)
