/*
 * Fetches, uploads and deletes cloud files through the network API, and reads and writes local
 * cloud-file rows through the DAO. Paged listing builds a LivePagedList whose load functions
 * receive this repository, the query and one shared load-state LiveData. Page fetches go through
 * fetchCloudFilePage, which posts each page's count and status to that LiveData. Each network call
 * builds its URL with urlProvider from an ApiRequest before calling the API. Delete rethrows
 * converted failures, while picture update and upload fold failures into an ApiResponse instead.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.LivePagedListBuilder
import androidx.paging.ItemKeyedDataSource
import api.CalteDorApi
import api.requests.ApiRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import app.database.CloudFileDao
import app.paging.ResponseMeta as LoadState
import app.paging.PagedItemSourceFactory
import app.paging.PagedResponse
import app.workflow.AppExecutors
import app.workflow.GsonConfig
import app.workflow.Logger
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ParamGetCloudFiles
import com.caltedor.android.model.ParamsUpdatePicture
import com.caltedor.android.model.RequestMessage
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.isServerError
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import java.io.File
import java.lang.reflect.Type

class FileRepository(
    val networkService: CalteDorApi,
    val cloudFileDao: CloudFileDao,
    val urlProvider: UrlProvider
) {
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others launched in
     * scope.
     */
    val job = SupervisorJob()

    /**
     * Coroutines launched here run on the IO dispatcher and can be cancelled together through job.
     */
    val scope = CoroutineScope(AppDispatchers.ioDispatcher + job)

    fun getPagedCloudFiles(files: ParamGetCloudFiles): PagedResponse<CloudFile> {
        // The same loadState instance goes to both load functions and to the returned
        // PagedResponse, so callers observe state posted by any page load.
        var loadState = MutableLiveData<LoadState>()
        val fileInitFunction = FilesLoadInitFunction(this, files, loadState)
        val linkDataFunction = PageLoaderFunction(this, files, loadState)

        val inputDataFactory = PagedItemSourceFactory(fileInitFunction, linkDataFunction, null)


        // The arguments are page size 20, prefetch distance 10, no placeholders, an initial load
        // hint of 20 and an unbounded list size. The page size matches the 20 hard-coded in
        // fetchCloudFilePage's request.
        val pagedListConfig = Config(20, 10, false, 20, Int.MAX_VALUE)
        // Paged list LiveData whose pages are fetched on the main-thread executor
        val data =  LivePagedListBuilder(inputDataFactory,
            pagedListConfig).setFetchExecutor(AppExecutors.mainThread).build()

        return PagedResponse(data, loadState)
    }

    // Load state codes: 4 while fetching, 0 when loaded, 1 on a failed or server-side error, 2 on any other error
    suspend fun fetchCloudFilePage(isFirstLoad : Boolean, files:ParamGetCloudFiles, totalLive: MutableLiveData<Int>, callback: ItemKeyedDataSource.LoadCallback<CloudFile>, loadState: MutableLiveData<LoadState>, page: Int) {
        // A fetching state is posted before the request, so observers see loading even if the call
        // fails at once.
        loadState.postValue(LoadState(isFirstLoad, 0, 4))
        try {
            val request = urlProvider.buildUrl(ApiRequest.FilesRequest)

            val response = networkService.searchCloudFiles(request, files.appID, page, 20, files.cloudFileType, files.recordID, files.fileType, files.categoryID, files.query)
            // A null success flag counts as failure, the same as false.
            if(response.success == true){
                // A success with a null result or a null file list yields size 0 and an empty
                // list. For example, 20 returned files post 20 to totalLive and
                // LoadState(isFirstLoad, 20, 0).
                val size = response?.result?.files?.size ?:0
                totalLive.postValue(size)
                callback.onResult(response?.result?.files?: ArrayList())

                loadState.postValue(LoadState(isFirstLoad,size, 0))

            } else {
                // Every path, including the failure paths, hands the callback a list, so the
                // paging loader always receives a result for the request.
                totalLive.postValue(0)
                callback.onResult(ArrayList())
                loadState.postValue(LoadState(isFirstLoad,0, 1))
            }
        } catch (error: Exception) {
            Logger.warn("FileRepository", error.toString())
            // Server-side errors get code 1, the same as an unsuccessful response; all other
            // exceptions, such as connection failures, get 2.
            val state = if(isServerError(error)) 1 else  2
            totalLive.postValue(0)
            callback.onResult(ArrayList())
            loadState.postValue(LoadState(isFirstLoad,0,state))
        }
    }

    @Throws(Exception::class)
    suspend fun deleteCloudFile(id: String): Boolean {
        // The method never returns false: an unsuccessful response is turned into an exception and
        // thrown.
        try {
            val request = urlProvider.buildUrl(ApiRequest.DeleteFileRequest)
            val requestMessage = RequestMessage<String>()
            requestMessage.request = id
            var response = networkService.checkAvailability(request, requestMessage)
            if(response.isResponseSuccessful()){
                return true
            } else {
                throw response.toException()
            }
        } catch (exception: Exception) {
            // The exception thrown just above is also caught here, so both API failures and
            // transport errors leave through convertNetworkSpecificException.
            throw exception.convertNetworkSpecificException()
        }
    }

    /**
     * Only the first matching row is returned, or null when none match. Unlike insert and update,
     * this does not switch dispatchers, so it runs on the caller's thread.
     */
    fun findCloudFile(id: String): CloudFile? {
        val mydata = cloudFileDao.getCloudFiles(id)
        if(mydata.isNotEmpty()){
            return mydata[0]
        }
        return null
    }

    suspend fun insertCloudFile(file : CloudFile) {
        withContext(AppDispatchers.ioDispatcher) {
            cloudFileDao.insert(file)
        }
    }
    suspend fun updateCloudFile(file : CloudFile) {
        withContext(AppDispatchers.ioDispatcher) {
            cloudFileDao.update(file)
        }
    }

    @Throws(Exception::class)
    suspend fun updateDisplayPicture(file: ParamsUpdatePicture): ApiResponse<ParamsUpdatePicture> {
        // The server response is returned as received, with no success check. A thrown exception
        // becomes an error ApiResponse without the network-specific conversion used elsewhere.
        return try {
            val requestMessage = RequestMessage<ParamsUpdatePicture>()
            requestMessage.request = file
            val request = urlProvider.buildUrl(ApiRequest.UpdateDisplayPictureRequest)
            val user = networkService.updatePicture(request, requestMessage)
            user
        } catch (exception: Exception) {
            ApiResponse.get(exception)
        }
    }

    @Throws(Exception::class)
    suspend fun uploadFileToServer(file: CloudFile): ApiResponse<CloudFile> {
        // The request carries two multipart parts. "UploadedFile" holds the file content, and
        // "FileInfo" holds the CloudFile serialized as JSON.
        return withContext(AppDispatchers.ioDispatcher) {
            try {
                var fileContent: RequestBody

                val tempfile = file.filePath
                // With no usable path, an empty text/plain body is sent in place of the file
                // content.
                if(tempfile == null || tempfile.isBlank()){
                    fileContent = "".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    // If fileType is missing, text/plain is used. A string OkHttp cannot parse
                    // gives a null media type, so the part has no content type.
                    val mediaType = (file.fileType ?: "text/plain").toMediaTypeOrNull()
                    val tmpfile = File(tempfile)
                    // OkHttp reads the file when the request body is written, not here, so a
                    // missing file fails during the call.
                    fileContent = tmpfile.asRequestBody(mediaType)
                }
                val fileBody: MultipartBody.Part = MultipartBody.Part.createFormData("UploadedFile", file.fileName, fileContent)

                val nbMediaType = "text/plain".toMediaTypeOrNull()
                val type: Type = object :
                    jj.a_2<CloudFile>() {}.b
                // The file is serialized with the Type built above and a Gson from GsonConfig.
                val metaData = GsonConfig.createGson(989, false).toJson(file, type);
                val string = metaData.toRequestBody(nbMediaType)
                val fileBody2 = MultipartBody.Part.createFormData("FileInfo", "Info", string)

                val request = urlProvider.buildUrl(ApiRequest.UploadFileRequest)
                val user = networkService.uploadCloudFile(request, fileBody, fileBody2)
                user
            } catch (exception: Exception) {
                // Any failure, including JSON or file errors, comes back as an error ApiResponse
                // and is not thrown.
                ApiResponse.get<CloudFile>(exception.convertNetworkSpecificException())
            }
        }
    }
}
