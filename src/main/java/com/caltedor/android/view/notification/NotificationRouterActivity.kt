/*
 * Rebuilds a NotificationModel from a marshalled byte array in the launch intent and hands it to
 * NotificationRouterViewModel for processing, while a non-cancelable wait dialog is shown. At the
 * same time a global-cache check runs on the IO dispatcher and finishes the activity if it returns
 * false. Updates to viewModel.result go to an ObserverDispatcher bound to this activity, and any
 * dialog dismissal reported to this listener also finishes it.
 */
package com.caltedor.android.view.notification

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.base.AppDispatchers
import app.base.ObserverDispatcher
import com.caltedor.android.R
import com.caltedor.android.base.BaseActivity
import com.caltedor.android.model.NotificationModel
import app.dialog.WaitLoaderDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.notification.router.NotificationRouterViewModel
import app.notification.router.processNotification
import javax.inject.Inject

class NotificationRouterActivity : BaseActivity(), DialogInterface.OnDismissListener {
    companion object {
        const val INITIAL_CODE = 0
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: NotificationRouterViewModel
    var progressDialog : WaitLoaderDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory must already be injected by this point, or reading the lateinit
        // property throws.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(NotificationRouterViewModel::class.java)

        // The check runs alongside the rest of onCreate, so notification processing may already
        // have started by the time a false result finishes the activity.
        coroutineScope.launch {
            val isStartedProperly = withContext(AppDispatchers.ioDispatcher) {
                viewModel.checkGlobalCache()
            }

            if (!isStartedProperly) {
                finish()
            }
        }

        // Not cancelable, so the user cannot dismiss the loader while routing is still in
        // progress.
        progressDialog = WaitLoaderDialog().apply { isCancelable = false }
        // Container id 0 adds the fragment without placing it into any view container.
        supportFragmentManager.beginTransaction().add(0, progressDialog!!, "NotificationRouterActivity").commit()

        viewModel.result
            .observe(this@NotificationRouterActivity, ObserverDispatcher(this@NotificationRouterActivity))

        try {
            // A missing extra makes the !! below throw, which the catch block turns into a toast
            // and finish.
            val byteArray = intent?.extras?.getByteArray(NotificationModel::class.java.simpleName)
            val parcel = Parcel.obtain()
            parcel.unmarshall(byteArray!!, 0, byteArray.size)
            // unmarshall leaves the read position at the end of the data, so it is reset before
            // the model reads its fields.
            parcel.setDataPosition(0)
            val notificationModel = NotificationModel(parcel)

            // This runs in the view model's scope rather than the activity's, and its exceptions
            // are not caught by the surrounding try.
            viewModel.scope.launch {
                viewModel.processNotification(notificationModel)
            }

        } catch (ex: Exception) {
            Toast.makeText(
                this@NotificationRouterActivity,
                this@NotificationRouterActivity.getString(R.string.something_went_wrong_try_again),
                Toast.LENGTH_LONG
            ).show()

            finish()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        finish()
    }
}
