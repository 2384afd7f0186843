/*
 * Handles the confirm button of several different dialogs with one
 * DialogInterface.OnClickListener. Each constructor stores its two arguments in the untyped fields
 * t and t2 and sets id to a fixed code from 0 to 7. onClick switches on that code, casts t and t2
 * back to the types that constructor took, and runs the matching action, mostly a view model call.
 * Deletions and the deep link step run as coroutines on the view model's scope, so onClick returns
 * before they finish.
 */
package app.formview

import android.content.DialogInterface
import app.event.Result
import app.event.SuccessResult
import app.deeplink2.processAfterConfirmationContinuation
import app.urlsettings.viewmodel.itemDelete
import app.filepicker.RepositoryViewerFragment
import app.filepicker.RepositoryViewerFragment2
import app.main.ProcessState
import app.settings.listeners.SettingsFragment
import urlsettings.UrlSettingsListFragment
import app.urlsettings.viewmodel.itemDelete
import com.caltedor.android.model.App
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.Schedule
import com.caltedor.android.model.UrlSettings
import com.caltedor.android.model.deeplink.DeepLinkType
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.view.apploader.AppSelectionActivity
import com.caltedor.android.view.launch.deeplinkentry.DeepLinkHandlerActivity
import com.caltedor.android.view.schedules.AddScheduleActivity
import kotlinx.coroutines.launch

class DialogClickListener : DialogInterface.OnClickListener {
    /**
     * Which field holds the host screen and which holds the payload depends on id: for codes 3 and
     * 4, t is the file and t2 the fragment, the reverse of every other code.
     */
    val t : Any?
    val t2 : Any?
    // Selects which dialog action onClick performs.
    val id : Int

    /**
     * formView is typed Any? but must be a FormView by the time onClick runs, or the cast there
     * throws ClassCastException.
     */
    constructor(formView: Any?, fragment: FormViewListFragment)
    {
        id = 0
        t = formView
        t2 = fragment
    }

    internal constructor(activity: DeepLinkHandlerActivity, dataItem: Result<*>)
    {
        id = 1
        t = activity
        t2 = dataItem
    }

    internal constructor(activity: DeepLinkHandlerActivity, attach: Pair<ProcessState,DeepLinkType>) {
        id = 2
        t = activity
        t2 = attach
    }

    /**
     * fileData must be a CloudFile, because onClick casts t to it for codes 3 and 4.
     */
    constructor(fragment: RepositoryViewerFragment, fileData: Any?)
    {
        id = 3
        t2 = fragment
        t = fileData
    }
    constructor(fragment: RepositoryViewerFragment2, fileData: Any?)
    {
        id = 4
        t2 = fragment
        t = fileData
    }
    constructor(activity: AddScheduleActivity, schedule: Schedule)
    {
        id = 5
        t = activity
        t2 = schedule
    }

    constructor(fragment: SettingsFragment, result: Result<*>)
    {
        id = 6
        t = fragment
        t2 = result
    }
    constructor(fragment: UrlSettingsListFragment, urlSettings: UrlSettings)
    {
        id = 7
        t = fragment
        t2 = urlSettings
    }

    /**
     * which is never read, so the chosen action runs for whatever button this listener is set on.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(id)
        {
            0 -> {
                val formView = t as FormView
                val variable = t2 as FormViewListFragment
                val viewModel = variable.viewModel
                viewModel.scope.launch {
                    DeleteFormViewAction(viewModel, formView)()
                }
            }

            1 -> {
                val deepLinkOpenEntity =  t as DeepLinkHandlerActivity
                val result = t2 as Result<*>
                // result must be a SuccessResult whose data is an App, or the casts throw; that
                // app's id is passed to AppSelectionActivity.start with "OpenApp" and true.
                AppSelectionActivity.start(
                    deepLinkOpenEntity,
                    "OpenApp",
                    ((result as SuccessResult<*>).data as App).id,
                    true
                )
            }

            2 -> {
                val deepLinkOpenEntity = t as DeepLinkHandlerActivity
                @Suppress("UNCHECKED_CAST")
                val attach = t2 as Pair<ProcessState,DeepLinkType>
                with(deepLinkOpenEntity.viewModel) {
                    scope.launch {
                        // The pair's parts are passed in reverse order: the DeepLinkType (second)
                        // goes first, then the ProcessState (first).
                        processAfterConfirmationContinuation(attach.second, attach.first)
                    }
                }
                // Only this branch dismisses the dialog itself, and dialog!! throws
                // NullPointerException if the dialog is null. The dismissal runs right after the
                // coroutine is launched, not after it completes.
                dialog!!.dismiss()
            }

            3 -> {
                val repositoryViewerFragment = t2 as RepositoryViewerFragment
                val fileData = t as CloudFile
                repositoryViewerFragment.viewModel.deleteFile(fileData)
            }

            4 -> {
                val repositoryViewerFragment = t2 as RepositoryViewerFragment2
                val fileData = t as CloudFile
                repositoryViewerFragment.viewModel.deleteFile(fileData)
            }

            5 -> {
                val addScheduleActivity = t as AddScheduleActivity
                val schedule = t2 as Schedule
                // The schedule is passed to updateSchedule with the flag true.
                addScheduleActivity.viewModel.updateSchedule(schedule, true)
            }

            6 -> {
                val settingsFragment = t as SettingsFragment
                val result = t2 as Result<*>
                // As in code 1, result must be a SuccessResult, and here its data must be a
                // String, or the casts throw.
                settingsFragment.viewModel.updateTemplate((result as SuccessResult<*>).data as String)
            }
            else -> {
                val cleanUrlSettingsList= t as UrlSettingsListFragment
                val urlSettings = t2 as UrlSettings
                val viewModel = cleanUrlSettingsList.viewModel
                viewModel.scope.launch {
                    viewModel.itemDelete(urlSettings)
                }
                // The adapter is notified right after launch returns, so the refresh can run
                // before itemDelete has finished.
                cleanUrlSettingsList.adapter.notifyDataSetChanged()
            }
        }
    }


}
