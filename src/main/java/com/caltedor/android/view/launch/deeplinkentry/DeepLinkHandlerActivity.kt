/*
 * Receives deep-link intents and turns each one into a screen, dialog or exit. Every intent, from
 * onCreate or onNewIntent, goes to handleDeepLinkContinuation in coroutineScope. The companion's
 * route then either acts at once (finish or restart the splash) or hands the link to a
 * DeepLinkViewModel processing function in the view model's scope. Those results come back through
 * LiveData observed in onCreate with ObserverAdapter: record details, schedule details, errors,
 * the install-app redirect to login, a name prompt, login analytics, install results and a
 * switch-app confirmation. NameSubmitDialogFragment reports back through onNameSubmitted. Most
 * paths end in finish(), so the activity does not stay on the back stack.
 */
package com.caltedor.android.view.launch.deeplinkentry

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverAdapter
import app.deeplink.DeepLinkHandler
import app.deeplink2.DeepLinkDismissListener
import app.deeplink2.DeepLinkViewModel
import app.deeplink2.appNameSubmittedContinuation
import app.deeplink2.processAppInstallationDeepLink
import app.deeplink2.processRecordDetailsDeepLink
import app.deeplink2.processScheduleDetailsDeepLink
import app.deeplink2.handleDeepLinkContinuation
import app.domain.usecase.Analytics
import app.event.ErrorResult
import app.event.SuccessResult
import app.fielddesc.dialog.ScheduleDetailDialog
import app.filter.FilterRepository
import app.formview.DialogClickListener
import app.marketplace2.NameSubmitCallback
import app.marketplace2.NameSubmitDialogFragment
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.base.BaseEntryAppActivity
import com.caltedor.android.model.PermissionException
import com.caltedor.android.model.RecordDetailsShowingPermissionException
import com.caltedor.android.model.UserNotFoundException
import com.caltedor.android.model.deeplink.DeepLinkType
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.details.ViewDetailsActivity
import com.caltedor.android.view.launch.SplashActivity
import com.caltedor.android.view.login.OAuthLoginActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class DeepLinkHandlerActivity : BaseEntryAppActivity(), NameSubmitCallback,
    DialogInterface.OnDismissListener {

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Each branch tests the concrete DeepLinkType. With no else branch, any type not listed
         * here does nothing.
         */
        fun route(activity: DeepLinkHandlerActivity, type: DeepLinkType) {

            when {

                type is DeepLinkType.Unknown -> activity.finish()

                type is DeepLinkType.AppStart -> {
                    val intent = Intent(activity, SplashActivity::class.java)
                    // CLEAR_TASK makes the splash start a new task that replaces the current one.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    activity.startActivity(intent)
                    activity.finish()
                }

                type is DeepLinkType.InstallApp -> {
                    // viewModelAccessor is private, but route can read it because a companion
                    // object may use its outer class's private members.
                    activity.viewModelAccessor.scope.launch {
                        activity.viewModelAccessor.processAppInstallationDeepLink(type)
                    }
                }

                type is DeepLinkType.RecordDetails -> {
                    activity.viewModelAccessor.scope.launch {
                        activity.viewModelAccessor.processRecordDetailsDeepLink(type)
                    }
                }

                type is DeepLinkType.ScheduleDetails -> {
                    activity.viewModelAccessor.scope.launch {
                        activity.viewModelAccessor.processScheduleDetailsDeepLink(type)
                    }
                }

                type is DeepLinkType.Login -> {
                    val intent = Intent(activity, SplashActivity::class.java)
                    // Unlike AppStart, the flags are added to those already on the intent, and
                    // CLEAR_TOP removes only the activities above an existing SplashActivity
                    // instead of the whole task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
    }

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access with the injected factory, so it must not be read before
     * viewModelFactory is set.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val viewModel by viewModels<DeepLinkViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.debug("BaseAppActivity", "DeepLinkHandlerActivity started")
        setContentView(R.layout.activity_deep_link)
        val intent = getIntent()
        // The intent is captured before launching, so the coroutine works on the intent that
        // started this activity.
        coroutineScope.launch { handleDeepLinkContinuation(intent) }
        viewModel.recordDetailsResult.observe(this, ObserverAdapter {
            // The pair's second value supplies the ids, and the activity finishes once details are
            // opened.
            ViewDetailsActivity.start(this, it.second.appIdentification.clientId, it.second.appIdentification.appId, 1, it.second.formID, it.second.recordID, null, null, null)
            Logger.debug("DeepLinkHandlerActivity", "opening record details ")
            finish()
        })

        viewModel.scheduleDetailsResult.observe(this, ObserverAdapter {
            // Unlike record details, the activity is not finished here and stays beneath the
            // dialog.
            ScheduleDetailDialog.createInstance(
                it.second.scheduleID,
                it.second.scheduleTime,
                it.second.appIdentification.clientId,
                it.second.appIdentification.appId,
                true
            ).show(supportFragmentManager, null)
        })

        viewModel.errorEvent.observe(this, ObserverAdapter {
            when (it) {
                is PermissionException.AppInstallPermissionNotFound -> {
                    Toast.makeText(
                        this, getString(R.string.dont_have_permission_to_install), Toast.LENGTH_SHORT
                    ).show()
                    finish()

                }
                is RecordDetailsShowingPermissionException -> {
                    Toast.makeText(
                        this, getString(R.string.record_details_permission_not_found), Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                is UserNotFoundException -> {
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                    finish()
                }

                else -> {
                    finish()
                }
            }
        })

        viewModel.deepLinkTypeEvent.observe(this, ObserverAdapter {
            // Only InstallApp is handled; other types emitted here are ignored.
            if (it is DeepLinkType.InstallApp) {
                val map: HashMap<String?, String?> = HashMap<String?, String?>().apply {
                    // isSignUp is passed as the text "true" or "false" in the map extra under the
                    // key "data".
                    put("issignup", it.isSignUp.toString())
                    put("templaterefid", it.templateRefID)
                }
                val intent = Intent(this, OAuthLoginActivity::class.java)
                intent.putExtra("data", map)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
        })

        viewModel.permissionState.observe(this, ObserverAdapter {
            // Only true shows the prompt. It cannot be cancelled, so it closes through a name
            // submission.
            if (it) {
                NameSubmitDialogFragment().apply {
                    isCancelable = false
                }.show(supportFragmentManager, "ChooseAppNameDialog")
            }
        })

        viewModel.loginSuccess.observe(this, ObserverAdapter {
            if (it) {
                Analytics.logEvent(
                    "CurrentAppSwitched", FilterRepository.getFilterParams(this)
                )
            }
        })

        viewModel.appInstallResult.observe(this, ObserverAdapter {
            when (it) {
                is SuccessResult -> {
                    // Open App passes the success result on to DialogClickListener, while Close
                    // goes to DeepLinkDismissListener with 0. The dialog cannot be cancelled, so
                    // one of the two buttons must be chosen.
                    AlertDialog.Builder(this).setMessage(R.string.app_installed_successfully).setPositiveButton(
                        getString(R.string.open_app),
                        DialogClickListener(this, it)
                    ).setNegativeButton(
                        getString(R.string.action_close),
                        DeepLinkDismissListener(this, 0)
                    ).setCancelable(false).create().show()
                }
                is ErrorResult -> {
                    // The toast shows the exception's localized text before the activity closes.
                    Toast.makeText(this, it.exception.getLocalizedMessage(this), Toast.LENGTH_SHORT).show()
                    Logger.errorThrowable("DeepLinkHandlerActivity", it.exception)
                    finish()
                }
            }
        })
        viewModel.deepLinkTypeResult.observe(this, ObserverAdapter {
            // Used as an expression, this when must cover every DeepLinkType, so a new subtype
            // needs a branch here. Only the two detail types get a message; the others show an
            // empty one.
            AlertDialog.Builder(this).setMessage(
                when (it.second) {
                    is DeepLinkType.RecordDetails -> getString(R.string.switch_app_confirmation)
                    is DeepLinkType.ScheduleDetails -> getString(R.string.switch_app_confirmation_schedule)
                    is DeepLinkType.AppStart -> ""
                    is DeepLinkType.InstallApp -> ""
                    is DeepLinkType.Unknown -> ""
                    is DeepLinkType.Login -> ""
                }
            ).setPositiveButton(
                getString(R.string.switch_str), DialogClickListener(this, it)
            ).setNegativeButton(
                R.string.cancel, DeepLinkDismissListener(this, 1)
            ).setCancelable(false).create().show()
        })
    }

    /**
     * Called by the name dialog; the name is passed on to the view model.
     */
    override fun onNameSubmitted(name: String) {
        viewModelAccessor.scope.launch {
            viewModelAccessor.appNameSubmittedContinuation(name)
        }
    }

    /**
     * Gives the name dialog the current app's name as its starting value, or null when there is no
     * app.
     */
    override fun getInitialName(): String? = viewModelAccessor.app?.name

    private val viewModelAccessor: DeepLinkViewModel
        get() = viewModel

    /**
     * A dismiss routed to this listener closes the activity.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent() still returns the first intent while this new
        // one is handled.
        coroutineScope.launch { handleDeepLinkContinuation(intent) }
    }
}
