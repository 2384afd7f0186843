package app.addedit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.MyViewPager
import com.caltedor.android.model.ApiResponse
import com.caltedor.android.model.ApiResponseExtra
import com.caltedor.android.model.App
import com.caltedor.android.model.BaseApiResponse
import com.caltedor.android.model.ClientViewModel
import com.caltedor.android.model.DefaultUserEntity
import com.caltedor.android.model.Group
import com.caltedor.android.model.Location
import com.caltedor.android.model.LocationNotFoundException
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.ParamsUpdateBiometric
import com.caltedor.android.model.Records
import com.caltedor.android.model.Role
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.exceptions.AuthException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.formview.FormViewTypeValue
import com.caltedor.android.view.search.SearchActivity
import com.google.android.gms.common.api.ResolvableApiException
import telsania.TelsaNiaViewModel.AutoSaveState
import telsania.TelsaNiaViewModel.RecordResponse
import telsania.CheckExistingUserCoroutine
import telsania.ExistingUser
import telsania.searchQueueTypeRecord
import telsania.SelectedParentData
import app.customview.FieldActionsListener
import app.dialog.RecordActionDialog
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.form.FieldUtils
import matching.AppMatchingUtil
import app.ui.list.AddEditPageAdapter
import app.resource.Resource
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import app.ui.util.copyWithoutViewData
import app.workflow.DateTimeUtils
import app.workflow.Logger
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Observers of the add/edit entity screen; [kind] selects which LiveData value is handled.
 */
