/*
 * Base activity that registers itself as the authorization listener when created and cancels any
 * authorization in progress when destroyed. Only a lost authorization has behaviour here: it shows
 * a toast and restarts the app at the login screen with logout flagged. The logout and authorized
 * callbacks are left empty for subclasses to fill.
 */
package com.caltedor.android.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.auth.AuthManager
import com.caltedor.android.R
import com.caltedor.android.view.login.OAuthLoginActivity
import com.alderen.oauth2.model.AuthInfo
import com.alderen.oauth2.model.AuthorizationStateListener

abstract class AppAuthActivity: BaseAppActivity(),
  AuthorizationStateListener {

  /**
   * Nothing here assigns this, so it must be set before onCreate reaches setListener, or the
   * lateinit access throws.
   */
  lateinit var authManager: AuthManager

  fun cancelAuthorization() {
    authManager.cancel()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    authManager.setListener(this)
  }

  override fun onDestroy() {
    authManager.cancel()
    super.onDestroy()
  }

  override fun onLoggedOut() {
  }

  @Throws(InterruptedException::class)
  override fun onAuthorized(authInfo: AuthInfo) {
  }

  override fun onUnauthorized() {
    // return to the login screen with logout flagged

    Toast.makeText(this, R.string.loggin_out, Toast.LENGTH_SHORT).show()
    val intent = Intent(
      this,
      OAuthLoginActivity::class.java
    )
    intent.putExtra("Email", "")
    intent.putExtra("Logout", true)
    // Clearing the task removes this activity's whole back stack, so the login screen becomes the
    // only screen.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    overridePendingTransition(
      android.R.anim.fade_in,
      android.R.anim.fade_out
    )

    finish()
  }
}
