package api.requests

/**
 * URL types of the app's own REST API: the requests and the sync states.
 */
sealed class ApiResource : UrlType()
