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
    var data: UrlProviderData

    /**
     * Builds URL strings based on the provided UrlType and optional user details
     * @param urlType The type of URL request with necessary parameters
     * @param userRoutingDetails Optional user routing details
     * @return Built URL string
     */
    fun buildUrl(urlType: UrlType, userRoutingDetails: UserRoutingDetails? = null): String
    
    /**
     * Clears all initialization data and resets the URL builder state.
     */
    fun clear()
}
