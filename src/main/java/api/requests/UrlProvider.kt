package api.requests

import com.caltedor.android.model.UserRoutingDetails

/**
 * Interface contract for URL building services
 * Provides methods to build URLs from UrlType requests
 */
interface UrlProvider {
    /**
     * Centralized data store for initialization data
     */
    fun getData(): UrlProviderData?

    fun setData(data: UrlProviderData?)

    /**
     * Builds URL strings based on the provided UrlType and optional user details
     * @param urlType The type of URL request with necessary parameters
     * @param userRoutingDetails Optional user routing details
     * @return Built URL string
     */
    fun buildUrl(urlType: UrlType, userRoutingDetails: UserRoutingDetails? = null): String

    /** The URL of [urlType] from the stored routing details. */
    fun getUrl(urlType: UrlType): String = buildUrl(urlType)
    
    /**
     * Clears all initialization data and resets the URL builder state.
     */
    fun clear()

    /** Static form of [buildUrl] for callers that hold the provider as an argument. */
    object UrlProviderHelper {
        fun buildUrl(provider: UrlProvider, urlType: UrlType, userRoutingDetails: UserRoutingDetails? = null): String =
            provider.buildUrl(urlType, userRoutingDetails)
    }
}
