/*
 * Tells buildRouteLink which parsing rule applies to a URI.
 */
package app.deeplink

import android.net.Uri

sealed class DeepLinkTarget(val uri: Uri) {
    class RecordTarget(uri: Uri): DeepLinkTarget(uri)
    class DetailsTarget(uri: Uri): DeepLinkTarget(uri)
}
