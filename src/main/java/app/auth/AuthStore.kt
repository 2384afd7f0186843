/*
 * Persistence contract for the single AuthInfo kept across sessions.
 */
package app.auth

import com.alderen.oauth2.model.AuthInfo

interface AuthStore {
    fun clear()

    fun saveAuthInfo(newValue: AuthInfo)

    fun loadAuthInfo(): AuthInfo?
}
