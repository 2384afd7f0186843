/*
 * Describes one change to a form view within an app. The sealed base carries the app
 * identification and view ID, and the subclasses mark an update, a creation or a removal.
 */
package app.formview3

import app.session.AppDataCache
import com.caltedor.android.model.formview.FormView

sealed class FormViewChange(
    val appIdentification: AppDataCache.AppIdentification,
    val formViewID: String
) {
    class FormViewUpdate(
        ident: AppDataCache.AppIdentification,
        formViewID: String,
        val formView: FormView
    ) : FormViewChange(ident, formViewID)

    class FormViewCreation(
        ident: AppDataCache.AppIdentification,
        formViewID: String,
        val formView: FormView
    ) : FormViewChange(ident, formViewID)

    /**
     * Removal carries only the identifying pair; the update and creation variants also carry the
     * new FormView.
     */
    class FormViewRemoval(
        ident: AppDataCache.AppIdentification,
        formViewID: String,
    ) : FormViewChange(ident, formViewID)
}
