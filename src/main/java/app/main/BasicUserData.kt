/*
 * Carries a user's display details, client and role names and logo, and two account flags.
 */
package app.main

data class BasicUserData(
    val name: String,
    val email: String,
    val image: String?,
    val clientName: String,
    val roleName: String?,
    val clientLogo: String?,
    val isDefaultUser:Boolean,
    val isSignupUser: Boolean,
)
