/*
 * Shows the details of one record and the actions that can be taken on it. onCreate reads the
 * record's identity from the launch intent's extras, packs it into ParamViewDetails and passes it
 * to DetailsViewModel. The screen is then drawn by observers on the view model's live data. An
 * overflow menu is shown and hidden with animations, and the menuOpen flag tracks it so that a
 * back press closes the menu first. Menu items open the edit, picture, biometric and schedule
 * screens, or ask the view model to delete the record or update its status. Those outcomes come
 * back through deleteResult and updateStatusResult and appear in statusView. The companion helpers
 * write the same extra keys that onCreate reads.
 */
package com.caltedor.android.view.details

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.details.viewmodel.DetailsViewModel
import app.details.viewmodel.tabContentChangedCoroutine
import app.event.ErrorResult
import app.event.SuccessResult
import app.session.AppDataCache
import app.ui.controls.ActionCompleteListener
import app.ui.controls.DeleteActionListener
import app.ui.controls.DismissDialogListener
import controls.MenuAnimationListener
import app.ui.controls.OpenScheduleClickListener
import app.ui.controls.ScreenUpdateAction
import app.ui.controls.ViewDetailsClickListener
import app.ui.controls.ViewDetailsUpdateObserver
import app.ui.controls.ParamViewDetails
import app.ui.util.getBiometricId
import workflow.DialogClickListener
import app.workflow.PermissionHelper
import app.base.ObserverAdapter
import app.base.SingleTapClickListener
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.RecordNotFoundException
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.caltedor.android.view.schedules.ScheduleListActivity
import com.caltedor.android.view.update.UpdateBiometricActivity
import com.caltedor.android.view.update.UpdatePictureActivity
import com.alderen.oauth2.helper.AuthenticationException
import kotlinx.android.synthetic.main.activity_view_details.*
import search.listeners.ItemSelectionListener
import java.util.HashMap
import app.filter.FilterRepository
import javax.inject.Inject

/**
 * As an ItemSelectionListener, the activity receives tab selections through onItemsChanged and
 * forwards them to the view model.
 */
class ViewDetailsActivity : ThemeActivity(), ItemSelectionListener {

    /**
     * Assigned only in onCreate, after the session check passes. Every other member that reads it
     * relies on onCreate having gone past that check.
     */
    lateinit var viewModel: DetailsViewModel

    @Inject
    lateinit var broadcastManager: FilterRepository

    override fun getMode() = ThemeCollection.ThemeData.MODE_VIEW

    /**
     * Set to true when navMore is tapped and set back to false by hideMenu. onBackPressed reads it
     * to decide whether to close the menu or leave the screen.
     */
    private var menuOpen = false
    private val helper: PermissionHelper by lazy { PermissionHelper(this) }

