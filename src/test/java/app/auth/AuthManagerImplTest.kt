/*
 * Runs AuthManagerImpl's PKCE authorization-code sign-in against a real HTTP token endpoint on the
 * loopback address. Each test builds a manager whose listener keeps the URL it is asked to open,
 * then calls authorize and reads the page's state and challenge. It then passes a redirect to
 * retrieveToken. The server stores every token request body as a decoded map, so tests can check
 * what was sent and how many exchanges happened.
 */
package app.auth

import android.app.Application
import android.net.Uri
import android.util.Base64
import app.event.ErrorResult
import app.event.SuccessResult
import com.alderen.oauth2.model.AuthInfo
import com.alderen.oauth2.model.AuthenticationData
import com.alderen.oauth2.model.AuthorizationStateListener
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 2: sign-in with PKCE against a token endpoint served on this machine's loopback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthManagerImplTest {

    private lateinit var server: HttpServer
    private val requests = mutableListOf<Map<String, String>>()
    private var opened: String? = null

    /**
     * Builds a three-part, dot-separated token whose middle part is the given claims JSON in
     * URL-safe, unwrapped, unpadded Base64, so the manager can read claims from it; the signature
     * part is fixed text.
     */
    private fun jwt(claims: String) = "e30." +
        Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"

    @Before
    fun startTokenServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/connect/token") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            // Splits the form-encoded body on & and =, URL-decoding each value, so code_verifier
            // and the other fields compare as plain strings.
            requests += body.split("&").associate { part ->
                part.substringBefore("=") to URLDecoder.decode(part.substringAfter("="), "UTF-8")
            }
            // The id token carries the e-mail claim and the access token carries the subject
            // claim, which the first test expects back as the user's email and userID.
            val json = """{"id_token":"${jwt("""{"email":"ana@example.com"}""")}",""" +
                """"access_token":"${jwt("""{"sub":"user-7"}""")}","refresh_token":"r1","expires_in":3600,"token_type":"Bearer"}"""
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, json.length.toLong())
            exchange.responseBody.use { it.write(json.toByteArray()) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun manager(): AuthManagerImpl {
        val base = "http://127.0.0.1:${server.address.port}/"
        val data = AuthenticationData("app-client", base, base, base + "connect/authorize", base + "connect/token", base + "connect/endsession")
        data.signInRedirectUrl = "caltedor://callback"
        val manager = AuthManagerImpl(RuntimeEnvironment.getApplication(), data, SharedPrefsAuthStore(RuntimeEnvironment.getApplication()))
        manager.setListener(object : AuthorizationStateListener {
            override fun onAuthorized(authInfo: AuthInfo) {}
            override fun onLoggedOut() {}
            override fun onUnauthorized() {}
            // Only openWebActivity is observed: it keeps the last URL the manager asked to open,
            // which authorize and signOut both set in these tests.
            override fun openWebActivity(url: String) { opened = url }
        })
        return manager
    }

    @Test
    fun authorizeThenRedirectExchangesTheCodeAndStoresTheToken() = runBlocking {
        val manager = manager()
        manager.authorize(null)
        val page = Uri.parse(opened)
        assertEquals("S256", page.getQueryParameter("code_challenge_method"))
        val state = page.getQueryParameter("state")

        val result = manager.retrieveToken(Uri.parse("caltedor://callback?code=c-42&state=$state"))
        val info = (result as SuccessResult).data
        assertEquals("user-7", info.userID)
        assertEquals("ana@example.com", info.email)

        val sent = requests.single()
        assertEquals("authorization_code", sent["grant_type"])
        assertEquals("c-42", sent["code"])
        // Recomputes the S256 challenge from the verifier actually sent (SHA-256, then URL-safe
        // unpadded Base64) and checks that it equals the one on the authorization page, tying the
        // exchange to that sign-in.
        val challenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(sent.getValue("code_verifier").toByteArray()),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
        assertEquals(page.getQueryParameter("code_challenge"), challenge)
        // A fresh manager with a new store returns the same access token, so the token outlives
        // the manager that fetched it.
        assertEquals(info.accessToken, (manager().getToken() as SuccessResult).data)
    }

    @Test
    fun redirectWithAnotherStateOrUsedTwiceIsRejected() = runBlocking {
        val manager = manager()
        manager.authorize(null)
        val state = Uri.parse(opened).getQueryParameter("state")
        // A forged state is refused, while the real one is accepted once and then refused; only
        // the accepted redirect reaches the token endpoint.
        assertTrue(manager.retrieveToken(Uri.parse("caltedor://callback?code=c&state=forged")) is ErrorResult)
        assertTrue(manager.retrieveToken(Uri.parse("caltedor://callback?code=c&state=$state")) is SuccessResult)
        assertTrue(manager.retrieveToken(Uri.parse("caltedor://callback?code=c&state=$state")) is ErrorResult)
        assertEquals(1, requests.size)
    }

    @Test
    fun signOutClearsTheStoredToken() = runBlocking {
        val manager = manager()
        manager.authorize(null)
        val state = Uri.parse(opened).getQueryParameter("state")
        manager.retrieveToken(Uri.parse("caltedor://callback?code=c&state=$state"))
        manager.signOut()
        assertTrue(opened!!.startsWith("http://127.0.0.1:${server.address.port}/connect/endsession"))
        assertTrue(manager.getToken() is ErrorResult)
    }
}
