/*
 * Resolves and manages form views for the current app by combining rows stored through the DAO,
 * views resolved in memory from record keys, and a remote API. The read paths getForm, findForm,
 * getForms and searchForms use the user's preference entry to decide which view is marked
 * selected. getForm and findForm fall back to candidates from collectFormViewCandidates, and
 * getForm then falls back to a fixed fallback id. The write paths call the API first for Global
 * views and touch the DAO only after a successful response, while Local views go straight to the
 * DAO and AutoCreated views are rejected. Shared state comes from AppDataCache: the current app
 * identification, the current user, the field map and the user preferences.
 */
package app.repository

import api.FormViewApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.database.FormViewDao
import app.form.FieldUtils
import app.formview2.FormViewMappers
import app.session.AppDataCache
import app.ui.util.distinctById
import app.workflow.FormViewResolver
import app.workflow.RecordKey
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewCreationType
import com.caltedor.android.model.formview.FormViewServer
import kotlinx.coroutines.withContext

class FormViewRepoImpl constructor(
    private val formViewsApiService: FormViewApi, private val formViewDao: FormViewDao,
    private val formViewMappers: FormViewMappers, private val urlProvider: UrlProvider,
    private val formViewCreator: FormViewResolver
) : FormRepository {
    /**
     * Resolves in three stages: a stored row matching the preference, then an in-memory candidate
     * matching it, then getDefaultSelected. For example, with preference "v1", no stored row and a
     * candidate with id "v1", that candidate is returned as a copy marked selected.
     */
    override suspend fun getForm(appId: ApiEndpoint): FormView {
        val formViewId = appId.path
        // The endpoint path serves as the type id, and its preference value is the id of the
        // preferred view; a null or blank value skips the stored-row stage.
        val preferenceValue = getPreferenceValue(formViewId)
        if (!preferenceValue.isNullOrBlank()) {
            // A stored row found by the preferred id is returned with isSelected true.
            val selected = formViewDao.getDefault(preferenceValue)
            if (selected != null) {
                return formViewMappers.mapLocalToDomain(selected, true);
            }
        }

        // The SimpleEndpoint branch takes the app identification from AppDataCache rather than
        // from the endpoint itself.
        val appIdentification = when (appId) {
            is ApiEndpoint.SimpleEndpoint -> AppDataCache.currentAppIdentification
        }

        val formViewList = collectFormViewCandidates(appIdentification, formViewId)
        if (formViewList.isNotEmpty()) {
            val formViewIterator = formViewList.iterator()
            while (formViewIterator.hasNext()) {
                val currentFormView = formViewIterator.next()
                // The loop returns on the first candidate whose id equals the preference; without
                // a match, control falls through to getDefaultSelected.
                if (currentFormView.id == preferenceValue) {
                    return currentFormView.copy(isSelected = true)
                }
            }
        }

        // The endpoint path fills getDefaultSelected's appId parameter, and the preference value,
        // which may be null, fills its formViewId parameter.
        return getDefaultSelected(formViewId, preferenceValue)
    }

    override suspend fun getFormsForUser(appIdentification: AppDataCache.AppIdentification, userId: String): ArrayList<FormView> {

        try {
            // The request URL is built from the client id, the app id and the user id.
            val response =
                formViewsApiService.getFormViews(
                    urlProvider.buildUrl(
                        ApiRequest.FormViewsRequest(
                            appIdentification.clientId,
                            appIdentification.appId,
                            userId
                        )
                    )
                )
            // A non-success response is turned into an exception, which the catch block then
            // passes through convertNetworkSpecificException like any other failure.
            if (!response.isResponseSuccessful()) {
                throw response.toException()
            } else {
                val responses = response.result
                responses?.map {
                    formViewDao.delete(
                        formViewMappers.mapServerToLocal(
                            it,
                            appIdentification.appId
                        )
                    )
                }
                return arrayListOf()
            }
        } catch (e: Exception) {
            throw convertNetworkSpecificException(
                e
            )
        }
    }

    override suspend fun deleteFormById(formId: String) {
        // The id is forwarded unchanged to the DAO's deleteForApp.
        formViewDao.deleteForApp(formId)
    }

    override suspend fun insertForm(formView: FormView) {
        try {
            // The creation type decides whether the server is involved; only Global views make a
            // network call here.
            when (formView.creationType) {
                FormViewCreationType.Global -> {
                    val response = formViewsApiService.createFormView(
                        urlProvider.buildUrl(ApiRequest.FormViewsListRequest),
                        RequestMessage<FormViewServer>().also { requestMsg ->
                            requestMsg.request = formViewMappers.mapDomainToServer(formView)
                        }
                    )
                    // On a non-success response the DAO step is never reached, so local data stays
                    // unchanged.
                    if (!response.isResponseSuccessful()) {
                        throw response.toException()
                    } else {
                        formViewDao.delete(
                            formViewMappers.mapDomainToLocal(
                                formView
                            )
                        )
                    }
                }

                FormViewCreationType.Local -> {
                    formViewDao.delete(
                        formViewMappers.mapDomainToLocal(
                            formView
                        )
                    )
                }

                FormViewCreationType.AutoCreated -> {
                    // This rejection is also routed through convertNetworkSpecificException by the
                    // surrounding catch.
                    throw IllegalArgumentException("auto created form view can not be saved")
                }
            }
        } catch (e: Exception) {
            throw convertNetworkSpecificException(
                e
            )
        }
    }

    override suspend fun getForms(appIdentification: AppDataCache.AppIdentification): ArrayList<FormView> {
        // Each stored row is compared with the preference for its own typeId, so rows of different
        // types can each come back selected. For example, with row A of type t1 preferred for t1
        // and row B of type t2 preferred for t2, both are selected.
        val selected = formViewDao.getByAppId(appIdentification.appId).map {
            val defaultSelectedValue = getPreferenceValue(it.typeId)
            formViewMappers.mapLocalToDomain(it,
                if (!defaultSelectedValue.isNullOrBlank()) {
                    it.id == defaultSelectedValue
                } else {
                    false
                })
        }
        return distinctById(
            ArrayList(selected),
        )
    }

    override suspend fun findForm(appId: String, formViewId: String): FormView? {
        // Both lookups run on the IO dispatcher.
        return withContext(AppDispatchers.ioDispatcher) {
            /**
             * ------------------------STEP 1 : check In Local ----------------------------------
             * */
            formViewDao.getDefault(formViewId)?.let {
                // A stored row is selected only when its id equals the preference for its typeId;
                // a stored row is returned even when it is not selected.
                val defaultSelectedValue = getPreferenceValue(it.typeId)
                return@withContext formViewMappers.mapLocalToDomain(it, it.id == defaultSelectedValue)
            }

            /**
             * --------------------- STEP 2 : Resolve in memory -----------------------------------
             * */

            collectFormViewCandidates(AppDataCache.currentAppIdentification, appId)
                .filter { it.id == formViewId }
                .map { it.copy(isSelected = true) }
                .firstOrNull()
        }
    }

    override suspend fun deleteForm(formView: FormView) {
        try {
            when (formView.creationType) {
                FormViewCreationType.Global -> {
                    val response = formViewsApiService.deleteFormView(urlProvider
                        .buildUrl(ApiRequest
                            .DeleteFormViewRequest(formView.id)))
                    // Local rows are removed only after the server confirms the delete; a failure
                    // leaves them in place.
                    if (!response.isResponseSuccessful()) {
                        throw response.toException()
                    } else {
                        // deleteByTypeId receives the view's own id.
                        formViewDao.deleteByTypeId(formView.id)
                    }
                }

                FormViewCreationType.Local -> {
                    formViewDao.deleteByTypeId(formView.id)
                }

                FormViewCreationType.AutoCreated -> {
                    // AutoCreated views are rejected before any network or DAO work.
                    throw IllegalArgumentException("auto created form view can not be deleted")
                }
            }
        } catch (e: Exception) {
            throw convertNetworkSpecificException(
                e
            )
        }
    }

    override suspend fun searchForms(appIdentification: AppDataCache.AppIdentification, formViewId: String): ArrayList<FormView> {
        val localDbItems = formViewDao.getByAppAndType(appIdentification.appId, formViewId)
        // A single preference lookup sets the selected flag for both the candidate and stored-row
        // sources; a null or blank value leaves every flag false.
        val defaultSelectedValue = getPreferenceValue(formViewId)

        val appDataCacheFormViews = collectFormViewCandidates(appIdentification, formViewId)
            .map {
                it.copy(
                    isSelected = if (!defaultSelectedValue.isNullOrBlank()) {
                        it.id == defaultSelectedValue
                    } else {
                        false
                    }
                )
            }

        // Only the in-memory candidates pass through distinctById.
        val result = ArrayList(
            distinctById(
                ArrayList(appDataCacheFormViews)
            )
        )

        val localDbFormViews = localDbItems.map {
            formViewMappers.mapLocalToDomain(
                it,
                if (!defaultSelectedValue.isNullOrBlank())
                    it.id == defaultSelectedValue
                else
                    false
            )
        }

        // The result lists candidates first, then stored rows for the app and type, with no
        // deduplication across the two groups.
        val list = java.util.ArrayList<FormView>()
        list.addAll(result)
        list.addAll(localDbFormViews)

        return list
    }

    override suspend fun updateForm(formView: FormView) {
        try {
            // The server update comes first, and the local insert at the next step happens only
            // after a successful response.
            val response = formViewsApiService.updateFormView(
                urlProvider
                    .buildUrl(ApiRequest.UpdateFormViewRequest(formView.id)),
                RequestMessage<FormViewServer>().also { requestMsg ->
                    requestMsg.request = formViewMappers.mapDomainToServer(formView)
                }
            )
            if (!response.isResponseSuccessful()) {
                throw response.toException()
            } else {
                formViewDao.insert(
                    formViewMappers.mapDomainToLocal(formView)
                )
            }
        } catch (e: Exception) {
            throw convertNetworkSpecificException(
                e
            )
        }
    }

    /**
     * Always resolves a created view and an app view for the current user. A third, pivot view is
     * added only when the field map for this app and type holds a plain-text field, so the list
     * has two or three entries.
     */
    suspend fun collectFormViewCandidates(
        appIdentification: AppDataCache.AppIdentification,
        formViewId: String
    ): ArrayList<FormView> {
        val formViews = ArrayList<FormView>()

        /**
         * --------------------------STEP 1: CreatedRecordKey, AppRecordKey ------------------------------
         * */

        val userId = AppDataCache.currentUser!!.id

        val createdView = formViewCreator.resolveFormView(
            RecordKey.CreatedRecordKey(
                appId = appIdentification.appId,
                typeId = formViewId,
                createdBy = userId
            )
        )

        val appView = formViewCreator.resolveFormView(
            RecordKey.AppRecordKey(
                appId = appIdentification.appId,
                typeId = formViewId,
                createdBy = userId
            )
        )

        formViews.add(createdView)
        formViews.add(appView)

        /**
         *
         * -------------------------- STEP 2: PivotRecordKey -----------------------------------
         */

        val fields =
            (AppDataCache.uiFieldMap
                .get(appIdentification)
                ?.get(formViewId)
                ?: hashMapOf())
                .values

        // Which plain-text field counts as first follows the map's iteration order. A missing app
        // or type entry yields an empty map, so no pivot view is added.
        val firstPlainTextField =
            fields.firstOrNull { field ->
                FieldUtils.isPlainTextField(field)
            }

        // The pivot key carries the normalized field name rather than the field object.
        firstPlainTextField?.let { field ->
            formViews.add(
                formViewCreator.resolveFormView(
                    RecordKey.PivotRecordKey(
                        appId = appIdentification.appId,
                        typeId = formViewId,
                        createdBy = userId,
                        pivotField = FieldUtils.normalizeFieldName(field)
                    )
                )
            )
        }

        // The order is created view, app view, then the optional pivot view.
        return formViews
    }

    /**
     * A stored row found by this id is returned with isSelected false. Only the resolved
     * fallback is marked as the default.
     */
    suspend fun getDefaultSelected(appId: String, formViewId: String?): FormView {
        // The type id passed in is looked up directly as a stored row id.
        val result = formViewDao.getById(appId)
        if (result != null)
            return formViewMappers.mapLocalToDomain(result, false)

        // A null preference is replaced by the same fixed id that getDefaultSelectedFormView uses
        // as its last resort.
        return getDefaultSelectedFormView(
            AppDataCache.currentAppIdentification,
            appId,
            formViewId ?: "65da795e-a2ef-4c4f-bccf-a3020ee2cc9d"
        ).copy(isSelected = true)
    }

    /**
     * Searches the candidates for the requested id and then for the fixed fallback id. The !!
     * throws a NullPointerException when neither id is among the candidates.
     */
    suspend fun getDefaultSelectedFormView(appIdentification: AppDataCache.AppIdentification, appId: String, id: String): FormView {
        val formViewCandidates = collectFormViewCandidates(appIdentification, appId)
        return formViewCandidates.find { it.id == id }
            ?: formViewCandidates.find { it.id == "65da795e-a2ef-4c4f-bccf-a3020ee2cc9d" }!!
    }

    fun getPreferenceValue(formViewId: String): String? {
        // Scans the current app's preference list for the first entry with this itemId and
        // preferenceItemType 1, and returns its itemValue. The result is null when the app has no
        // list or no entry matches. The current app is used even when a caller passed a different
        // app identification.
        return AppDataCache.userPreferencesMap.get(AppDataCache.currentAppIdentification)
            ?.find { it.itemId == formViewId && it.preferenceItemType == 1 }
            ?.itemValue
    }
}
