package api.requests

/**
 * The base URLs of the user's routing details; the request types resolve one of these and append
 * their own path.
 */
sealed class BaseUrlType : UrlType() {
    object ApiUrlType : BaseUrlType()
    object MarketPlaceUrlType : BaseUrlType()
    object IconRepositoryUrlType : BaseUrlType()
    object IconUrlType : BaseUrlType()
}
