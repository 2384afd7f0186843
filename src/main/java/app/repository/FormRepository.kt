/*
 * Declares suspending operations on form views. They list forms for an app identification,
 * optionally narrowed by component or query, and find, fetch, insert, update and delete single
 * forms. Every member suspends, so callers need a coroutine.
 */
package app.repository

import app.session.AppDataCache
import com.caltedor.android.model.formview.FormView
import java.util.ArrayList

interface FormRepository {
    suspend fun getFormsForUser(
        appIdentification: AppDataCache.AppIdentification,
        componentId: String
    ): ArrayList<FormView>

    suspend fun getForms(
        appIdentification: AppDataCache.AppIdentification
    ): ArrayList<FormView>


    suspend fun searchForms(
        appIdentification: AppDataCache.AppIdentification,
        query: String
    ): ArrayList<FormView>

    suspend fun deleteFormById(pk: String)
    suspend fun updateForm(formView: FormView)
    suspend fun insertForm(formView: FormView)

    /**
     * Returns null when nothing matches, whereas getForm has a non-null result.
     */
    suspend fun findForm(
        pk: String,
        fk: String
    ): FormView?

    suspend fun getForm(apiEndpoint: ApiEndpoint): FormView
    suspend fun deleteForm(formView: FormView)
}
