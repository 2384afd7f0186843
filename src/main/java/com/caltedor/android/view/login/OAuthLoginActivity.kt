package com.caltedor.android.view.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.login.OAuthLoginObserver
import app.login.OAuthLoginValueCallback
import app.login.authorizeWithToken
import app.login.coroutine.LoginViewModel
import com.caltedor.android.R
import com.caltedor.android.base.AppAuthActivity
import kotlinx.coroutines.launch

/**
 * Sign-in screen: starts the OAuth authorization in the web screen and, when the web screen hands
 * back the redirect, trades it for a token and signs the user in.
 */
class OAuthLoginActivity : AppAuthActivity() {

    lateinit var appContext: ViewModelProvider.Factory
    lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oauth_login)
        viewModel = ViewModelProvider(this, appContext)[LoginViewModel::class.java]
        viewModel.loginResult.observe(this, OAuthLoginObserver(this, 0))
        viewModel.showClientPicker.observe(this, OAuthLoginObserver(this, 1))

        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("Logout", false)) {
                // A signed-out user starts again without the web session's cookies.
                @Suppress("UNCHECKED_CAST")
                CookieManager.getInstance().removeAllCookies(OAuthLoginValueCallback(this, 1) as ValueCallback<Boolean>)
            } else {
                @Suppress("UNCHECKED_CAST")
                authorize(intent.getSerializableExtra("data") as HashMap<String, String>?)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The web screen comes back here with the authorization redirect as the data.
        val redirectedUri = intent.data ?: return
        lifecycleScope.launch { authorizeWithToken(redirectedUri) }
    }

    fun authorize(params: HashMap<String, String>?) {
        authManager.authorize(params)
    }

    override fun openWebActivity(url: String) {
        OAuthAuthorizerActivity.launch(this, url)
    }

    companion object {
        fun launch(context: Context, email: String, logout: Boolean) {
            val intent = Intent(context, OAuthLoginActivity::class.java)
            intent.putExtra("Email", email)
            intent.putExtra("Logout", logout)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
