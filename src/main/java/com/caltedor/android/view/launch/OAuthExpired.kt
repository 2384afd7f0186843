package com.caltedor.android.view.launch

/**
 * The stored OAuth session has expired: the user has to sign in again.
 */
class OAuthExpired : Exception("OAuth session expired")
