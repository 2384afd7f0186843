package com.caltedor.android.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebView
import app.login.AuthWebChromeClient
import app.login.AuthWebViewClient
import app.login.OAuthAuthorizerClickListener
import app.workflow.PrefsStore
import com.caltedor.android.R
import com.caltedor.android.base.BaseAppActivity
import com.caltedor.android.custom.CustomWebView

/**
 * Web screen of the OAuth authorization: shows the sign-in pages and hands the redirect back to
 * the login screen.
 */
class OAuthAuthorizerActivity : BaseAppActivity() {

    lateinit var prefAction: PrefsStore

    val logTag = "OAuthAuthorizerActivity"

    /** Page titles by URL. */
    val extraHeaders = HashMap<String, String>()

    /** Set when a page failed to load. */
    var reserved = false

    /** Set when a new authorization URL arrived, so the history is cleared once it is shown. */
    var newIntentPending = false

    var goingBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oauth_authorizer)
        val webView = findViewById<CustomWebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = AuthWebViewClient(this)
        webView.webChromeClient = AuthWebChromeClient(this)
        findViewById<android.view.View>(R.id.navBack).setOnClickListener(OAuthAuthorizerClickListener(this, 0))
        findViewById<android.view.View>(R.id.navRefresh).setOnClickListener(OAuthAuthorizerClickListener(this, 1))
        findViewById<android.view.View>(R.id.navSettings).setOnClickListener(OAuthAuthorizerClickListener(this, 2))
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val url = intent.getStringExtra(EXTRA_URL) ?: return
        newIntentPending = true
        findViewById<CustomWebView>(R.id.webView).loadUrl(url)
    }

    override fun onBackPressed() {
        val webView = findViewById<CustomWebView>(R.id.webView)
        if (webView.canGoBack()) {
            goingBack = true
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun launch(context: Context, url: String) {
            val intent = Intent(context, OAuthAuthorizerActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        /**
         * Web pages load in the view; any other address is the authorization redirect, which goes
         * back to the login screen and closes this one.
         */
        fun shouldOverrideUrl(activity: Activity, view: WebView, uri: Uri, scheme: String?): Boolean {
            if (scheme == null || URLUtil.isNetworkUrl(uri.toString()) || scheme == "about") {
                return false
            }
            val intent = Intent(activity, OAuthLoginActivity::class.java)
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            activity.startActivity(intent)
            activity.finish()
            return true
        }
    }
}
