/*
 * Declares the sign-in contract: tokens are read, refreshed or obtained from a redirect Uri as
 * Result values, browser pages go through the listener, and failures reach errorLiveData.
 */
package app.auth

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import app.event.SingleEvent

import com.alderen.oauth2.model.AuthInfo
import com.alderen.oauth2.model.AuthorizationStateListener

interface AuthManager {
    val errorLiveData: MutableLiveData<SingleEvent<Exception?>>
    suspend fun getToken(): app.event.Result<String>
    fun signOut()
    fun cancel()
    suspend fun refreshToken(): app.event.Result<String>
    suspend fun retrieveToken(uri: Uri): app.event.Result<AuthInfo>
    fun authorize(items: HashMap<String, String>?)
    fun setListener(notifier: AuthorizationStateListener?)
}
