/*
 * Fetches thumbnail information for a location on the IO dispatcher. The API is called only when
 * the location is not already in an in-memory map, and each successful result is stored there. A
 * failed response is turned into an exception, and any exception is converted before it is
 * rethrown.
 */
package app.thumbnail

import api.ThumbnailApi
import api.requests.ThumbnailRequest
import api.requests.UrlProvider
import app.base.AppDispatchers
import app.base.isResponseSuccessful
import app.base.toException
import com.caltedor.android.model.convertNetworkSpecificException
import com.caltedor.android.model.thumbnail.ThumbnailInfo
import kotlinx.coroutines.withContext

class ThumbnailRepoImpl(private val thumbnailApiService: ThumbnailApi,
                        private val urlProvider:UrlProvider):ThumbnailRepo {
    /**
     * Keyed by the location string, with no entry ever removed, so results last as long as this
     * instance.
     */
    private val thumbnailCache = HashMap<String,ThumbnailInfo>()
    override suspend fun fetchThumbnailInfo(location: String): ThumbnailInfo {
        return withContext(AppDispatchers.ioDispatcher){
            try {
                // The URL is resolved before the cache check, so it is looked up even on a cache
                // hit.
                val url = urlProvider.getUrl(ThumbnailRequest.ThumbFromUrlRequest)
                var thumbnailInfo:ThumbnailInfo? = thumbnailCache[location]
                if(thumbnailInfo == null){
                    val response = thumbnailApiService.getThumbnail(url,location)

                    if (!response.isResponseSuccessful()) {
                        throw response.toException()
                    }

                    // add result to cache
                    thumbnailCache[location] = response.result!!
                    thumbnailInfo = response.result!!
                }
                thumbnailInfo
            }catch (ex: Exception){
                throw ex.convertNetworkSpecificException()
            }
        }
    }
}
