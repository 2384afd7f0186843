/*
 * Finishes an OAuth login from the redirect URI: it shows the loader, asks authManager for a
 * token, and branches on the result type. A success with a non-empty access token, user ID and
 * email signs the user in, applies the returned language to the resources, then reports the
 * authorization to the view model. Any other success hides the loader, shows a toast and signs
 * out. An ErrorResult hides the loader, shows a toast and clears all WebView cookies.
 */
package app.login

import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.widget.Toast
import app.event.ErrorResult
import app.event.SuccessResult
import app.login.coroutine.authorized
import app.workflow.Logger
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.view.login.OAuthLoginActivity
import com.alderen.oauth2.model.AuthInfo
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal suspend fun OAuthLoginActivity.authorizeWithToken(redirectedUri: Uri) {
    findViewById<LottieAnimationView>(R.id.ivLoader).visibility = View.VISIBLE
    when (val tokenResult = authManager.retrieveToken(redirectedUri)) {
        is SuccessResult -> {
            // The cast assumes a successful token result carries AuthInfo; any other type throws
            // ClassCastException.
            val authInfo = tokenResult.data as AuthInfo
            val userID = authInfo.userID
            val email = authInfo.email
            if (authInfo.accessToken.isNotEmpty() && userID.isNotEmpty()
                    && email.isNotEmpty()) {
                Logger.debug("OAuthLoginActivity", "Token generation success.")
                // runBlocking blocks the current thread until sign-in completes, so the locale
                // change and the authorized call below run only after it.
                runBlocking {
                    SignInCoroutine(this@authorizeWithToken, authInfo)
                }
                authInfo.language?.let {
                    val locale = Locale(it)
                    val config = Configuration()
                    // From API 24 the locale is set with setLocale; older versions assign the
                    // deprecated locale field and update the application context's resources.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        config.setLocale(locale)
                        createConfigurationContext(config)
                        resources.updateConfiguration(
                                config, resources
                                .displayMetrics
                        )
                    } else {
                        config.locale = locale
                        applicationContext
                                .resources
                                .updateConfiguration(
                                        config, resources
                                        .displayMetrics
                                )
                    }
                }
                viewModel.scope.launch {
                    viewModel.authorized(userID, email)
                }
            } else {
                Logger.debug("OAuthLoginActivity", "Token generation failed.")
                findViewById<LottieAnimationView>(R.id.ivLoader).visibility = View.GONE
                Toast.makeText(this, getString(R.string.login_failed_message), Toast.LENGTH_LONG).show()
                authManager.signOut()
            }
        }
        is ErrorResult -> {
            findViewById<LottieAnimationView>(R.id.ivLoader).visibility = View.GONE
            Toast.makeText(applicationContext, "retrieve token failed", Toast.LENGTH_SHORT).show()
            Logger.warn("OAuthLoginActivity", "retrieveToken failed " + tokenResult)
            CookieManager.getInstance().removeAllCookies(OAuthLoginValueCallback(this, 1))
        }
    }
}
