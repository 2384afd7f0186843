/*
 * Sends every navigation of the authorisation web view through
 * OAuthAuthorizerActivity.shouldOverrideUrl and switches between the web view and an error panel.
 * It shares flags with the activity: reserved is set when a load error arrives, newIntentPending
 * asks for history to be cleared after the next finished page, and goingBack is reset on each
 * finished page. onReceivedError shows the error panel at once. onPageStarted clears reserved, and
 * onPageFinished either keeps the panel with a fresh message or restores the web view.
 */
package app.login

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.util.ActivityWindowHelper
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.custom.CustomWebView
import com.caltedor.android.view.login.OAuthAuthorizerActivity

class AuthWebViewClient(val activity: OAuthAuthorizerActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, req: WebResourceRequest): Boolean {
        val url = req.url
        // Both the request-based overload and the deprecated string overload turn the URL into a
        // Uri and delegate, so either WebView callback path behaves alike.
        return OAuthAuthorizerActivity.shouldOverrideUrl(activity, view, url, url.scheme)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        return OAuthAuthorizerActivity.shouldOverrideUrl(activity, view, uri, uri.scheme)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Drops the title AuthWebChromeClient stored for this URL before it loads again.
        if (activity.extraHeaders.containsKey(url)) activity.extraHeaders.remove(url)
        // A new load starts with no error recorded, and only onReceivedError sets the flag again.
        activity.reserved = false
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // request is asserted non-null and only its accept-language header is logged. Loading is
        // left to the default behaviour.
        Logger.debug("WebView", "RequestHeaders :" + request!!.requestHeaders["accept-language"])
        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (activity.newIntentPending) {
            // Clearing after the page has finished leaves the new page as the only history entry,
            // so back cannot return to pages from before the new intent.
            view?.clearHistory()
            activity.newIntentPending = false
            Logger.debug(activity.logTag, "history cleared")
        }

        activity.goingBack = false

        super.onPageFinished(view, url)

        // Only an http or https page that had an error keeps the error panel, and reserved is
        // cleared so the next page starts fresh. Any other finished page shows the web view.
        if (activity.reserved && URLUtil.isNetworkUrl(url)) {
            activity.reserved = false
            activity.findViewById<CustomWebView>(R.id.webView).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(R.id.errorMessageTv).text = activity.getString(
                if (ActivityWindowHelper.isOnline(activity)) R.string.something_went_wrong_try_again
                else R.string.please_check_your_internet_connection)
            activity.findViewById<LinearLayout>(R.id.offlineView).visibility = View.VISIBLE
        } else {
            activity.findViewById<CustomWebView>(R.id.webView).visibility = View.VISIBLE
            activity.findViewById<LinearLayout>(R.id.offlineView).visibility = View.GONE
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        activity.reserved = true
        // Exceptions from the view updates are caught, so the default error handling below still
        // runs.
        try {
            activity.findViewById<CustomWebView>(R.id.webView).stopLoading()
            activity.findViewById<CustomWebView>(R.id.webView).visibility = View.GONE
            activity.findViewById<AppCompatTextView>(R.id.errorMessageTv).text =
                    if (ActivityWindowHelper.isOnline(activity)) activity.getString(R.string.something_went_wrong_try_again)
                    else activity.getString(R.string.please_check_your_internet_connection)
            activity.findViewById<LinearLayout>(R.id.offlineView).visibility = View.VISIBLE
        } catch (x: Exception) {
        }
        super.onReceivedError(view, request, error)
    }

}
