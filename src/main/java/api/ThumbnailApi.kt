package api

import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.thumbnail.ThumbnailInfo

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ThumbnailApi {

    /**
     * Function          : getThumbnail
     * Parameter         : url, thumbnailUrl
     * Description       : Fetch the information about the thumbnail of the given url
     * Return Value      : ThumbnailInfo - basic information about the thumbnail
     *
     */
    @GET
    suspend fun getThumbnail(@Url url: String, @Query("url") thumbnailUrl: String): ApiResponse<ThumbnailInfo>
}
