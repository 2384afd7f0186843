/*
 * Updates a record's biometric data. onCreate reads the record identifiers from the launch intent
 * and checks that the current app has biometric settings; if not, it shows a toast and finishes.
 * Otherwise it wires view model LiveData and the two buttons to BiometricResultObserver and
 * EnrollClickListener instances, each told apart by an integer code. handleUpdateResponse turns
 * the server reply into a success or failure state on the loader view, and selecting that state
 * finishes the activity. The companion's startUpdateBiometric writes the extras this activity
 * reads, and openRecordDetails opens ViewDetailsActivity.
 */
package com.caltedor.android.view.update

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import matching.AppMatchingUtil
import app.biometric.BiometricResultObserver
import app.biometric.EnrollClickListener
import app.session.AppDataCache
import app.ui.util.hasCreatePrivilege
import telsania.TelsaNiaViewModel
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.Records
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.details.ViewDetailsActivity

class UpdateBiometricActivity : ThemeActivity() {

    /**
     * Reads the lateinit mViewModel, so any access before onCreate assigns it throws.
     */
    val viewModel: TelsaNiaViewModel
        get() = mViewModel


    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_ADD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every exit reports RESULT_CANCELED by default, including Back and the early finish
        // below; only a successful update in handleUpdateResponse replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)
        // The extra keys must match those written by startUpdateBiometric. A missing string extra
        // leaves its field null, a missing ClientId gives 0L and a missing AppId gives an empty
        // string.
        intent?.let {
            recordId = it.getStringExtra("RecordId")
            recordBiometricId = it.getStringExtra("RecordBiometricId")
            val title = it.getStringExtra("Title")
            schemaTypeId = it.getStringExtra("SchemaTypeId")
            clientId = it.getLongExtra("ClientId", 0L)
            appId = it.getStringExtra("AppId") ?: ""
        }
        setContentView(R.layout.activity_update_biometric)
        mViewModel = ViewModelProvider(this, factory)[TelsaNiaViewModel::class.java]
        // finish() does not stop onCreate, so the return is needed to skip the view model and view
        // wiring below.
        if (AppMatchingUtil.hasBiometricSettings(AppDataCache.currentApp).not()) {
            Toast.makeText(this, R.string.biometric_setting_missing_warning, Toast.LENGTH_SHORT)
                .show()
            finish()
            return
        }
        // The value is seeded before observing, so the code-0 observer receives it once the
        // activity is started.
        viewModel.biometricModuleName.value = AppDataCache.biometricModuleName
        // The observers get codes 0 to 2 here; the click listeners get 0 for back and 1 for
        // update.
        viewModel.biometricModuleName.observe(this, BiometricResultObserver(this, 0))
        viewModel.updateBiometricResult.observe(this, BiometricResultObserver(this, 1))
        findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener(EnrollClickListener(this, 0))
        findViewById<AppCompatTextView>(R.id.updateButton).setOnClickListener(EnrollClickListener(this, 1))
        // Set to false before the code-2 observer is attached, so the first value it sees is
        // false.
        viewModel.biometricEnabledLive.value = false
        viewModel.biometricEnabledLive.observe(this, BiometricResultObserver(this, 2))
    }

    /**
     * Created when the activity is constructed, before onCreate, with codes 3 and 4 following the
     * numbering used in onCreate.
     */
    val recordsObserver: Observer<Any?> =
        BiometricResultObserver(this, 3)

    val recordsFailureObserver: Observer<Any?> =
        BiometricResultObserver(this, 4)

    /**
     * A success sets RESULT_OK and shows state 1 with the update-successful text. A failure shows
     * state -1 with a message chosen by responseCode: 1 gives the server-side warning, 2 the
     * internet-connection warning and any other code the generic retry text. For example,
     * responseCode 2 shows failed_to_update with please_check_your_internet_connection. Every
     * branch finishes the activity once its state is selected.
     */
    fun handleUpdateResponse(response: BaseApiResponse) {

        when (response.success) {
            true -> {
                // The result is set before the loader is shown, so it is already in place when the
                // callback calls finish().
                setResult(RESULT_OK, Intent())
                findViewById<CompositeAnimationView>(R.id.loaderLayer).showState(
                    1, getString(R.string.update_successful),
                    object : CompositeAnimationView.OnStateSelectedListener {
                        override fun onStateSelected(state: Int) {
                            finish()
                        }
                    },
                    null
                )
            }
            else -> {
                when (response.responseCode) {
                    1 -> {
                        findViewById<CompositeAnimationView>(R.id.loaderLayer).showState(
                            -1, getString(R.string.failed_to_update),
                            object : CompositeAnimationView.OnStateSelectedListener {
                                override fun onStateSelected(state: Int) {
                                    finish()
                                }
                            },
                            getString(R.string.server_side_error_warning)
                        )
                    }
                    2 -> {
                        findViewById<CompositeAnimationView>(R.id.loaderLayer).showState(
                            -1, getString(R.string.failed_to_update),
                            object : CompositeAnimationView.OnStateSelectedListener {
                                override fun onStateSelected(state: Int) {
                                    finish()
                                }
                            },
                            getString(R.string.please_check_your_internet_connection)
                        )
                    }
                    else -> {
                        findViewById<CompositeAnimationView>(R.id.loaderLayer).showState(
                            -1, getString(R.string.failed_to_update),
                            object : CompositeAnimationView.OnStateSelectedListener {
                                override fun onStateSelected(state: Int) {
                                    finish()
                                }
                            },
                            getString(R.string.something_went_wrong_try_again)
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The !! operators throw a NullPointerException if there is no current client or app, or
         * if either has a null id. Without create privilege for the record's schema type the
         * method does nothing; otherwise it starts ViewDetailsActivity for a result on request
         * code 6867.
         */
        fun openRecordDetails(activity: UpdateBiometricActivity, recordItem: RecordViewItem) {

            val appIdentification = AppDataCache.AppIdentification(
                AppDataCache.currentClient?.id!!,
                AppDataCache.currentApp?.id!!,
            )
            val schemaTypeId = recordItem.schemaTypeId
            if (hasCreatePrivilege(schemaTypeId, appIdentification)) {
                val clientId: Long = appIdentification.clientId
                val appId: String = appIdentification.appId
                val schemaType = recordItem.schemaType
                val recordId: String? = recordItem.recordID
                val displayName: String? = recordItem.displayName
                val displayImage: String? = recordItem.displayPicture
                val hashMap = recordItem.additionalData
                val intent = Intent(activity, ViewDetailsActivity::class.java)
                intent.putExtra("SchemaType", schemaType)
                intent.putExtra("SchemaTypeId", schemaTypeId)
                intent.putExtra("RecordId", recordId)
                intent.putExtra("DisplayName", displayName)
                intent.putExtra("DisplayImage", displayImage)
                intent.putExtra("Additional", hashMap)
                intent.putExtra("ClientId", clientId)
                intent.putExtra("AppId", appId)
                activity.startActivityForResult(intent, 6867)
            }
        }

        /**
         * The result goes to the fragment's onActivityResult under requestCode. The extra keys
         * here are the ones onCreate reads.
         */
        fun startUpdateBiometric(
            fragment: Fragment, recordId: String, recordBiometricId: String, title: String,
            schemaTypeId: String, clientId: Long, appId: String, requestCode: Int
        ) {
            val intent = Intent(fragment.requireActivity(), UpdateBiometricActivity::class.java)
            intent.putExtra("RecordId", recordId)
            intent.putExtra("RecordBiometricId", recordBiometricId)
            intent.putExtra("Title", title)
            intent.putExtra("SchemaTypeId", schemaTypeId)
            intent.putExtra("ClientId", clientId)
            intent.putExtra("AppId", appId)
            fragment.startActivityForResult(intent, requestCode)
            // Called after starting the activity so that the slide animation applies to this
            // transition.
            fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        const val DEFAULT_CODE = 0
    }

    @JvmField var recordId: String? = null
    @JvmField var recordBiometricId: String? = null
    var schemaTypeId: String? = null
    @JvmField var clientId: Long = 0L
    @JvmField var appId: String = ""
    /**
     * Must be assigned before onCreate builds mViewModel from it.
     */
    lateinit var factory: ViewModelProvider.Factory
    lateinit var mViewModel: TelsaNiaViewModel
}
