/*
 * Hosts the URL-settings screens in a single container and reacts to UrlSettingsViewModel events.
 * It starts on the list fragment. A delete result pushes the add fragment onto the back stack, and
 * an add result pops back. Selecting an entry shows a non-cancelable TimedWaitDialog, and when
 * that dialog times out, the activity finishes with RESULT_OK.
 */
package com.caltedor.android.view.urlSettings

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverAdapter
import com.caltedor.android.R
import com.caltedor.android.base.BaseAppActivity
import com.caltedor.android.model.UrlSettings
import app.ui.controls.ClickDispatcher
import app.dialog.TimedWaitDialog
import javax.inject.Inject
import urlsettings.AddUrlSettingsFragment
import urlsettings.UrlSettingsListFragment
import app.urlsettings.viewmodel.UrlSettingsViewModel

class UrlSettingsActivity : BaseAppActivity(), TimedWaitDialog.EntityEventDialog {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: UrlSettingsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_url_settings)
        this.viewModel = ViewModelProvider(this, this.viewModelFactory).get(UrlSettingsViewModel::class.java)
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, UrlSettingsListFragment(), "UrlSettingsListFragment")
        transaction.commit()

        // The Boolean value is cast but not checked; any add result, true or false, goes back.
        viewModel.addResult.observe(this, ObserverAdapter { item ->
            item as Boolean
            onBackPressed() //go back to previous fragment
        })

        viewModel.deleteResult.observe(this, ObserverAdapter { item ->
            item as Boolean
            // Added to the back stack so that back, or a later add result, returns to the list
            // fragment.
            this.supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AddUrlSettingsFragment(), "UrlSettingsAddFragment")
                    .addToBackStack("UrlSettingsAddFragment")
                    .commit()
            //go to a add url screen
        })

        viewModel.selectedUrlSettings.observe(this, ObserverAdapter { item ->
            item as UrlSettings

            val timedWaitDialog = TimedWaitDialog()
            val bundle = Bundle()
            // The dialog reads its wait time from "TimeInSecond"; 3 gives a three-second wait
            // before onTimeout.
            bundle.putLong("TimeInSecond",3);
            timedWaitDialog.arguments = bundle
            // Not cancelable, so the screen can only close through onTimeout once the wait ends.
            timedWaitDialog.isCancelable = false

            timedWaitDialog.show(supportFragmentManager, null)
        })

        this.findViewById<ImageView>(R.id.navBack).setOnClickListener(ClickDispatcher(this))
    }

    /**
     * Called by TimedWaitDialog through EntityEventDialog; the caller sees RESULT_OK without extra
     * data.
     */
    override fun onTimeout() {
        this@UrlSettingsActivity.setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