    /**
     * Clears menuOpen at once, before the animation runs, so a second back press during the
     * disappear animation leaves the screen. menuView becomes GONE only in onAnimationEnd, so the
     * overlay stays visible until the animation finishes.
     */
    fun hideMenu() {
        menuOpen = false
        val animation: Animation =
            AnimationUtils.loadAnimation(this@ViewDetailsActivity, R.anim.anim_option_dissappear)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                menuView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationStart(animation: Animation?) {}

        })
        // The animation plays on the inner menuLayout, while the visibility change at its end
        // applies to the surrounding menuView.
        menuLayout.startAnimation(animation)
    }

    /**
     * Passes no listener, so nothing in this activity reacts to a selection on this state.
     * mnUpdateStatus shows it before the request, and the updateStatusResult observer calls
     * showState again with the outcome.
     */
    fun showLoadingStatus() {
        statusView.showState(
            0,
            getString(R.string.str_loading_please_wait),
            null
        )
    }

    /**
     * Used by the delete and status-update failure branches: status holds a fixed failure title
     * and label holds the exception's detail text. The listener's only action is cancelAndHide,
     * whichever position is selected.
     */
    fun showStatusWithDismiss(status: String, label: String? = null) {
        statusView.showState(
            -1,
            status,
            object : CompositeAnimationView.OnStateSelectedListener {
                override fun onStateSelected(position: Int) {
                    statusView.cancelAndHide()
                }
            },
            label
        )
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled edit or picture change leaves the shown
     * details unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Reads a CloudFile from the "data" extra. If it is absent, there is neither a
                // toast nor an upload. The toast appears before uploadFile is called.
                2432 -> {
                    val file = data?.getParcelableExtra<CloudFile>("data")
                    file?.let {
                        Toast.makeText(this, R.string.in_progress, Toast.LENGTH_SHORT).show()
                        viewModel.uploadFile(it)
                    }
                }
                // 2012 is the request code used by mnEdit. Details are fetched again, and this
                // activity's own result is set to OK, so the screen that started it with 6867 can
                // tell that the record may have changed.
                2012 -> {
                    this.viewModel.searchForDetails()
                    setResult(Activity.RESULT_OK)
                }
                // 6868 is the request code used by mnUpdateDp and is handled the same way as an
                // edit.
                6868 -> {
                    this.viewModel.searchForDetails()
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * While the menu is open, back only starts the hide animation and the activity stays.
     */
    override fun onBackPressed() {
        if (menuOpen) {
            hideMenu()
        } else {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this early return is taken, no layout is set and no view model is created. The
        // activity is also not finished at this point.
        if (AppDataCache.currentUser == null) {
            // Session data is not available, nothing to show
            return
        }
        observersAttached = true
        setContentView(R.layout.activity_view_details)
        // Missing extras fall back to "" for string ids, 0 for SchemaType and 0L for ClientId.
        // DisplayName and DisplayImage stay null. For example, start called with recordId = null
        // gives recordId = "" here.
        val recordId = this.intent?.getStringExtra("RecordId") ?: ""
        val schemaType = this.intent?.getIntExtra("SchemaType", 0) ?: 0
        val schemaTypeId = this.intent?.getStringExtra("SchemaTypeId") ?: ""
        val displayName = this.intent?.getStringExtra("DisplayName")
        val displayImage = this.intent?.getStringExtra("DisplayImage")
        // An absent "Additional" extra yields null through the nullable cast.
        val additionalData =
            this.intent?.getSerializableExtra("Additional") as HashMap<String, Any?>?
        val clientId = this.intent?.getLongExtra("ClientId", 0) ?: 0L
        val appId = this.intent?.getStringExtra("AppId") ?: ""

        // Only startFromFragment writes this extra, so when the screen is opened through start
        // this value is null.
        val scheduleActionData = this.intent?.getParcelableExtra<ScheduleActionData>("ScheduleActionData")
        val args = ParamViewDetails(
            clientId,
            appId,
            schemaTypeId,
            schemaType,
            recordId,
            displayName,
            displayImage,
            additionalData,
            false,
            scheduleActionData
        )

        // The provider is scoped to this activity, using the factory supplied by ThemeActivity.
        this.viewModel = ViewModelProvider(this, this.viewModelFactory).get(
            DetailsViewModel::class.java
        )
        // initiate runs before any observer is attached, so the first values the observers receive
        // are based on these args.
        this.viewModel.initiate(args, true)
        this.viewModel.detailsStyleType.observe(this, ScreenUpdateAction(this, args))
        this.viewModel.scheduleOptionEnabled.observe(
            this,
            ViewDetailsUpdateObserver(this, 1)
        )
        this.viewModel.updateInProgress.observe(
            this,
            ViewDetailsUpdateObserver(this, 2)
        )
        this.viewModel.title.observe(
            this,
            ViewDetailsUpdateObserver(this, 3)
        )
        this.viewModel.itemData.observe(
            this,
            ViewDetailsUpdateObserver(this, 4)
        )
        // Every error event ends the screen after showing its localized message as a toast. A
        // RecordNotFoundException also calls syncRecordDetailNotification before finish.
        this.viewModel.errorEvent.observe(this, ObserverAdapter {
            val errMessage = it.getLocalizedMessage(this@ViewDetailsActivity)
            Toast.makeText(this, errMessage, Toast.LENGTH_SHORT).show()
            if (it is RecordNotFoundException) {
                this.viewModel.syncRecordDetailNotification(4)
            }
            finish()
        })
        this.viewModel.subtitle.observe(
            this,
            ViewDetailsUpdateObserver(this, 5)
        )

        navBack.setOnClickListener(
            ViewDetailsClickListener(
                this,
                0
            )
        )
        // The more button and its menu overlay both start hidden.
        navMore.visibility = View.GONE
        menuView.visibility = View.GONE
        // Tapping the dimmed overlay around the menu closes it, just as a back press does.
        menuView.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                this@ViewDetailsActivity.hideMenu()
            }
        })
        // Sets menuOpen and makes menuView visible before the appear animation starts, so a back
        // press during the animation already closes the menu.
        navMore.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                menuOpen = true
                menuView.visibility = View.VISIBLE
                val animation: Animation =
                    AnimationUtils.loadAnimation(this@ViewDetailsActivity, R.anim.anim_option_appear)
                animation.setAnimationListener(MenuAnimationListener())
                menuLayout.startAnimation(animation)
            }
        })
        // Reads scheduleActionData from the view model at tap time, not from the intent copy, so
        // it reflects the view model's current value.
        navSchedule.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                val scheduleActionData = this@ViewDetailsActivity.viewModel.scheduleActionData
                val intent = Intent(this@ViewDetailsActivity, ScheduleListActivity::class.java)
                intent.putExtra("ClientId", clientId)
                intent.putExtra("AppId", appId)
                intent.putExtra("ScheduleActionData", scheduleActionData)
                startActivity(intent)
            }
        })
        // Unlike navSchedule, this listener gets the intent's scheduleActionData captured once in
        // onCreate, together with the schema and record ids.
        mnAddReminder.setOnClickListener(
            OpenScheduleClickListener(
                this,
                clientId,
                appId,
                scheduleActionData,
                schemaTypeId,
                recordId
            )
        )
        // Started with request code 2012, so a RESULT_OK from the edit screen reloads the details
        // in onActivityResult.
        mnEdit.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                this@ViewDetailsActivity.hideMenu()
                val intent = Intent(this@ViewDetailsActivity, TelsaNiaActivity::class.java)
                intent.putExtra("ClientId", clientId)
                intent.putExtra("AppId", appId)
                intent.putExtra("SchemaTypeId", schemaTypeId)
                intent.putExtra("RecordId", recordId)
                startActivityForResult(intent, 2012)
            }
        })
        mnUpdateDp.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                this@ViewDetailsActivity.hideMenu()
                // Image fields (control type 37) with face detection switch the picture screen to pick mode
                val imageFields = this@ViewDetailsActivity.viewModel.schema.fields?.filter { it.controlType == 37 && it.enableFaceDetection }?.toList()
                // Pick mode is on only when at least one image field has face detection enabled. A
                // null field list and an empty filter result both give false.
                val isPickMode = !(imageFields.isNullOrEmpty())
                val controlName =
                    this@ViewDetailsActivity.viewModel.schema.displayImageFieldName
                // recordName is sent under the "RecordDisplayPicture" key. The picture screen's
                // keys "RecordID" and "TypeID" differ in casing from the keys used by the other
                // screens here.
                val recordDisplayPicture = this@ViewDetailsActivity.viewModel.recordName
                val intent =
                    Intent(this@ViewDetailsActivity, UpdatePictureActivity::class.java)
                intent.putExtra("RecordID", recordId)
                intent.putExtra("TypeID", schemaTypeId)
                intent.putExtra("ControlName", controlName)
                intent.putExtra("RecordDisplayPicture", recordDisplayPicture)
                intent.putExtra("PicturePickMode", isPickMode)
                // Started with request code 6868, so a RESULT_OK reloads the details in the same
                // way as an edit.
                startActivityForResult(intent, 6868)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })
        mnUpdateBiometric.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                this@ViewDetailsActivity.hideMenu()
                // Reads from the loaded item at tap time. If itemData has no value yet, the
                // biometric id extra is null.
                val biometricId =
                    this@ViewDetailsActivity.viewModel.itemData.value?.getBiometricId()
                val recordTitle =
                    this@ViewDetailsActivity.viewModel.displayTitleOrDefault
                // Sends the schema's own id from the view model, not the SchemaTypeId extra read
                // from the intent.
                val schemaId = this@ViewDetailsActivity.viewModel.schema.id
                val intent =
                    Intent(this@ViewDetailsActivity, UpdateBiometricActivity::class.java)
                intent.putExtra("RecordId", recordId)
                intent.putExtra("RecordBiometricId", biometricId)
                intent.putExtra("Title", recordTitle)
                intent.putExtra("SchemaTypeId", schemaId)
                intent.putExtra("ClientId", clientId)
                intent.putExtra("AppId", appId)
                startActivityForResult(intent, 6869)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        })
        mnDelete.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                this@ViewDetailsActivity.hideMenu()
                // The record is deleted only after "yes" is chosen in this dialog. The outcome
                // arrives asynchronously through the deleteResult observer below.
                val builder = AlertDialog.Builder(this@ViewDetailsActivity)
                    .setTitle(R.string.dialog_confirm)
                    .setIcon(R.drawable.ic_delete_outline)
                    .setMessage(this@ViewDetailsActivity.getString(R.string.dialog_delete_confirm))
                builder.setPositiveButton(
                    R.string.yes,
                    DialogClickListener { this@ViewDetailsActivity.viewModel.deleteCurrentRecord() }
                )
                    .setNegativeButton(
                        R.string.str_no,
                        DismissDialogListener.dismissListener
                    ).show()
            }
        })
        mnCheckOut.setOnClickListener(
            ViewDetailsClickListener(
                this,
                1
            )
        )
        // Shows the loading state first, then calls updateStatus only when itemData holds a value.
        // The updateStatusResult observer replaces the loading state with the outcome.
        mnUpdateStatus.setOnClickListener(object : SingleTapClickListener() {
            override fun onTap(item: View) {
                this@ViewDetailsActivity.hideMenu()
                this@ViewDetailsActivity.showLoadingStatus()
                val item = this@ViewDetailsActivity.viewModel.itemData.value
                item?.let {
                    this@ViewDetailsActivity.viewModel.updateStatus(it)
                }
            }
        })

        viewModel.recordIdLive.observe(
            this,
            ViewDetailsUpdateObserver(this, 6)
        )
        viewModel.uploadResponse.observe(
            this,
            ViewDetailsUpdateObserver(this, 0)
        )
        // A SuccessResult shows the deleted message with DeleteActionListener. An ErrorResult
        // shows the failure title, with a label chosen by the exception type.
        this.viewModel.deleteResult.observe(this, ObserverAdapter { deleteResult ->
            when (val deleteResponse = deleteResult.results) {
                is SuccessResult -> {
                    this.statusView.showState(
                        1,
                        getString(R.string.successfully_deleted),
                        DeleteActionListener(this)
                    )
                }
                is ErrorResult -> {
                    // For a ServerException, the server's own message is preferred and the
                    // localized text is used only when that message is null. The other exception
                    // types always use the localized text.
                    when (val ex = deleteResponse.exception) {
                        is ServerException -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_delete),
                                ex.message ?: ex.getLocalizedMessage(this@ViewDetailsActivity)
                            )
                        }
                        is NetworkException -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_delete),
                                ex.getLocalizedMessage(this)
                            )
                        }
                        is AuthenticationException -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_delete),
                                ex.getLocalizedMessage(this)
                            )
                        }
                        else -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_delete),
                                ex.getLocalizedMessage(this)
                            )
                        }
                    }
                }
            }
        })
        // Mirrors the delete handling. Success shows the activated or deactivated text with
        // ActionCompleteListener, and failure goes through showStatusWithDismiss.
        this.viewModel.updateStatusResult.observe(this, ObserverAdapter {
            when (it) {
                is SuccessResult -> {
                    // Status value 2 means the record is now active
                    if (it.data == 2) {
                        val status = getString(R.string.activated)
                        this.statusView.showState(
                            1,
                            status,
                            ActionCompleteListener(this, status)
                        )
                    } else {
                        // Any value other than 2, including null data, is reported as deactivated.
                        val status = getString(R.string.deactivated)
                        this.statusView.showState(
                            1,
                            status,
                            ActionCompleteListener(this, status)
                        )
                    }
                }
                is ErrorResult -> {
                    // As with delete failures, a ServerException's own message wins over the
                    // localized fallback, and the other types use the localized text.
                    when (val ex = it.exception) {
                        is ServerException -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_update),
                                ex.message ?: ex.getLocalizedMessage(this@ViewDetailsActivity)
                            )
                        }
                        is NetworkException -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_update),
                                ex.getLocalizedMessage(this)
                            )
                        }
                        is AuthenticationException -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_update),
                                ex.getLocalizedMessage(this)
                            )
                        }
                        else -> {
                            this.showStatusWithDismiss(
                                getString(R.string.failed_to_update),
                                ex.getLocalizedMessage(this)
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Called when the user selects a tab. The tab id is handed to the view model's
     * tabContentChangedCoroutine extension, which loads that tab's content.
     */
    override fun onItemsChanged(selectedTabId: String) {
        this.viewModel.tabContentChangedCoroutine(selectedTabId)
    }

    companion object {
        /**
         * Opens the details screen for one record from an activity, with request code 6867, so the
         * result set in onActivityResult returns to that activity. No ScheduleActionData is
         * written, and null schemaId or recordId values become "" in onCreate.
         */
        fun start(
            activity: Activity,
            clientId: Long,
            appId: String,
            schemaType: Int,
            schemaId: String?,
            recordId: String?,
            displayName: String?,
            displayImage: String?,
            additional: HashMap<String, Any>?
        ) {
            val intent = Intent(activity, ViewDetailsActivity::class.java)
            intent.putExtra("SchemaType", schemaType)
            intent.putExtra("SchemaTypeId", schemaId)
            intent.putExtra("RecordId", recordId)
            intent.putExtra("DisplayName", displayName)
            intent.putExtra("DisplayImage", displayImage)
            intent.putExtra("Additional", additional)
            intent.putExtra("ClientId", clientId)
            intent.putExtra("AppId", appId)
            activity.startActivityForResult(intent, 6867)
        }

        /**
         * Same as start, but the result goes back to the fragment, and a ScheduleActionData can be
         * passed. requireContext throws an IllegalStateException if the fragment is not attached,
         * so it must be called while the fragment is attached to its host.
         */
        fun startFromFragment(
            fragment: Fragment,
            clientId: Long,
            appId: String,
            schemaType: Int,
            schemaId: String?,
            recordId: String?,
            displayName: String?,
            displayImage: String? = null,
            additional: HashMap<String, Any>? = null,
            scheduleActionData: ScheduleActionData? = null
        ) {
            // The intent is built from the fragment's context, and the activity is launched
            // through the fragment so that the fragment receives the 6867 result.
            val intent = Intent(fragment.requireContext(), ViewDetailsActivity::class.java)
            intent.putExtra("SchemaType", schemaType)
            intent.putExtra("SchemaTypeId", schemaId)
            intent.putExtra("RecordId", recordId)
            intent.putExtra("DisplayName", displayName)
            intent.putExtra("DisplayImage", displayImage)
            intent.putExtra("Additional", additional)
            intent.putExtra("ClientId", clientId)
            intent.putExtra("AppId", appId)
            intent.putExtra("ScheduleActionData", scheduleActionData)
            fragment.startActivityForResult(intent, 6867)
        }
    }
}
