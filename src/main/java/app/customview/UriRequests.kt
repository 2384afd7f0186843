package app.customview

import android.net.Uri
import com.bumptech.glide.RequestBuilder

/**
 * Sets the image at [url] as the model of [requestBuilder] and gives the options that show
 * [placeholderId] while it loads and if it fails.
 */
object UriRequests {

    fun buildUriRequest(url: String?, requestBuilder: RequestBuilder<*>, placeholderId: Int): a7.f_2 {
        requestBuilder.load(url?.let { Uri.parse(it) })
        return a7.f_2().n(placeholderId).g(placeholderId)
    }
}
