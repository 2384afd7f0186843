package com.caltedor.android.view.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.main.listeners.MainClickListener
import app.main.listeners.MainObserver
import app.main.listeners.MainStartupTask
import app.tabs.MainViewModel
import app.tabs.StartListeningCoroutine
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.launch

/**
 * Home screen of the selected app: a drawer with the user's account and the app's sections, and
 * the app's menu (grid, tabs or quick-book) in the container, as the view model's state says.
 */
class MainActivity : AppBaseActivity() {

    lateinit var viewModel: MainViewModel

    @JvmField val handler = Handler(Looper.getMainLooper())

    /** The in-app update check, run shortly after start. */
    @JvmField val delayedTask = MainStartupTask(this, 1)

    /** Set by the first back press; a second press within a second leaves. */
    @JvmField var exitPending = false

    /** The in-app update manager, set by the update check. */
    @JvmField var contentHelper: AppUpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this, viewModelFactory)[MainViewModel::class.java]

        viewModel.searchEnabled.observe(this, MainObserver(this, 0))
        viewModel.unreadCountLiveData.observe(this, MainObserver(this, 1))
        viewModel.navigationTarget.observe(this, MainObserver(this, 2))
        viewModel.loading.observe(this, MainObserver(this, 3))
        viewModel.userDataLiveData.observe(this, MainObserver(this, 4))
        // The startup routine: app selection or the menu screen, user data, notifications, sync.
        viewModel.scope.launch { StartListeningCoroutine(viewModel)() }

        findViewById<View>(R.id.navSchedule).setOnClickListener(MainClickListener(this, 0))
        findViewById<View>(R.id.navNotifications).setOnClickListener(MainClickListener(this, 1))
        findViewById<View>(R.id.navTest).setOnClickListener(MainClickListener(this, 2))

        handler.postDelayed(delayedTask, 1000)
    }

    override fun onBackPressed() {
        if (exitPending) {
            super.onBackPressed()
        } else {
            exitPending = true
            Toast.makeText(this, R.string.back_press_again, Toast.LENGTH_SHORT).show()
            handler.postDelayed(MainStartupTask(this, 0), 1000)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun N0(): FragmentManager = supportFragmentManager

    /** Closes the drawer and runs [action]. */
    fun closeDrawerAndRun(action: () -> Any) {
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.END, true)
        action()
    }

    /** Tells the user that a downloaded update waits to be installed. */
    fun showUpdateSnackbar() {
        Snackbar.make(findViewById<View>(R.id.container), R.string.app_update_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.update_app, MainClickListener(this, 3))
            .show()
    }

    companion object {
        const val defaultFlags = 0
    }
}
