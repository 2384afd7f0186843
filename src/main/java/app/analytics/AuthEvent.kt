/*
 * Authentication analytics events; login is named login and defaults to an email account.
 */
package app.analytics

sealed class AuthEvent(val name: String) {

    class LoginEvent(val accountType: String = "email") : AuthEvent("login")
}
