package app.main

/**
 * What the navigation header and the client screens show about the signed-in user: name, email,
 * picture, the current client's name and logo, the user's role in the current app, and whether the
 * user is the client's default user or a self sign-up.
 */
data class AppListState(
    @JvmField val userName: String,
    @JvmField val email: String,
    @JvmField val avatarUrl: String?,
    @JvmField val clientName: String,
    @JvmField val role: String?,
    @JvmField val clientLogo: String?,
    @JvmField val isDefaultUser: Boolean,
    @JvmField val isSignupUser: Boolean
)
