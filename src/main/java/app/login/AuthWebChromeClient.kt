/*
 * Drives the screen around OAuthAuthorizerActivity's web view. It copies page console output to
 * the log, toggles the progress bar and navigation icons by load progress, and stores page titles
 * in activity.extraHeaders keyed by URL. While the page shows a custom view, it swaps the web view
 * for a full-screen container. customView and mCustomViewCollback carry that full-screen state
 * from onShowCustomView to onHideCustomView, and only one custom view is shown at a time.
 */
package app.login

import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.custom.CustomWebView
import com.caltedor.android.view.login.OAuthAuthorizerActivity
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

class AuthWebChromeClient(val activity: OAuthAuthorizerActivity) : WebChromeClient() {

    var customView: View? = null
    lateinit var mCustomViewCollback: CustomViewCallback

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Logger.debug(activity.logTag, ">> " + consoleMessage.message())
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onHideCustomView() {
        // Nothing to undo when no custom view is showing, which also keeps the lateinit callback
        // from being read before onShowCustomView has set it.
        if (customView == null) return
        activity.findViewById<CustomWebView>(R.id.webView).visibility = View.VISIBLE
        activity.findViewById<FrameLayout>(R.id.fullScreenContainer).visibility = View.GONE
        customView!!.visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.fullScreenContainer).removeView(customView)
        mCustomViewCollback.onCustomViewHidden()
        activity.findViewById<FrameLayout>(R.id.toolbar).visibility = View.VISIBLE
        customView = null
    }

    override fun onProgressChanged(view: WebView, progress: Int) {
        super.onProgressChanged(view, progress)
        // Progress runs 0 to 100, so any value up to 99 counts as loading. Only 100 hides the bar
        // and shows refresh, settings and, when there is history, back.
        if (progress <= 99) {
            activity.findViewById<SmoothProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.navRefresh).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.navSettings).visibility = View.GONE
        } else {
            if (activity.findViewById<CustomWebView>(R.id.webView).canGoBack()) activity.findViewById<ImageView>(R.id.navBack).visibility = View.VISIBLE
            else activity.findViewById<ImageView>(R.id.navBack).visibility = View.INVISIBLE
            activity.findViewById<SmoothProgressBar>(R.id.progressBar).visibility = View.GONE
            activity.findViewById<ImageView>(R.id.navRefresh).visibility = View.VISIBLE
            activity.findViewById<ImageView>(R.id.navSettings).visibility = View.VISIBLE
        }
    }

    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        // view.url is asserted non-null, so a title arriving while the web view has no URL throws.
        // AuthWebViewClient.onPageStarted removes this entry when the same URL loads again.
        activity.extraHeaders[view.url!!] = title
    }

    override fun onShowCustomView(view: View, requestedOrientation: Int, callback: CustomViewCallback) {
        // The orientation hint is ignored, and both overloads take the same path.
        onShowCustomView(view, callback)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        // A second request while one is showing is refused at once by signalling it hidden, and
        // the current view stays.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        activity.findViewById<CustomWebView>(R.id.webView).visibility = View.GONE
        activity.findViewById<FrameLayout>(R.id.fullScreenContainer).visibility = View.VISIBLE
        activity.findViewById<FrameLayout>(R.id.fullScreenContainer).addView(customView)
        mCustomViewCollback = callback
        activity.findViewById<FrameLayout>(R.id.toolbar).visibility = View.GONE
    }
}
