package app.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.ItemKeyedDataSource
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import api.CalteDorApi
import api.MarketplaceApi
import api.requests.ApiRequest
import api.requests.TemplateRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.toException
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.paging.ResponseMeta as LoadState
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.workflow.AppExecutors
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.isServerError
import com.caltedor.android.model.marketplace.AppTemplate
import com.caltedor.android.model.marketplace.MyTemplate
import com.caltedor.android.model.marketplace.ParamGetTemplateDetails
import com.caltedor.android.model.marketplace.ParamInstallTemplate
import com.caltedor.android.model.marketplace.Review
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

class MarketPlaceRepoImp(
    private val api: MarketplaceApi,
    private val installApi: CalteDorApi,
    private val urlBuilder: UrlProvider
) : TemplateService {

    private val job  = SupervisorJob()
    internal val scope = CoroutineScope(AppDispatchers.ioDispatcher + job)
    internal val downloadList = arrayListOf<App.DownloadRequest>()




    suspend fun fetchTemplatesPage(isRefresh: Boolean , templateQuery : String,
                                           itemsCount: MutableLiveData<Int>,
                                           loadCallback: ItemKeyedDataSource.LoadCallback<AppTemplate> , loadState : MutableLiveData<LoadState>, pageNumber : Int){
        // The same LoadState(isRefresh, count, status) shape is posted on every path: status 4
        // before the request, 0 with the item count on success, 1 for an unsuccessful response or
        // server error, 2 for any other exception.
        loadState.postValue(LoadState(isRefresh, 0 , 4))
        try {

            // Pages are requested 100 at a time, matching the page size and initial load size in
            // the config of getAllPagedTemplates.
            val url = urlBuilder.buildUrl(TemplateRequest.TemplatesByUserRequest(pageNumber,100, templateQuery))
            val response =  api.getAppTemplates(url)

            if(response.success) {
                val size = response.result?.Data?.size?: 0
                itemsCount.postValue(size)
                // The callback is invoked on every path, with an empty list on failure, so the
                // paged source always receives a result for the page.
                loadCallback.onResult(response.result?.Data?: arrayListOf())
                loadState.postValue(LoadState(isRefresh, size , 0))

            }
            else {
                itemsCount.postValue(0)
                loadCallback.onResult(arrayListOf())
                loadState.postValue(LoadState(isRefresh, 0 , 1))

            }
        } catch (ex: Exception) {
            // Server errors share status 1 with an unsuccessful response; other exceptions, such
            // as connectivity failures, get status 2.
            val loadStateValue =  if (ex.isServerError()) 1 else 2
            itemsCount.postValue(0)
            loadCallback.onResult(arrayListOf())
            loadState.postValue(LoadState(isRefresh, 0 , loadStateValue))

        }
    }

    suspend fun fetchReviewsPage(isRefresh: Boolean , templateId : String,
                                         itemsCount: MutableLiveData<Int>,
                                         loadCallback: ItemKeyedDataSource.LoadCallback<Review> , loadState : MutableLiveData<LoadState>, pageNumber : Int){
        loadState.postValue(LoadState(isRefresh, 0 , 4))
        try {
            // Reviews are requested 20 per page, matching the review paging config below.
            val url = urlBuilder.buildUrl(TemplateRequest.ReviewsByTemplateRequest(pageNumber, 20, templateId))
            val response =  api.getReviews(url)
            if(response.success) {
                val size = response.result?.Data?.size?: 0
                itemsCount.postValue(size)
                loadCallback.onResult(response.result?.Data?: arrayListOf())
                loadState.postValue(LoadState(isRefresh, size , 0))

            }
            else {
                itemsCount.postValue(0)
                loadCallback.onResult(arrayListOf())
                loadState.postValue(LoadState(isRefresh, 0 , 1))
            }
        } catch (ex: Exception) {
            val loadStateValue =  if (ex.isServerError()) 1 else 2
            itemsCount.postValue(0)
            loadCallback.onResult(arrayListOf())
            loadState.postValue(LoadState(isRefresh, 0 , loadStateValue))
        }
    }





    /**
     * Builds a paged list whose first and later pages go through the loader functions; the
     * returned PagedResponse pairs that list with the LiveData all loads post their state to.
     */
    override suspend fun getAllPagedTemplates(query: String) = withContext(AppDispatchers.ioDispatcher) {

        val loadState = MutableLiveData<LoadState>()
        val firstPageFunction = TemplatePagedLoaderFunction(this@MarketPlaceRepoImp, query, loadState)
        val afterFunction = TemplatesLoadAfterFunction(this@MarketPlaceRepoImp, query, loadState)
        val sourceFactory = PagedItemSourceFactory(firstPageFunction, afterFunction, null)
        // Page size 100, prefetch distance 50, placeholders off, initial load 100, unbounded max
        // size: a new page is requested when the user comes within 50 items of the end.
        val config =  Config(100,50,false,100,Int.MAX_VALUE)
        val pagedList = LivePagedListBuilder(sourceFactory, config)
            .setFetchExecutor(AppExecutors.mainThread).build()

        PagedResponse(pagedList, loadState)
    }



    override suspend fun installFromMarketPlace(requestData : ParamInstallTemplate): Result<String> {
        return try {
            val messageRequest = RequestMessage<ParamInstallTemplate>()
            messageRequest.request = requestData
            // A fresh install sends an empty appId; an update keeps whatever appId the request
            // already carries.
            if(!requestData.isUpdate) messageRequest.appId = ""
            val url = urlBuilder.buildUrl(ApiRequest.InstallTemplateRequest)
            val response =  installApi.installTemplate(url, messageRequest)
            val result = if (response.success) {
                // A successful response with no result body still counts as success, with an empty
                // string.
                SuccessResult(response.result?: "")
            } else {
                ErrorResult(response.toException())
            }
            result
        } catch (ex: Exception) {
            ErrorResult(ex.convertNetworkSpecificException())
        }
    }

    override suspend fun getLatestTemplateVersion(templateId : String): Result<String> {
        return try {
            val url = urlBuilder.buildUrl(TemplateRequest.LatestTemplateVersionRequest(templateId))
            val response =  api.getLatestVersion(url)
            val result = if (response.success) {
                SuccessResult(response.result?.VersionCode ?: "0.0.0.0")
            } else {
                ErrorResult(response.toException())
            }
            result
        }
        catch (ex : Exception) {
            ErrorResult(ex.convertNetworkSpecificException())
        }
    }

    override suspend fun getTemplateDetails(requestData: ParamGetTemplateDetails): Result<AppTemplate> {
        return try {
            val url = urlBuilder.buildUrl(TemplateRequest.TemplateDetailsRequest(requestData.templateId, requestData.userId))
            val response =  api.getAppTemplate(url)

            val result = if (response.success) {
                // A successful response with a null result throws here; the catch below then turns
                // it into an ErrorResult.
                SuccessResult(response.result!!)
            } else {
                ErrorResult(response.toException())
            }
            result
        } catch (ex: Exception) {
            ErrorResult(ex.convertNetworkSpecificException())

        }
    }

    override suspend fun getReviewsByTemplate(templateId: String) = withContext(AppDispatchers.ioDispatcher){

        val loadState = MutableLiveData<LoadState>()
        val firstPageFunction = ReviewsLoadInitFunction(this@MarketPlaceRepoImp, templateId, loadState)
        val afterFunction = ReviewsLoadAfterFunction(this@MarketPlaceRepoImp, templateId, loadState)
        val sourceFactory = PagedItemSourceFactory(firstPageFunction, afterFunction, null)
        // Page size 20, prefetch distance 10, no placeholders, initial load 20, unbounded max
        // size.
        val config =  Config(20,10,false,20,Int.MAX_VALUE)
        val pagedList = LivePagedListBuilder(sourceFactory, config)
            .setFetchExecutor(AppExecutors.mainThread).build()

        PagedResponse(pagedList, loadState)
    }

    override suspend fun getMyTemplates(userId : Long): Result<ArrayList<MyTemplate>> {
        return try {
            val url = urlBuilder.buildUrl(TemplateRequest.TemplatesBySellerRequest(userId))
            val response =  api.getMyTemplates(url)

            val result = if (response.success) {
                // A missing list on success becomes an empty list, so callers never see null.
                SuccessResult(response.result?: arrayListOf<MyTemplate>())
            } else {
                ErrorResult(response.toException())
            }
            result

        } catch (ex: Exception) {
            ErrorResult(ex.convertNetworkSpecificException())
        }
    }
}
