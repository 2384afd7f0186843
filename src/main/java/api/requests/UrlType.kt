/*
 * Sealed root of the URL kinds that UrlProviderImpl.resolveUrl matches.
 */
package api.requests

sealed class UrlType{
}
