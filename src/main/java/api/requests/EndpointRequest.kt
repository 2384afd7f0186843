package api.requests

/**
 * Requests targeting specific API endpoints
 * These represent discrete API operations
 */
sealed class EndpointRequest(
    val endpoint: String,
) : UrlType() {
    /**
     * Request the Boost Search Screen Icons list
     */
    object BoostSearchIconsRequest : EndpointRequest("Icons/boost-search-icons")
}
