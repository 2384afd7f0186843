/*
 * Shows one record's details inside a bottom sheet. onCreate reads the record, schema and app
 * values from intent extras and sets the title. It hooks the sheet so that hiding it acts as a
 * back press, then starts a DetailsViewModel with those values. The edit and delete icons are
 * shown only when the parent permission and the matching app privilege both hold. The view model's
 * title, item data and error streams are observed before a DetailsFragment for the same record is
 * placed in the container. Every way of closing goes through finish, which adds a fade transition.
 */
package com.caltedor.android.view.details

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.base.ObserverAdapter
import app.cloud.files.DetailsFragment
import app.details.viewmodel.DetailsViewModel
import app.session.AppDataCache
import app.ui.controls.ItemActionClickListener
import app.ui.controls.ParamViewDetails
import app.ui.controls.SheetClickListener
import app.ui.controls.ViewTextObserver
import app.ui.util.hasAppPrivilege
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MultiSelectorItemDetailsActivity : AppBaseActivity() {

    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>
    lateinit var viewModel: DetailsViewModel

    /**
     * The transition override follows super.finish, so closing by back press, by hiding the sheet
     * or after an error all fade out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            android.R.anim.fade_in,
            android.R.anim.fade_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.multiselector_item_bottom_sheet_details_activity)

        // Missing extras fall back to an empty string or DEFAULT_FLAG. ClientId falls back to
        // DEFAULT_FLAG as a Long. The display name and image can stay null.
        val id = intent?.getStringExtra("RecordId") ?: ""
        val schemaObjectType = intent?.getIntExtra("SchemaType", DEFAULT_FLAG) ?: DEFAULT_FLAG
        val schemaObjectTypeId = intent?.getStringExtra("SchemaTypeId") ?: ""
        val schemaObjectName = intent?.getStringExtra("DisplayName")
        val displayImage = intent?.getStringExtra("DisplayImage")
        // The cast accepts null, but an "Additional" extra of any other Serializable type throws a
        // ClassCastException here.
        @Suppress("UNCHECKED_CAST")
        val additional = intent?.getSerializableExtra("Additional") as HashMap<String, Any?>?
        val clientID = intent?.getLongExtra("ClientId", DEFAULT_FLAG.toLong()) ?: DEFAULT_FLAG.toLong()
        val appID = intent?.getStringExtra("AppId") ?: ""
        val editEnabled = intent?.getBooleanExtra("EditEnabled", false) ?: false
        val hasParentEditPermission = intent?.getBooleanExtra("HasParentEditPermission", false) ?: false

        findViewById<AppCompatTextView>(R.id.titleText).text = schemaObjectName

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<LinearLayout>(R.id.bottomSheet))

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {

                // Only STATE_HIDDEN triggers an action; all other states are ignored.
                when (newState) {

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                    }

                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                    }

                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    }

                    // Hiding the sheet is routed through the back-press dispatcher, the same path
                    // the error handler uses.
                    BottomSheetBehavior.STATE_HIDDEN -> onBackPressedDispatcher.onBackPressed()

                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // viewModel must be assigned here, before the observers below are attached to its streams.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DetailsViewModel::class.java)

        val params = ParamViewDetails(
            clientID,
            appID,
            schemaObjectTypeId,
            schemaObjectType,
            id,
            schemaObjectName,
            displayImage,
            additional,
            true,
            null
        )

        // The view model is started before its LiveData streams are observed. Observing delivers
        // the latest value to an active observer, so values set during initiate still arrive.
        viewModel.initiate(params, false)

        // The back arrow and the root view share one listener class and are told apart only by the
        // codes 0 and 1.
        findViewById<AppCompatImageView>(R.id.navBack).setOnClickListener(
            SheetClickListener(
                this,
                0
            )
        )

        findViewById<CoordinatorLayout>(R.id.rootView).setOnClickListener(
            SheetClickListener(
                this,
                1
            )
        )

        // Both privilege checks build the same AppIdentification from the client and app extras,
        // differing only in the privilege code passed.
        val allowEdit = hasAppPrivilege(schemaObjectTypeId, 2, AppDataCache.AppIdentification(clientID, appID))
        val allowDelete = hasAppPrivilege(schemaObjectTypeId, 4, AppDataCache.AppIdentification(clientID, appID))

        // An icon is visible only when both the parent edit permission and its own privilege are
        // true; otherwise it is GONE. Its click listener is still attached either way.
        findViewById<AppCompatImageView>(R.id.edit).visibility =
            if (hasParentEditPermission && allowEdit) View.VISIBLE else View.GONE

        findViewById<AppCompatImageView>(R.id.delete).visibility =
            if (hasParentEditPermission && allowDelete) View.VISIBLE else View.GONE

        // Edit and delete get the same record id and editEnabled flag and differ only in the
        // action code, 0 or 1.
        findViewById<AppCompatImageView>(R.id.edit).setOnClickListener(
            ItemActionClickListener(this, id, editEnabled, 0)
        )

        findViewById<AppCompatImageView>(R.id.delete).setOnClickListener(
            ItemActionClickListener(this, id, editEnabled, 1)
        )

        viewModel.title.observe(
            this,
            ViewTextObserver(this, 0)
        )

        viewModel.itemData.observe(
            this,
            ViewTextObserver(this, 1)
        )

        // Any error is shown as a short toast, and the screen is then closed through the back
        // dispatcher.
        viewModel.errorEvent.observe(this, ObserverAdapter {
            Toast.makeText(this, it.getLocalizedMessage(this), Toast.LENGTH_SHORT).show()
            onBackPressedDispatcher.onBackPressed()
        })

        // The fragment is built from the same record id, type id, client id and app id that the
        // view model was started with.
        val detailsFragment = DetailsFragment.newInstance(id, schemaObjectTypeId, clientID, appID, true)

        supportFragmentManager.commit {
            replace(
                R.id.container,
                detailsFragment
            )
        }
    }

    companion object {

        /**
         * Fallback used for the SchemaType extra and, as a Long, for the ClientId extra.
         */
        const val DEFAULT_FLAG = 0
    }
}
