/*
 * Follows sign-in across two screens. The login activity starts the authorizer on creation, and
 * that intent is replayed to build the authorizer. The web view's last loaded URL is then split
 * into path and query parameters and compared with the auth data built from the account base URL.
 */
package com.caltedor.android.view.login

import android.net.Uri
import android.webkit.WebView
import app.session.AppEndpoints
import com.caltedor.android.R
import com.caltedor.android.model.constructAuthData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 2: sign-in opens the web screen on the authorize page the auth manager builds. */
@RunWith(RobolectricTestRunner::class)
class OAuthLoginActivityTest {

    @Test
    fun signInLoadsTheAuthorizePageInTheWebScreen() {
        val login = Robolectric.buildActivity(OAuthLoginActivity::class.java).setup().get()
        // The next started activity is read right after setup, so the login screen must start the
        // authorizer without any click.
        val next = shadowOf(login).nextStartedActivity
        assertEquals(OAuthAuthorizerActivity::class.java.name, next.component?.className)

        val web = Robolectric.buildActivity(OAuthAuthorizerActivity::class.java, next).setup().get()
        val page = Uri.parse(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val expected = constructAuthData(AppEndpoints.accountBaseUrl)
        // Clearing the query leaves scheme, host and path, which must equal the authorize endpoint
        // exactly.
        assertEquals(expected.authorizeEndpoint, page.buildUpon().clearQuery().build().toString())
        assertEquals(expected.clientId, page.getQueryParameter("client_id"))
        assertEquals(expected.signInRedirectUrl, page.getQueryParameter("redirect_uri"))
        // S256 is the PKCE method in which the code challenge is the SHA-256 hash of the verifier.
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))
    }
}
