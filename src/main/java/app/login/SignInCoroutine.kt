package app.login

import com.alderen.oauth2.model.AuthInfo
import com.caltedor.android.view.login.OAuthLoginActivity

/**
 * Records the sign-in of the account whose tokens were just issued: the login time is stored, so
 * server notifications are weighed against this sign-in.
 */
internal suspend fun SignInCoroutine(activity: OAuthLoginActivity, authInfo: AuthInfo) {
    activity.viewModel.saveLastLoginTime()
}
