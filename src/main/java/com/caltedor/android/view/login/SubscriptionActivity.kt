/*
 * Shows a screen for a user without a subscription, whose back, logout, link and browser controls
 * get listeners built with codes 0 to 3. On creation it gets a LoginViewModel from the injected
 * factory and watches its logout result. A non-null result sends the user to the login screen and
 * closes this one, while a null result shows a retry message. The browser control appears, and the
 * site link opens, only when the screen size class is large or bigger.
 */
package com.caltedor.android.view.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.caltedor.android.R
import com.caltedor.android.base.AppAuthActivity
import app.login.SubscriptionClickListener
import app.base.ObserverAdapter
import app.workflow.Logger
import app.login.coroutine.LoginViewModel
import javax.inject.Inject

class SubscriptionActivity : AppAuthActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Must be set before onCreate reaches the ViewModelProvider call, because reading an unset
     * lateinit field throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var subscriptionViewModel: LoginViewModel

    // Opens the site link in a browser; only done on large screens.
    fun openSiteLink() {

        // Kotlin binds the infix and before >=, so the masked size class is what gets compared;
        // small and normal screens return here without opening anything.
        if (!(resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE)) return

        val siteLink = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(getString(R.string.str_site_link))
        )
        // If no app can show the link, startActivity throws ActivityNotFoundException, which is
        // caught so a long toast appears instead of a crash.
        try {
            startActivity(siteLink)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(this, getString(R.string.no_app_found_to_view), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun onLoggedOut() {
        cancelAuthorization()
    }

    override fun openWebActivity(url: String) {
        val uriIntent = Intent(this, OAuthAuthorizerActivity::class.java)
        // The authorizer gets the URL under "data", an empty "_state" and an explicit null
        // "_redirect_Url".
        uriIntent.putExtra("data", url)
        uriIntent.putExtra("_state", "")
        uriIntent.putExtra("_redirect_Url", null as String?)
        uriIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Logger.debug("--Authorizer--", "Url: " + url)
        startActivity(uriIntent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        // Finishing after the fade transition removes this screen from the back stack.
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.not_subscribe_activity)

        subscriptionViewModel =
            ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)

        subscriptionViewModel.logoutResult.observe(this, ObserverAdapter<String?> { loggedOut ->
            if (loggedOut != null) {
                Toast.makeText(this, R.string.loggin_out, Toast.LENGTH_SHORT).show()
                // The login activity starts before finish, so the user lands on login after
                // logging out.
                OAuthLoginActivity.launch(this, "", true)
                finish()
            } else Toast.makeText(
                this,
                R.string.something_went_wrong_try_again,
                Toast.LENGTH_SHORT
            ).show()
        })

        // Each control's listener gets a distinct code, INITIAL_STATE plus 0 to 3.
        findViewById<AppCompatImageView>(R.id.navBack)
            .setOnClickListener(SubscriptionClickListener(this, INITIAL_STATE))

        findViewById<AppCompatTextView>(R.id.navLogout)
            .setOnClickListener(
                SubscriptionClickListener(
                    this,
                    INITIAL_STATE + 1
                )
            )

        findViewById<AppCompatTextView>(R.id.alderenLink)
            .setOnClickListener(
                SubscriptionClickListener(
                    this,
                    INITIAL_STATE + 2
                )
            )

        val openBrowser = findViewById<AppCompatTextView>(R.id.openBrowser)
        val isTablet =
            resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
        // GONE rather than INVISIBLE, so on smaller screens the control takes no layout space,
        // though its listener is still attached.
        openBrowser.visibility = if (isTablet) View.VISIBLE else View.GONE
        openBrowser.setOnClickListener(SubscriptionClickListener(this, INITIAL_STATE + 3))
    }
}