class AddEditObserver(private val fragment: TelsaNiaFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: shows the schema title, or a blank-data label when the schema is null.
                fragment.requireView().findViewById<AppCompatTextView>(R.id.tvTitle).text =
                    (value as UISchema?)?.title ?: fragment.getString(R.string.label_blank_data)
            }

            1 -> {
                // Kind 1: a user save response. On success, the add-user page is reset for the
                // next entry: the email is enabled, cleared and focused, while the name and role
                // are dimmed and disabled until the email is checked again.
                val response = value as ApiResponse
                if (response.success) {
                    // Marks that something was saved, so closing the screen can report it even
                    // though the form is reset here.
                    fragment.viewModel.hasPendingSave = true
                    val view = fragment.requireView()
                    val pager = view.findViewById<MyViewPager>(R.id.pager)
                    val adapter = pager.adapter as AddEditPageAdapter
                    val currentFragment = adapter.getPageOrNull(pager.currentItem)
                    if (currentFragment is AddUserFragment) {
                        currentFragment.viewModel.isDirty = false
                        currentFragment.selectedRole = null
                        currentFragment.requireView()
                            .findViewById<AppCompatTextView>(R.id.tvUserEmail).alpha =
                            1.0f
                        currentFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail).alpha =
                            1.0f
                        currentFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail).isEnabled =
                            true
                        currentFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail)
                            .setText("")
                        currentFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail)
                            .requestFocus()
                        currentFragment.requireView()
                            .findViewById<AppCompatTextView>(R.id.tvUserName).alpha =
                            0.5f
                        currentFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserName).alpha =
                            0.5f
                        currentFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserName).isEnabled =
                            false
                        currentFragment.requireView()
                            .findViewById<AppCompatEditText>(R.id.edtUserName).setText("")
                        currentFragment.requireView()
                            .findViewById<AppCompatTextView>(R.id.roleTv)
                            .setText(currentFragment.getString(R.string.select_user_role))
                        currentFragment.requireView()
                            .findViewById<AppCompatTextView>(R.id.tvUserRole).alpha =
                            0.5f
                        currentFragment.requireView().findViewById<LinearLayout>(R.id.spnRole).alpha =
                            0.5f
                        currentFragment.requireView().findViewById<LinearLayout>(R.id.spnRole).isEnabled =
                            false
                        currentFragment.requireView().findViewById<AppCompatButton>(R.id.detachButton)
                            .visibility =
                            View.GONE
                    }
                } else {
                    // A response code of -1 means the network is unavailable. Any other failure
                    // gets the generic retry message.
                    if (response.responseCode == -1) {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.please_check_your_internet_connection),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        Toast.makeText(
                            fragment.context,
                            fragment.getString(R.string.something_went_wrong_try_again),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            2 -> {
                // Kind 2: the result of the existing-user check started by kind 4. The loading
                // overlay is always dismissed first, whatever the outcome.
                val existingUser = value as ExistingUser
                val view = fragment.requireView()
                view.findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
                if (existingUser.apiResponse.success) {
                    val model = fragment.viewModel
                    val pager = view.findViewById<MyViewPager>(R.id.pager)
                    val adapter = pager.adapter as AddEditPageAdapter
                    val currentFragment = adapter.getPageOrNull(pager.currentItem)
                    val assignableRoles = model.assignableRolesLive.value
                    val result = existingUser.apiResponse.result

                    if (currentFragment is AddUserFragment) {
                        // Code 4000 means the email is not available. The matching name and role
                        // are shown for information only, and nothing is marked as pending.
                        if (existingUser.apiResponse.responseCode == 4000) {
                            if (result != null) {
                                val clientId = model.currentEntityArgs.value?.let {
                                    AppMatchingUtil.getClientId(it)
                                }
                                // The user's entry is found by matching the current client, then
                                // the current app within it. The role shown is the assignable role
                                // with that app's roleId, or none if any match fails.
                                val selectedUserClient = result.clients?.firstOrNull { client: ClientViewModel ->
                                    client.id == clientId }
                                val selectedUserApp = selectedUserClient?.apps?.firstOrNull { app: App ->
                                    app.id == model.currentEntityArgs.value?.let {
                                        AppMatchingUtil.getAppId(it)
                                    }
                                }
                                val selectedRole = assignableRoles?.firstOrNull { role: Role -> role.roleId == selectedUserApp?.roleId }

                                currentFragment.requireView()
                                    .findViewById<AppCompatEditText>(R.id.edtUserName)
                                    .setText(result.name ?: "")
                                currentFragment.requireView()
                                    .findViewById<AppCompatTextView>(R.id.roleTv)
                                    .text = selectedRole?.roleName ?: ""

                                Toast.makeText(
                                    currentFragment.requireContext(),
                                    currentFragment.getString(R.string.this_email_is_not_available),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            model.hasPendingSave = true
                            if (result != null) {
                                val clientId = model.currentEntityArgs.value?.let {
                                    AppMatchingUtil.getClientId(it)
                                }
                                val selectedUserClient = result.clients?.firstOrNull { client: ClientViewModel ->
                                    client.id == clientId }
                                val selectedUserApp = selectedUserClient?.apps?.firstOrNull { app: App ->
                                    app.id == model.currentEntityArgs.value?.let {
                                        AppMatchingUtil.getAppId(it)
                                    }
                                }
                                val selectedRole = assignableRoles?.firstOrNull { role: Role -> role.roleId == selectedUserApp?.roleId }

                                // Editing stays enabled only for role types 1 and 2. Any other
                                // type, or no matching role, locks the form to what the server
                                // returned.
                                if (selectedRole?.roleType != 1 && selectedRole?.roleType != 2) {
                                    currentFragment.applyFormState(
                                        email = existingUser.email,
                                        disableEdit = true,
                                        userName = result.name,
                                        selectedRole = selectedRole
                                    )
                                } else {
                                    currentFragment.applyFormState(
                                        email = existingUser.email,
                                        disableEdit = false,
                                        userName = result.name,
                                        selectedRole = selectedRole
                                    )
                                }
                            } else {
                                // With no result the user is new, so the email is locked and the
                                // name and role start empty.
                                currentFragment.applyFormState(
                                    email = existingUser.email,
                                    disableEdit = true,
                                    userName = "",
                                    selectedRole = null
                                )
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                        fragment.context,
                        R.string.something_went_wrong_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            3 -> {
                // Kind 3: auto-save progress. Status -1 is a failure and goes to the status
                // overlay, with the schema title in the headline and the server message as detail.
                // Any other status only updates the banner text.
                val autoSave = value as AutoSaveState
                val failed = autoSave.status == -1
                val model = fragment.viewModel
                val message = if (failed) fragment.getString(R.string.save_canceled, model.schemaLive.value?.title) else autoSave.message
                val extra = if (failed) autoSave.message else null
                val view = fragment.requireView()
                if (failed) {
                    view.findViewById<FrameLayout>(R.id.autoSaveBg).visibility = View.GONE
                    view.findViewById<CompositeAnimationView>(R.id.statusView)
                        .showState(autoSave.status, message, TelsaNiaAnimationListener(fragment), extra)
                } else {
                    view.findViewById<FrameLayout>(R.id.autoSaveBg).visibility = View.VISIBLE
                    view.findViewById<AppCompatTextView>(R.id.autoSaveMessageTv).text = message
                }
                if (failed) {
                    // A hidden entity that should finish on failure is closed by a delayed update,
                    // not immediately, so the failure state can be shown first.
                    if (fragment.viewModel.currentEntityArgs.value?.isHidden == true && autoSave.finishOnFailure) {
                        fragment.scope.launch(block = TelsaNiaDelayedUpdate(fragment))
                    }
                }
                fragment.viewModel
            }

            4 -> {
                // Kind 4: an email to check. The loading overlay is shown before the coroutine
                // starts, and kind 2 dismisses it when the check finishes.
                val email = value as String
                fragment.requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                    0,
                    fragment.getString(R.string.str_loading_please_wait),
                    null,
                    null
                )
                val model = fragment.viewModel
                model.scope.launch(block = CheckExistingUserCoroutine(model, email))
            }

            5 -> {
                // Kind 5: the loaded record. Status 0 is success, 1 is a server error and 2 is a
                // network error. Any non-zero status closes the host.
                val entityData = value as RecordResponse

                // Initial Entity
                if (entityData.status == 0) {
                    val model = fragment.viewModel
                    // A successful load with no values counts as a missing record, so the host is
                    // finished.
                    if (entityData.values != null && entityData.values!!.isNotEmpty()) {
                        model.fieldValues.putAll(entityData.values!!)
                        // The BiometricId value must be a String or null, otherwise this cast
                        // throws.
                        model.biometricData.biometricId = entityData.values!!["BiometricId"] as String?
                    } else {
                        Toast.makeText(fragment.context, R.string.no_record_found, Toast.LENGTH_SHORT).show()
                        fragment.finishHost()
                    }
                    // The default user is rebuilt only when user data is present. Otherwise any
                    // earlier defaultUser stays as it was.
                    if (entityData.userData != null && entityData.userData!!.isNotEmpty()) {
                        model.defaultUser = DefaultUserEntity()
                        model.defaultUser?.userId = entityData.userData!!["Id"] as String?
                        model.defaultUser?.userName = entityData.userData!!["Name"] as String?
                        model.defaultUser?.email = entityData.userData!!["Email"] as String?
                        model.defaultUser?.roleId = entityData.userData!!["RoleId"] as String?
                    }
                }

                // Failed
                else {
                    if (entityData.status == 1) {
                        Toast.makeText(fragment.context, R.string.server_side_error_warning, Toast.LENGTH_SHORT).show()
                    }
                    else if (entityData.status == 2) {
                        Toast.makeText(fragment.context, R.string.network_error_warning, Toast.LENGTH_SHORT).show()
                    }
                    fragment.finishHost()
                }
            }

            6 -> {
                // Kind 6: a step-save response. Success moves the pager one page forward. Codes
                // -1, -2 and -17 map to the network, server and authentication messages, and
                // anything else is a local error.
                val defaultApiResponse = value as BaseApiResponse
                val view = fragment.requireView()
                view.findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
                if (defaultApiResponse.success) {
                    val pager = view.findViewById<MyViewPager>(R.id.pager)
                    pager.currentItem = pager.currentItem + 1
                } else {
                    val adapter = view.findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter
                    val currentFragment = adapter.getPageOrNull(
                        view.findViewById<MyViewPager>(R.id.pager).currentItem)
                    if (defaultApiResponse.responseCode == -1) {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            // On the auto-save page, errors are shown inline on that page rather
                            // than in the fragment's status overlay.
                            val message =
                                fragment.getString(R.string.please_check_your_internet_connection)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.please_check_your_internet_connection)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                            // After network and server failures the fragment returns to ready
                            // mode. Authentication and local failures leave the form as it is.
                            fragment.runSelsaRioWork()
                        }
                    } else if (defaultApiResponse.responseCode == -2) {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message =
                                fragment.getString(R.string.server_side_error_warning)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.server_side_error_warning)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                            fragment.runSelsaRioWork()
                        }
                    } else if (defaultApiResponse.responseCode == -17) {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message =
                                fragment.getString(R.string.authentication_warning)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.authentication_warning)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                        }
                    } else {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message = fragment.getString(R.string.local_error_warning)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.local_error_warning)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                        }
                    }
                }
            }

            7 -> {
                // Kind 7: the check-out result. Success clears paging, finishes the save path and
                // returns UPDATE_CHILD with the schema id to the caller.
                val child7 = value as Result<*>
                val view = fragment.requireView()
                view.findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
                val child7Pager = view.findViewById<MyViewPager>(R.id.pager)
                val child7Adapter = child7Pager.adapter as AddEditPageAdapter
                val child7CurrentFragment = child7Adapter.getPageOrNull(child7Pager.currentItem)

                if (child7 is SuccessResult<*>) {
                    fragment.paging = null
                    // Check if on auto save
                    if (child7CurrentFragment is AutoSaveFragment) {
                        // Step 3 is the auto-save page's next step after a successful check-out.
                        child7CurrentFragment.navigateStep(3)
                    } else {
                        // A long click on the save button starts the save flow programmatically.
                        fragment.onViewLongClick(view.findViewById<View>(R.id.savebutton))
                    }

                    val handleResultIntent = Intent()
                    handleResultIntent.action = "UPDATE_CHILD"
                    handleResultIntent.putExtra("UPDATE_CHILD_PARAM", fragment.viewModel.schemaLive.value?.id
                    )
                    fragment.requireActivity().setResult(Activity.RESULT_OK, handleResultIntent)
                } else if (child7 is ErrorResult) {
                    if (child7.exception is LocationNotFoundException) {
                        // A missing location starts a location fetch. Its result is handled by
                        // kind 14 (the else branch), which retries the check-out with the location
                        // found.
                        fragment.viewModel.locationLiveData.filterSameLocation(true)
                            .observe(fragment.viewLifecycleOwner, AddEditObserver(fragment, 14))
                    } else {
                        fragment.paging = null
                        // Check if on auto save
                        if (child7CurrentFragment is AutoSaveFragment) {
                            (child7CurrentFragment as FieldActionsListener).showMessage(
                                fragment.getErrorMessage(child7))
                        } else {
                            val title = fragment.getString(R.string.failed_to_save)
                            val description = fragment.getErrorMessage(child7)
                            fragment.showStatusMessage(title, description)
                            // After an auth failure the fragment does not return to ready mode,
                            // matching how the other handlers treat authentication errors.
                            if (child7.exception !is AuthException) {
                                fragment.runSelsaRioWork()
                            }
                        }
                    }
                }
            }

            8 -> {
                // Kind 8: the active check-out search. A found record opens a check-out dialog
                // that cannot be dismissed. No active record continues straight to saving.
                val defaultApiResponse = value as Result<*>
                val view = fragment.requireView()
                view.findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
                val pager = view.findViewById<MyViewPager>(R.id.pager)
                val adapter = pager.adapter as AddEditPageAdapter
                val currentFragment = adapter.getPageOrNull(pager.currentItem)
                if (defaultApiResponse is SuccessResult<*>) {
                    val entity = (defaultApiResponse.data as Records).items
                    if (!entity.isNullOrEmpty()) {
                        // Only the first item is offered for check-out, even when several are
                        // returned.
                        val record = (defaultApiResponse.data as Records).items?.get(0)

                        if (record != null) {
                            // The double-bang asserts that the current client and app are set in
                            // the session cache.
                            val clientId = AppDataCache.currentClient?.id!!
                            val appId = AppDataCache.currentApp?.id!!
                            val title = fragment.getString(
                                R.string.checkout_active_reason,
                                fragment.viewModel.schemaLive.value?.title,
                                buildDisplayName(record, fragment.requireContext())
                            )
                            val actionTitle = fragment.getString(R.string.check_out)
                            val listener =
                                TelsaNiaUploadCallback(currentFragment, fragment)
                            val dialog = RecordActionDialog()
                            val bundle = Bundle()
                            bundle.putSerializable("RecordData", record)
                            bundle.putString("Title", title)
                            bundle.putLong("ClientId", clientId)
                            bundle.putString("AppId", appId)
                            bundle.putString("ActionTitle", actionTitle)
                            dialog.arguments = bundle
                            dialog.listener = listener
                            dialog.isCancelable = false
                            dialog.show(fragment.childFragmentManager, "RecordActionDialog")
                        }
                    } else {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            currentFragment.navigateStep(3)
                        } else {
                            fragment.onViewLongClick(view.findViewById<View>(R.id.savebutton))
                        }
                    }
                } else if (defaultApiResponse is ErrorResult) {
                    // The error mapping follows kind 6. Network and server errors return to ready
                    // mode, while authentication and other errors do not.
                    if (defaultApiResponse.exception is NetworkException) {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message =
                                fragment.getString(R.string.please_check_your_internet_connection)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.please_check_your_internet_connection)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                            fragment.runSelsaRioWork()
                        }
                    } else if (defaultApiResponse.exception is AuthException) {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message =
                                fragment.getString(R.string.authentication_warning)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.authentication_warning)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                        }
                    } else if (defaultApiResponse.exception is ServerException) {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message =
                                fragment.getString(R.string.server_side_error_warning)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.server_side_error_warning)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                            fragment.runSelsaRioWork()
                        }
                    } else {
                        // Check if on auto save
                        if (currentFragment is AutoSaveFragment) {
                            val message = fragment.getString(R.string.local_error_warning)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        } else {
                            val errorTitle = fragment.getString(R.string.failed_to_save)
                            val errorMessage = fragment.getString(R.string.local_error_warning)
                            fragment.showStatusMessage(errorTitle, errorMessage)
                        }
                    }
                }
            }

            9 -> {
                populateFields(value)
            }

            10 -> {
                // Kind 10: a parent selection. If the pager index falls outside the pages, the
                // event is only logged.
                val nextRequest = value as SelectedParentData
                val view = fragment.requireView()
                val pager = view.findViewById<MyViewPager>(R.id.pager)
                val adapter = pager.adapter as AddEditPageAdapter
                if (pager.currentItem < adapter.pages.size) {
                    val currentFragment = adapter.getPageOrNull(pager.currentItem)

                    // Check if on auto save
                    if (currentFragment is AutoSaveFragment) {
                        // On the auto-save page, a selected parent goes on to a queue-type record
                        // search or to step 3. With no selection, the mandatory-data message is
                        // shown.
                        if (nextRequest.isSelected) {
                            val parentRecordId = nextRequest.recordId
                            val childViewModel = currentFragment.viewModel
                            // Check if local search is required
                            if (childViewModel != null) {
                                if (childViewModel.schemaLive.value?.isQueueType == true) {
                                    currentFragment.viewModel.scope.launch { searchQueueTypeRecord(
                                            parentRecordId, currentFragment.viewModel) }
                                } else currentFragment.navigateStep(3)
                            }
                        } else {
                            val message = fragment.getString(R.string.mandatory_data_missing)
                            (currentFragment as FieldActionsListener).showMessage(message)
                        }
                    } else if (nextRequest.isSelected) {
                        // Only new records of a queue-type schema search for an existing queue
                        // record before saving. Edits and other schemas save directly.
                        if (fragment.viewModel.currentEntityArgs.value != null && !fragment.viewModel.currentEntityArgs.value!!.isEdit && fragment.viewModel.schemaLive.value != null && fragment.viewModel.schemaLive.value!!.isQueueType
                        ) {

                            // This is queue type record
                            view.findViewById<CompositeAnimationView>(R.id.statusView)
                                .showState(0, fragment.getString(R.string.str_loading_please_wait), null, null)
                            val model = fragment.viewModel
                            val parentRecordId = nextRequest.recordId
                            model.scope.launch { searchQueueTypeRecord(
                                    parentRecordId, model) }
                        } else {
                            fragment.onViewLongClick(view.findViewById<View>(R.id.savebutton))
                        }
                    } else {
                        // Cancelling the parent selection outside auto-save closes the screen.
                        fragment.finishHost()
                    }
                } else {
                    Logger.error("TelsaNiaFragment", "parentEntitySelectedLv out of index for position " + pager.currentItem)
                }
            }

            11 -> {
                // Kind 11: when auto-save is enabled, the save flow starts immediately.
                val autoSave = value as Boolean
                // If auto save is enable
                if (autoSave) fragment.onViewLongClick(fragment.requireView().findViewById<View>(R.id.savebutton))
            }

            // Kinds 12 and 13 are biometric responses. They differ only in the listener used by
            // the "already registered" dialog.
            12 -> handleBiometricResponse(value)
            13 -> handleBiometricFailure(value)
            else -> {
                // Kind 14 and any other kind are treated as location results.
                val locationResult = value as Resource<*>
                when (locationResult.status) {
                    Resource.SUCCESS -> {
                        val location = locationResult.data as Location?
                        if (location != null) {
                            // Observers are removed after the first non-null location, so a
                            // check-out is started only once per request.
                            fragment.viewModel.locationLiveData.removeObservers(fragment.viewLifecycleOwner)
                            val paging = fragment.paging
                            if (paging != null) fragment.viewModel.checkOutRecord(
                                paging, location
                            )
                        }
                    }

                    Resource.ERROR -> {
                        val e = locationResult.error
                        // Missing permission is signalled with IllegalAccessException.
                        // saveInProgress keeps the permission prompt from being shown again while
                        // one is pending.
                        if (e is IllegalAccessException) {
                            if (!fragment.saveInProgress) {
                                fragment.saveInProgress = true
                                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 10000)
                            }
                        } else if (e is ResolvableApiException) {
                            // dataLoaded keeps the location-settings resolution from being
                            // launched more than once. The result returns under request code
                            // 12333.
                            if (!fragment.dataLoaded) {
                                fragment.dataLoaded = true
                                try {
                                    fragment.startIntentSenderForResult(e.resolution.intentSender, 12333, null, 0,
                                            0, 0, null)
                                } catch (sendException: IntentSender.SendIntentException) {
                                    // A failed resolution is only logged, so the save waits
                                    // without a location.
                                    Logger.error("TelsaNiaFragment", "PendingIntent unable to execute request. $sendException")
                                } catch (exception: Exception) {
                                    Logger.error("TelsaNiaFragment", exception.toString())
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun populateFields(value: Any?) {
        // The groups come from schema loading. Null is allowed and leads to the configuration
        // error dialog at the end.
        val groups = value as ArrayList<Group>?
        fragment.requireView().findViewById<LottieAnimationView>(R.id.progressBar).visibility = View.GONE
        fragment.requireView().findViewById<FrameLayout>(R.id.autoSaveBg).visibility = View.GONE
        val model = fragment.viewModel
        val id = model.fieldValues["id"]?.toString()
        // An existing id is kept as its string form. Only a missing id gets a fresh random UUID,
        // so editing never replaces the record id, while a new record always has one before any
        // save.
        model.fieldValues["id"] = id ?: UUID.randomUUID().toString()
        // Flattens every column of every group into one map keyed by field name. A name that
        // appears in more than one column keeps only its last occurrence. With no groups the map
        // is empty and the form is still processed.
        val uiFields = (groups ?: ArrayList()).flatMap { group -> group.columns.values.flatten() }.associateByTo(HashMap()) { it.name }
        val cfg = FieldUtils.buildFormulaDependencies(ArrayList(uiFields.values))
        model.uiFieldMap.putAll(uiFields)
        model.uiFieldListMap.putAll(cfg.formulaNotifyModel)
        model.stringLists.putAll(cfg.formulaNodesMapping)
        // Unlike uiFields above, this list keeps duplicates and group order, so lookup grouping
        // sees every field instance.
        val allGroupedFields = ArrayList((groups ?: ArrayList()).flatMap { group -> group.columns.values.flatten() })
        model.uiFieldLists.putAll(FieldUtils.groupFieldsByLookupForm(allGroupedFields))

        // Default values from parent field populating
        val parentFields = model.uiFieldLists["Parent"]
        // Parent defaults are copied only when both the "Parent" field list and the incoming
        // values are non-empty. Each parent field takes the incoming value whose key equals its
        // lookupField.
        if (!parentFields.isNullOrEmpty() && !model.currentEntityArgs.value?.values.isNullOrEmpty()) {
            for (parentField in parentFields) {
                for (key in model.currentEntityArgs.value?.values!!.keys) {
                    if (key == parentField.lookupField) model.fieldValues[parentField.name] = model.currentEntityArgs.value?.values?.get(key)!!
                }
            }
        }
        model.currentEntityArgs.value?.viewType?.let { vt ->
            if (vt is FormViewTypeValue.CalenderViewTypeValue) {
                val pivotField = vt.pivotField
                // Creation, creation-date and last-modified pivots are skipped because the record
                // sets those itself. Only a non-empty, user-editable pivot field is seeded with
                // the calendar's date.
                val isDate = pivotField.isNotEmpty() && pivotField != "DateCreated" && pivotField != "CreateDate" && pivotField != "LastModifyDate"
                if (isDate) {
                    val field = model.schemaLive.value?.fields?.firstOrNull { it.name == pivotField }
                    val rawDate = vt.date
                    if (field != null) {
                        val dateValue = when (FieldUtils.getEffectiveControlType(field)) {
                            // Date and date-time controls (3 and 11) are converted from local time
                            // to UTC first when the field stores UTC. Every other control formats
                            // the raw date unchanged. All branches use the same ISO-8601 pattern
                            // with a literal 'Z'.
                            3 -> if (field.isUTCTime) DateTimeUtils.formatDate(DateTimeUtils.localToUtc(rawDate), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") else DateTimeUtils.formatDate(rawDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: ""
                            11 -> if (field.isUTCTime) DateTimeUtils.formatDate(DateTimeUtils.localToUtc(rawDate), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") else DateTimeUtils.formatDate(rawDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: ""
                            else -> DateTimeUtils.formatDate(rawDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") ?: ""
                        }
                        // A null formatting result is stored as an empty string, so the pivot key
                        // is always present after this step.
                        model.fieldValues[pivotField] = dateValue ?: ""
                    }
                }
            } else if (vt is FormViewTypeValue.KanbanViewTypeValue) {
                val kanbanField = model.schemaLive.value?.fields?.firstOrNull { it.name == vt.pivotField }
                // The kanban column value is only written when the pivot field exists in the
                // schema and the view supplies a value.
                if (kanbanField != null) vt.value?.let { model.fieldValues[vt.pivotField] = it }
            }
        }

        // Check if it has extra params
        model.currentEntityArgs.value?.extraParams?.let { model.fieldValues.putAll(it) }

        // Check if has metadata to map
        model.currentEntityArgs.value?.metadata?.let { model.fieldValues.putAll(it) }

        // lastError is stored under "ParentReferenceField". This runs after the metadata merge, so
        // it overwrites any value metadata gave that key.
        model.currentEntityArgs.value?.lastError?.let { model.fieldValues["ParentReferenceField"] = it }

        // Lookup fields that reference the current table, with their sub form data
        for (group in groups ?: ArrayList()) {
            for (fields in group.columns.values) {
                for (field in fields) {
                    // A control type 12 field whose reference type is the current table is linked
                    // back to the launching view. Its display text is the layout name and its
                    // reference id is the view id. Its sub-fields are then filled from the
                    // caller's field values.
                    if (field.controlType == 12) {
                        if (field.referenceTypeId == model.currentEntityArgs.value?.tableName) {
                            model.fieldValues[field.name] = model.currentEntityArgs.value?.layoutName ?: ""
                            model.fieldValues[field.name + "ReferenceId"] = model.currentEntityArgs.value?.viewId ?: ""
                            var currentSubFields = model.uiFieldLists[field.referenceTypeId]

                            // Check on reference list
                            if (currentSubFields == null) currentSubFields = model.uiFieldLists[field.name]
                            if (!currentSubFields.isNullOrEmpty() && !model.currentEntityArgs.value?.fieldValues.isNullOrEmpty()) {
                                for (subField in currentSubFields) {
                                    for (key in model.currentEntityArgs.value?.fieldValues!!.keys) {
                                        if (key == subField.lookupField) model.fieldValues[subField.name] = model.currentEntityArgs.value?.fieldValues?.get(key)!!
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Data filter populating
        if (model.formState != null) {
            for (group in groups ?: ArrayList()) {
                for (fields in group.columns.values) {
                    for (field in fields) {

                        val viewSchema =
                            model.currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it) }
                        // Filter values come from the default user record, mapped through
                        // targetDataFilterFieldName. Each mapped field also copies its
                        // ReferenceId, ReferenceTypeId, BarcodeFormat and LatLng companions.
                        // Missing entries become empty strings.
                        if (viewSchema != null && viewSchema.dataFilterApplicable) {
                            val filterFieldMap = AppDataCache.getNestedUiFieldMap()
                            // The client id and app id are required here, so the double-bang
                            // asserts they resolve whenever the schema applies data filtering.
                            val clientId = model.currentEntityArgs.value?.let { AppMatchingUtil.getClientId(it) }!!
                            val appId = model.currentEntityArgs.value?.let { AppMatchingUtil.getAppId(it) }!!
                            val identification = AppDataCache.AppIdentification(clientId, appId)
                            val clientAppFilterFieldsMap = filterFieldMap[identification]
                            val schemaId = model.currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it)?.id }
                            val selectedFields = clientAppFilterFieldsMap?.get(schemaId)
                            if (selectedFields != null) {
                                for (selectedField in selectedFields) {
                                    // "targetDataFilterFieldName" is field name of defaultUserRecordData,
                                    // (used as mapping between this field name and defaultUserRecordData)
                                    val targetFieldName = selectedField.targetDataFilterFieldName
                                    if (targetFieldName != null) {
                                        model.fieldValues[selectedField.name] = model.formState?.defaultUserRecordData?.values?.get(targetFieldName) ?: ""
                                        model.fieldValues[selectedField.name + "ReferenceId"] = model.formState?.defaultUserRecordData?.values?.get(targetFieldName + "ReferenceId") ?: ""
                                        model.fieldValues[selectedField.name + "ReferenceTypeId"] = model.formState?.defaultUserRecordData?.values?.get(targetFieldName + "ReferenceTypeId") ?: ""
                                        model.fieldValues[selectedField.name + "BarcodeFormat"] = model.formState?.defaultUserRecordData?.values?.get(targetFieldName + "BarcodeFormat") ?: ""
                                        model.fieldValues[selectedField.name + "LatLng"] = model.formState?.defaultUserRecordData?.values?.get(targetFieldName + "LatLng") ?: ""
                                    }
                                }
                            }
                        }

                        // Pre-populate user data
                        if (field.prePopulateUser && field.controlType == 12 && field.referenceTypeId == model.formState?.typeId
                        ) {
                            model.fieldValues[field.name] =
                                model.formState?.defaultUserRecordData?.values?.let {
                                    buildDisplayName(it, model.context)
                                } ?: ""
                            model.fieldValues[field.name + "ReferenceId"] = model.formState?.recordId ?: ""
                            var currentSubFields = model.uiFieldLists[field.referenceTypeId]

                            // Check on reference list
                            if (currentSubFields == null) currentSubFields = model.uiFieldLists[field.name]
                            if (!currentSubFields.isNullOrEmpty() && !model.formState?.defaultUserRecordData?.values.isNullOrEmpty()) {
                                for (subField in currentSubFields) {
                                    for (key in model.formState?.defaultUserRecordData?.values?.keys!!) {
                                        if (key == subField.lookupField) model.fieldValues[subField.name] = model.formState?.defaultUserRecordData?.values?.get(key)!!
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        val schema = fragment.viewModel.schemaLive.value
        if (groups != null && schema != null) {
            // Check if is creation mode
            if (model.currentEntityArgs.value != null && !model.currentEntityArgs.value!!.isEdit && model.currentEntityArgs.value!!.metadata == null && model.currentEntityArgs.value!!.isRequired && model.currentEntityArgs.value!!.isReadOnly) {
                var referenceFieldMap: UIField? = null

                // First mandatory lookup field of the first group
                for (fields in groups.first().columns.values) {
                    // Takes the first mandatory lookup (control 12 or 13) in the first group's
                    // columns. It is stored on the fragment even when it is null, so a later
                    // result can tell whether a selection was expected.
                    referenceFieldMap = fields.find { it.mandatory && (it.controlType == 12 || it.controlType == 13) }
                    if (referenceFieldMap != null) break
                }
                fragment.requiredReferenceField = referenceFieldMap
                if (referenceFieldMap != null && !referenceFieldMap.referenceTypeId.isNullOrEmpty()) {
                    // Capture data for fields to load
                    val referenceTypeId = referenceFieldMap.referenceTypeId!!
                    val filterQueryFormula = referenceFieldMap.filterQuery
                    val sortQueryFormula = referenceFieldMap.sortQuery
                    val formulaFieldsData = copyWithoutViewData(model.fieldValues)
                    val schemaId = model.currentEntityArgs.value?.let { AppMatchingUtil.getUiSchema(it)?.id }
                    val parentLocationTmp = model.currentLocation
                    // Action 1 is used for control 12 and action 2 for control 13, so the search
                    // screen knows which lookup kind it is serving.
                    val action = if (referenceFieldMap.controlType == 12) 1 else 2
                    val clientId = model.currentEntityArgs.value?.let { AppMatchingUtil.getClientId(it) }!!
                    val appId = model.currentEntityArgs.value?.let { AppMatchingUtil.getAppId(it) }!!
                    // Returns before buildPages, so the form pages are only built after the search
                    // result comes back under request code 111.
                    SearchActivity.startFromFragment(fragment, referenceTypeId, filterQueryFormula, sortQueryFormula, formulaFieldsData, schemaId, parentLocationTmp, action, clientId, appId, "ToSelect", 111)
                    // Leaves early on purpose; the pages are built after the required reference is
                    // chosen.
                    return
                }
            }
            fragment.buildPages(schema, groups)
        } else {
            // Error
            val builder = AlertDialog.Builder(fragment.context)
            // With no groups or no schema the form cannot be built. The dialog is not cancelable,
            // so the user must confirm through DialogClickListener.
            builder.setMessage(
                fragment.getString(R.string.form_not_configurred, schema ?: " -- ")
            ).setPositiveButton(fragment.getString(R.string.ok), DialogClickListener(fragment, 1)).setCancelable(false).show()
        }
    }

    private fun handleBiometricResponse(value: Any?) {
        // A null response is ignored. On success, the biometric id is stored on the model and in
        // fieldValues, and the pager advances. On failure, BiometricId is cleared before the error
        // is reported.
        val result = value as ApiResponseExtra?
        if (result != null) {
            fragment.requireView().findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
            if (result.success) {
                val model = fragment.viewModel
                model.biometricData.biometricId = result.result as String?
                model.biometricData.renewRequired = false
                model.fieldValues["BiometricId"] = (result.result as String?) ?: ""

                // Navigate to next
                val pager = fragment.requireView().findViewById<MyViewPager>(R.id.pager)
                pager.currentItem = pager.currentItem + 1
            } else {
                fragment.viewModel.fieldValues["BiometricId"] = ""

                // Error
                when (result.responseCode) {
                    -16 -> {
                        Toast.makeText(fragment.context, R.string.poor_image_quality, Toast.LENGTH_SHORT).show()
                    }
                    -15, -14 -> {
                        if (AppDataCache.getBiometricModuleName() == "FACE") {
                            fragment.getString(R.string.face_already_registered_update_unsuccessful)
                        } else if (AppDataCache.getBiometricModuleName() == "FINGERPRINT") {
                            fragment.getString(R.string.finger_already_registered_update_unsuccessful)
                        } else {
                            fragment.getString(R.string.biometric_setting_missing_warning)
                        }
                    }
                    -12 -> {
                        Toast.makeText(fragment.context, R.string.failed_to_generate_access_token, Toast.LENGTH_SHORT).show()
                    }
                    -10 -> {
                        Toast.makeText(fragment.context, R.string.biometric_setting_missing_warning, Toast.LENGTH_SHORT).show()
                    }
                    -9, -2 -> {
                        Toast.makeText(fragment.context, R.string.server_side_error_warning, Toast.LENGTH_SHORT).show()
                    }
                    -8 -> {
                        Toast.makeText(fragment.context, R.string.invalid_access, Toast.LENGTH_SHORT).show()
                    }
                    -7 -> {
                        Toast.makeText(fragment.context, R.string.abis_server_returned_error, Toast.LENGTH_SHORT).show()
                    }
                    -6 -> {
                        Toast.makeText(fragment.context, R.string.engine_exception, Toast.LENGTH_SHORT).show()
                    }
                    -5 -> {
                        Toast.makeText(fragment.context, R.string.licence_expired, Toast.LENGTH_SHORT).show()
                    }
                    -4 -> {
                        val model = fragment.viewModel

                        // Already updated to same record
                        if (!model.biometricData.biometricId.isNullOrEmpty() && model.biometricData.biometricId == result.result) {
                            model.biometricData.biometricId = result.result as String?
                            model.biometricData.renewRequired = false
                            model.fieldValues["BiometricId"] = (result.result as String?) ?: ""
                            fragment.requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(0, fragment.getString(R.string.str_loading_please_wait), null, null)
                            // The record id must already be a String here, which populateFields
                            // guarantees by always setting "id".
                            model.updateBiometricId(ParamsUpdateBiometric(model.fieldValues["id"] as String, result.result as String?))
                        } else {
                            // Already updated to other record

                            // Show dialog
                            val records = result.extra as Records?
                            val record = records?.items?.get(0)
                            val clientId = AppDataCache.currentClient?.id!!
                            val appId = AppDataCache.currentApp?.id!!
                            val title = fragment.getString(R.string.already_registered)
                            val actionTitle = fragment.getString(R.string.details)
                            val listener = RecordItemListener(fragment)
                            val dialog = RecordActionDialog()
                            val bundle = Bundle()
                            bundle.putSerializable("RecordData", record)
                            bundle.putString("Title", title)
                            bundle.putLong("ClientId", clientId)
                            bundle.putString("AppId", appId)
                            bundle.putString("ActionTitle", actionTitle)
                            dialog.arguments = bundle
                            dialog.listener = listener
                            dialog.show(fragment.childFragmentManager, "RecordActionDialog")
                        }
                    }
                    -1 -> {
                        Toast.makeText(fragment.context, R.string.network_error_warning, Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(fragment.context, R.string.local_error_warning, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun handleBiometricFailure(value: Any?) {
        // Same handling as handleBiometricResponse, except that the "already registered" dialog
        // uses RecordSelectionListener.
        val result = value as ApiResponseExtra?
        if (result != null) {
            fragment.requireView().findViewById<CompositeAnimationView>(R.id.statusView).dismiss()
            if (result.success) {
                val model = fragment.viewModel
                model.biometricData.biometricId = result.result as String?
                model.biometricData.renewRequired = false
                model.fieldValues["BiometricId"] = (result.result as String?) ?: ""

                // Navigate to next
                val pager = fragment.requireView().findViewById<MyViewPager>(R.id.pager)
                pager.currentItem = pager.currentItem + 1
            } else {
                fragment.viewModel.fieldValues["BiometricId"] = ""

                // Error
                when (result.responseCode) {
                    -16 -> {
                        Toast.makeText(fragment.context, R.string.poor_image_quality, Toast.LENGTH_SHORT).show()
                    }
                    -12 -> {
                        Toast.makeText(fragment.context, R.string.failed_to_generate_access_token, Toast.LENGTH_SHORT).show()
                    }
                    -10 -> {
                        Toast.makeText(fragment.context, R.string.biometric_setting_missing_warning, Toast.LENGTH_SHORT).show()
                    }
                    -9, -2 -> {
                        Toast.makeText(fragment.context, R.string.server_side_error_warning, Toast.LENGTH_SHORT).show()
                    }
                    -8 -> {
                        Toast.makeText(fragment.context, R.string.invalid_access, Toast.LENGTH_SHORT).show()
                    }
                    -7 -> {
                        Toast.makeText(fragment.context, R.string.abis_server_returned_error, Toast.LENGTH_SHORT).show()
                    }
                    -6 -> {
                        Toast.makeText(fragment.context, R.string.engine_exception, Toast.LENGTH_SHORT).show()
                    }
                    -5 -> {
                        Toast.makeText(fragment.context, R.string.licence_expired, Toast.LENGTH_SHORT).show()
                    }
                    -4 -> {
                        val model = fragment.viewModel

                        // Already updated to same record
                        if (!model.biometricData.biometricId.isNullOrEmpty() && model.biometricData.biometricId == result.result) {
                            model.biometricData.biometricId = result.result as String?
                            model.biometricData.renewRequired = false
                            model.fieldValues["BiometricId"] = (result.result as String?) ?: ""
                            fragment.requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(0, fragment.getString(R.string.str_loading_please_wait), null, null)
                            model.updateBiometricId(ParamsUpdateBiometric(model.fieldValues["id"] as String, result.result as String?))
                        } else {
                            // Already updated to other record

                            // Show dialog
                            val records = result.extra as Records?
                            val record = records?.items?.get(0)
                            val clientId = AppDataCache.currentClient?.id!!
                            val appId = AppDataCache.currentApp?.id!!
                            val title = fragment.getString(R.string.already_registered)
                            val actionTitle = fragment.getString(R.string.details)
                            val listener = RecordSelectionListener(fragment)
                            val dialog = RecordActionDialog()
                            val bundle = Bundle()
                            bundle.putSerializable("RecordData", record)
                            bundle.putString("Title", title)
                            bundle.putLong("ClientId", clientId)
                            bundle.putString("AppId", appId)
                            bundle.putString("ActionTitle", actionTitle)
                            dialog.arguments = bundle
                            dialog.listener = listener
                            dialog.show(fragment.childFragmentManager, "RecordActionDialog")
                        }
                    }
                    -1 -> {
                        Toast.makeText(fragment.context, R.string.network_error_warning, Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(fragment.context, R.string.local_error_warning, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

}
