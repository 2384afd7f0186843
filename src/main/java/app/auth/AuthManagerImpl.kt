/*
 * Runs an OAuth authorization-code sign-in with a PKCE code challenge against the endpoints in
 * authData, exchanges and refreshes tokens through a Retrofit TokenService, and keeps the
 * resulting AuthInfo in authStore. authorize must come first, because it generates the
 * codeVerifier and authState that retrieveToken later checks and uses when the redirect Uri
 * arrives. Pages open only through the listener given to setListener, so without one, authorize
 * and signOut open nothing. getToken and refreshToken work from the stored AuthInfo, while signOut
 * wipes the store and the in-memory flow state.
 */
package app.auth

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData

import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.oauth.TokenService

import api.TimeoutSetup

import com.alderen.oauth2.model.AuthInfo
import com.alderen.oauth2.model.AuthenticationData
import com.alderen.oauth2.model.AuthorizationStateListener
import com.alderen.oauth2.model.ResultGetToken

import okhttp3.OkHttpClient
import retrofit2.Retrofit

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthManagerImpl(private val context: Context, private val authData: AuthenticationData,
                      private val authStore: AuthStore) : AuthManager {
    companion object {
        /**
         * The process-wide instance; the auth provider (AuthProviderFactory) creates it on first use.
         */
        @JvmField
        var instance: AuthManager? = null

        /**
         * Builds the form that exchanges an authorization code for tokens; signInRedirectUrl must
         * be non-null or the !! throws, and retrieveToken's catch turns that into an ErrorResult.
         */
        fun buildTokenParams(manager: AuthManagerImpl, code: String, codeVerifier: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["code_verifier"] = codeVerifier
            map["code"] = code
            map["scope"] = manager.authData.scope
            map["grant_type"] = "authorization_code"
            map["redirect_uri"] = manager.authData.signInRedirectUrl!!
            map["client_id"] = manager.authData.clientId
            return map
        }
    }

    /**
     * Receives the openWebActivity calls; it is null after cancel, and then no page is opened.
     */
    private var listener: AuthorizationStateListener? = null
    /**
     * PKCE verifier created by authorize and sent with the code exchange in retrieveToken; signOut
     * clears it.
     */
    private var codeVerifier: String? = null
    private var authCode: String? = null
    /**
     * Expected state of the pending authorization; retrieveToken nulls it after a match, so the
     * same redirect cannot be accepted twice.
     */
    private var authState: String? = null
    override val errorLiveData = MutableLiveData<SingleEvent<Exception?>>()
    private lateinit var authService:TokenService

    /**
     * Builds the HTTP stack once per instance: the object from mq.b_2 is added as an interceptor,
     * connect and read timeouts of one and three minutes are set, and then TimeoutSetup receives
     * the builder with a ten-minute value.
     */
    init {
        Log.d("AuthManager", "created")
        val logging = mq.b_2()
        logging.e(1)
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.interceptors().add(logging)
        clientBuilder.connectTimeout(1, TimeUnit.MINUTES)
        clientBuilder.readTimeout(3, TimeUnit.MINUTES)
        val client = TimeoutSetup.createWithTimeout(clientBuilder, 10, TimeUnit.MINUTES, clientBuilder)
        val gson = dj.c_2().apply {
            k = false
            h = "yyyy-MM-dd'T'HH:mm:ss"
        }.a()

        val gSonFactory = jr.a_2(gson)
        // The base URL is authUrl, while each requestToken call passes tokenEndpoint explicitly.
        authService = Retrofit.Builder()
                .baseUrl(authData.authUrl)
                .addConverterFactory(gSonFactory)
                .client(client)
                .build().create(TokenService::class.java)
    }

    /**
     * Returns the stored access token on the IO dispatcher without contacting the server; an
     * expired token comes back as a TimeoutException whose message is the token, and refreshing is
     * left to the caller.
     */
    override suspend fun getToken(): app.event.Result<String> {
         return withContext(Dispatchers.IO) {
        val authInfo = authStore.loadAuthInfo()
        if( authInfo != null ){
            if(authInfo.accessToken.isBlank()){
                return@withContext ErrorResult(Resources.NotFoundException())
            }
            // An expiredTime of 0 counts as never expiring; otherwise a past time, such as a
            // stored 1,000 ms against a current 2,000 ms, yields the error.
            if (authInfo.expiredTime!=0L &&
                    authInfo.expiredTime< Calendar.getInstance(
                            TimeZone.getTimeZone("UTC")).timeInMillis){
                return@withContext ErrorResult(TimeoutException(authInfo.accessToken))
            }
            return@withContext SuccessResult(authInfo.accessToken)
        }
        return@withContext ErrorResult(Resources.NotFoundException())
        }
    }
    /**
     * The end-session page is built only when a stored AuthInfo exists and opened only when a
     * listener is set, but the local clearing below runs in every case.
     */
    override fun signOut() {
        Log.d("AuthManager","sign out called")
        val authInfo = authStore.loadAuthInfo()
        if(authInfo != null){
            val endSessionEndpoint: Uri = Uri.parse(authData.endSessionEndpoint)
            val builder = endSessionEndpoint.buildUpon()
            builder.appendQueryParameter("id_token_hint",authInfo.idToken)
            builder.appendQueryParameter("post_logout_redirect_uri",authData.signOutRedirectUrl)

            val sr: SecureRandom = SecureRandom()
            val bytes = ByteArray(16)
            sr.nextBytes(bytes)
            // 16 random bytes encode to 22 URL-safe characters without padding; this state is not
            // kept anywhere, so nothing compares it on return.
            val state = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            builder.appendQueryParameter("state",state)
            val uri = builder.build()

            listener?.let {
                it.openWebActivity(uri.toString())
                Log.d("AuthManager","listener found for opening web activity for sign out")
            }
        }
        Log.d("AuthManager","clear state called")
        errorLiveData.postValue(SingleEvent(null))
        // Empties the stored entry and its cache, then forgets the pending code, verifier and
        // state, so the next authorize starts fresh.
        authStore.clear()
        authCode = null
        codeVerifier = null
        authState = null
    }

    override fun cancel() {
        listener = null
    }

    /**
     * Unlike getToken, this runs on the caller's dispatcher; the store read and the network call
     * are not moved to IO here.
     */
    override suspend fun refreshToken(): app.event.Result<String> {
        val authInfo = authStore.loadAuthInfo()
                ?: return ErrorResult(Exception("existing token not found"))
        val code = authInfo.code
        val codeVerifier = authInfo.codeVerifier
        val refreshToken = authInfo.refreshToken

        // Sends the original code and verifier from the stored AuthInfo along with the refresh
        // token.
        val map = HashMap<String, String>()
        map["code_verifier"] = codeVerifier
        map["code"] = code
        map["scope"] = authData.scope
        map["grant_type"] = "refresh_token"
        map["redirect_uri"] = authData.signInRedirectUrl!!
        map["client_id"] = authData.clientId
        map["refresh_token"] = refreshToken
        // Any failure, in the request or in reading userId where the !! throws on null, becomes an
        // ErrorResult and leaves the stored AuthInfo unchanged.
        try {
            val tokens = authService.requestToken(authData.tokenEndpoint, map)
            val jwtParser = e6.d_2(tokens.accessToken)
            val userId = jwtParser.p.a!!
            val userName = e6.d_2(tokens.idToken).b("email").a()
            val expiredTime = this.computeExpiryTime(tokens)
            // Keeps the stored verifier, code and language; only the tokens, identity fields and
            // expiry are replaced.
            val newAuthInfo = AuthInfo(tokens, authInfo.codeVerifier, authInfo.code, userId, userName ?: "", expiredTime,authInfo.language)
            Log.d("AuthManager", tokens.toString())
            authStore.saveAuthInfo(newAuthInfo)
            return SuccessResult(newAuthInfo.accessToken)
        } catch (e: Exception) {
            Log.e("AuthManager","exception $e")
            return ErrorResult(e)
        }
    }

    /**
     * Handles the redirect Uri after authorize: it verifies state, exchanges the code and verifier
     * for tokens, and saves the resulting AuthInfo.
     */
    override suspend fun retrieveToken(uri: Uri): app.event.Result<AuthInfo> {
        return withContext(Dispatchers.IO) {
            // Assigned before the try, so authCode is updated even when the state check below
            // fails.
            authCode = uri.getQueryParameter("code")
            val queryIdToken = uri.getQueryParameter("id_token")
           try {
                val expectedState = authState
                val returnedState = uri.getQueryParameter("state")
                // Rejects the redirect when no authorize is pending or the returned state differs;
                // the exception is caught below and returned as an ErrorResult.
                if (expectedState == null || returnedState != expectedState) {
                    throw IllegalStateException("authorization state mismatch")
                }
                authState = null
                // A missing code or verifier makes the !! throw, and that is also returned as an
                // ErrorResult.
                val map = buildTokenParams(this@AuthManagerImpl,authCode!!,codeVerifier!!)
                val tokens = authService.requestToken(authData.tokenEndpoint, map)
                val jwtParser = e6.d_2(tokens.accessToken)
                val userId = jwtParser.p.a!!
                val userName = e6.d_2(tokens.idToken).b("email").a()
                var language: String? = null
                // The language comes only from an id_token on the redirect Uri itself, not from
                // the token response, and stays null otherwise.
                if (!queryIdToken.isNullOrBlank()) {
                    val parser = e6.d_2(queryIdToken)
                    language = parser.b("current_language").a()
                }
                Log.d("AuthManager", "retrieveToken language $language")
                val expiredTime = this@AuthManagerImpl.computeExpiryTime(tokens)

                val authInfo = AuthInfo(tokens, codeVerifier!!, authCode!!, userId, userName
                        ?: "", expiredTime, language)

                Log.d("AuthManager", tokens.toString())
                authStore.saveAuthInfo(authInfo)
                errorLiveData.postValue(null)
                SuccessResult(authInfo)
            } catch (e: Exception) {
                Log.w("AuthManager","exception $e")
                ErrorResult(e)
            }
        }
    }

    /**
     * Generates a fresh verifier and state on every call, even with no listener set, so a later
     * retrieveToken checks against the newest pair.
     */
    override fun authorize(additionalParams: HashMap<String, String>?) {
        codeVerifier = generateRandomState2()
        authState = generateRandomState2()
        Log.d("AuthManager","authorized called")
        this.listener?.let {
            // S256 code challenge: the SHA-256 of the ASCII verifier is 32 bytes, which encode to
            // 43 URL-safe characters without padding.
            val hashBytes = codeVerifier!!.toByteArray(charset("US-ASCII"))
            val md = MessageDigest.getInstance("SHA-256")
            md.update(hashBytes, 0, hashBytes.size)
            val digest = md.digest()
            val base64Url = Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            val builder = Uri.parse(authData.authorizeEndpoint).buildUpon()

            builder.appendQueryParameter("redirect_uri", authData.signInRedirectUrl)
            builder.appendQueryParameter("client_id", authData.clientId)
            builder.appendQueryParameter("response_type", authData.responseType)
            builder.appendQueryParameter("state", authState)
            builder.appendQueryParameter("scope", authData.scope)
            builder.appendQueryParameter("code_challenge", base64Url)
            builder.appendQueryParameter("code_challenge_method",authData.CODE_CHALLENGE_METHOD_S256)
            // A new nonce is generated on each call and is not stored.
            builder.appendQueryParameter("nonce", generateRandomState2())

            // Extra parameters are appended after the standard ones; a duplicate key adds a second
            // value rather than replacing the first.
            if (additionalParams != null) {
                for (additionalParamsItem in additionalParams) {
                    builder.appendQueryParameter(additionalParamsItem.key, additionalParamsItem.value)
                }
            }
            val uri = builder.build()
            Log.d("AuthManager", uri.toString())
            it.openWebActivity(uri.toString())
        }

    }

    override fun setListener(notifier: AuthorizationStateListener?) {
        this.listener = notifier
    }
    /**
     * 32 random bytes give a 43-character URL-safe string with no padding or line breaks; the
     * verifier, state and nonce all come from here.
     */
    private fun generateRandomState2(): String {
        val sr = SecureRandom()
        val randCode = ByteArray(32)
        sr.nextBytes(randCode)
        return Base64.encodeToString(randCode, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /**
     * Absolute expiry in epoch milliseconds, whatever the time zone: with expiresIn 3600 and the
     * current time at 1,000,000 ms, the result is 4,600,000.
     */
    private fun computeExpiryTime(tokens: ResultGetToken): Long {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis + tokens.expiresIn * 1000
    }

}
