/*
 * Hosts DashboardFragment for the app, client and user passed in the launching intent. It
 * implements DashboardCallbacks so the fragment can show or hide the layout toggle button and set
 * its icon. Clicks on the toggle button and on navBack both go to DashboardClickListener, told
 * apart only by the mode number passed in: DEFAULT_MODE (0) or 1.
 */
package com.caltedor.android.view.dashboard

import android.graphics.drawable.Animatable
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import app.dashboard.DashboardCallbacks
import app.dashboard.DashboardClickListener
import app.dashboard.DashboardFragment
import app.session.AppDataCache.AppIdentification
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection

class DashboardActivity : ThemeActivity(), DashboardCallbacks {
    private var userId: String? = null
    private var clientId: Long = 0
    private var appId: String? = null
    /**
     * The argument is passed straight to View.setVisibility, so it should be View.VISIBLE,
     * INVISIBLE or GONE.
     */
    override fun setVisibility2(it: Int) {
        findViewById<AppCompatImageView>(R.id.toggleButton).visibility = it
    }

    override fun setLayoutType(layoutType: DashboardFragment.LayoutType) {
        // The when has no else branch, so adding a LayoutType value forces a new icon to be picked
        // here.
        val resId =
                when (layoutType) {
                    DashboardFragment.LayoutType.ListLayout -> R.drawable.list_grid
                    DashboardFragment.LayoutType.GridLayout2 -> R.drawable.grid_list
                }
        findViewById<AppCompatImageView>(R.id.toggleButton).setImageResource(resId)
        val mAnimatable = findViewById<AppCompatImageView>(R.id.toggleButton).drawable
        // If the icon drawable is Animatable, as an animated vector is, it is started so the
        // switch animates. A static drawable is just shown.
        if (mAnimatable is Animatable) {
            mAnimatable.start()
        }
    }

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // AppId and UserId must be present: the !! below throws NullPointerException if either is
        // missing. ClientId falls back to 0.
        userId = intent.getStringExtra("UserId")
        clientId = intent.getLongExtra("ClientId", 0)
        appId = intent.getStringExtra("AppId")
        val toggleButton = findViewById<AppCompatImageView>(R.id.toggleButton)
        toggleButton.setOnClickListener(DashboardClickListener(this, DEFAULT_MODE))
        // commitAllowingStateLoss lets this commit even if the activity state has already been
        // saved, at the risk of the change being lost on restore.
        supportFragmentManager.beginTransaction()
                .replace(
                        R.id.containerLayout,
                        DashboardFragment.newInstance(AppIdentification(clientId, appId!!), userId!!),
                        "DashboardFragment")
                .commitAllowingStateLoss()
        findViewById<AppCompatImageView>(R.id.navBack)
            .setOnClickListener(
                        DashboardClickListener(
                                this,
                                1))
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
