package api.requests

/**
 * Requests targeting specific API endpoints
 * These represent discrete API operations
 */
sealed class ThumbnailRequest(
    val endpoint: String,
) : UrlType() {
    /**
     * Request for a thumbnail generated from a URL
     */
    object ThumbFromUrlRequest : ThumbnailRequest("UrlThumbanil/GetThumbFromUrl")
}
