package app.addedit

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.custom.CompositeAnimationView
import com.caltedor.android.custom.GroupView
import com.caltedor.android.custom.MyViewPager
import com.caltedor.android.custom.customviews.BackNextButtonGroup
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.Group
import com.caltedor.android.model.LocationNotInRadiusException
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.UserRecordViewModel
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.details.ViewDetailsActivity
import telsania.TelsaNiaViewModel
import addentity.Dismissible
import app.base.AppDispatchers
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.callbacks.Refreshable
import app.customview.ViewInteractionListener
import app.dispatch.FieldKeys
import app.event.ErrorResult
import app.event.Result
import app.session.AppDataCache
import app.ui.list.AddEditPageAdapter
import app.ui.list.IndicatorPagerAdapter
import app.ui.tasks.DispatchRunnable
import app.ui.util.hasCreatePrivilege
import app.workflow.AppUtils
import app.workflow.FieldViews
import app.workflow.KeyboardUtils
import app.workflow.Logger
import matching.AppMatchingUtil
import grouputil.isGroupHidden
import grouputil.isGroupHiddenFor
import grouputil.isGroupReadOnly
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject

class TelsaNiaFragment : BaseFragment(), ViewInteractionListener {

    lateinit var viewModel: TelsaNiaViewModel
    var pagesAdapter: IndicatorPagerAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    var hostedInFragment: Boolean = false
    var referenceField: UIField? = null
    var callback: Refreshable? = null
    var saveInProgress: Boolean = false
    var dataLoaded: Boolean = false
    var paging: PagingItem? = null

    companion object {
        var lastToast: Toast? = null
        fun newInstance(hostedInFragment: Boolean) = TelsaNiaFragment().apply {
            arguments = Bundle().apply { putBoolean("HostedInFragment", hostedInFragment) }
        }
        fun openRecordDetails(
            f_: TelsaNiaFragment,
            item: RecordViewItem
        ) {
            val clientId = AppDataCache.currentClient?.id!!
            val appId = AppDataCache.currentApp?.id!!
            val appIdentification = AppDataCache.AppIdentification(clientId, appId)
            if (item.schemaTypeId.hasCreatePrivilege(appIdentification)) {
                ViewDetailsActivity.startFromFragment(
                    f_,
                    AppDataCache.currentClient?.id!!,
                    AppDataCache.currentApp?.id!!,
                    item.schemaType,
                    item.schemaTypeId,
                    item.recordID,
                    item.displayName,
                    item.displayPicture,
                    item.additionalData
                )
                f_.finishHost()
            } else {
                Toast.makeText(
                    f_.requireContext(),
                    R.string.record_details_permission_not_found,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun navigateBack() {
        if (hostedInFragment) {
            (this.parentFragment as? Dismissible)?.close()
        } else {
            goBack()
        }
    }

    /**
     * Back on the first page leaves the form. On any other page the current page is validated only
     * to collect its values; the result is ignored and the pager moves back one page.
     */
    override fun onViewClick(view: View) {
        if (requireView().findViewById<MyViewPager>(R.id.pager).currentItem == 0) {
            navigateBack()
        } else {
            validateCurrentPage(false)
            requireView().findViewById<MyViewPager>(R.id.pager).currentItem =
                requireView().findViewById<MyViewPager>(R.id.pager).currentItem - 1
        }
    }

    /**
     * The refresh callback comes from the parent fragment when it implements Refreshable.
     * Otherwise the host activity is used. A parent that fails the cast is ignored, so the
     * activity fallback still applies.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            callback = this.parentFragment as Refreshable?
        } catch (ignored: ClassCastException) {
        }

        if (callback == null) {
            if (context is Refreshable) {
                callback = context
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostedInFragment = arguments?.getBoolean("HostedInFragment") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_add_edit_entity, container, false)
    }

    /**
     * Looping is stopped before the view goes away, so the progress animation does not keep
     * running on a detached view.
     */
    override fun onDestroyView() {
        requireView().findViewById<LottieAnimationView>(R.id.progressBar).repeatCount = 0
        requireView().findViewById<LottieAnimationView>(R.id.progressBar).cancelAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.progressBar).visibility = View.GONE
        super.onDestroyView()
    }

    fun finishHost() {
        callback?.refresh()
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Request code 10000 is the location permission. Listening starts only when the first
            // result is granted; an empty result array counts as denied.
            10000 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.locationLiveData.startListening()
            } else {
                Toast.makeText(requireContext(), R.string.perm_location_for_action, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).setButtonClickListener(this)
        requireView().findViewById<CompositeAnimationView>(R.id.statusView).visibility = View.GONE

        requireView().findViewById<RecyclerView>(R.id.pagerRv).layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )

        requireView().findViewById<MyViewPager>(R.id.pager).adapter =
            AddEditPageAdapter(childFragmentManager)

        requireView().findViewById<MyViewPager>(R.id.pager).addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).setBackButtonText(getString(R.string.cancel))
                } else {
                    requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).setBackButtonText(getString(R.string.back))
                }
                val pagesCount =
                    requireView().findViewById<MyViewPager>(R.id.pager).adapter?.count ?: 0
                // The last page, or the only one, shows Save instead of Next and hides the top
                // save bar. On earlier pages that bar is visible only while editing an existing
                // record.
                if (pagesCount == 1 || position == pagesCount - 1) {
                    requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).setNextButtonText(
                        getString(R.string.save)
                    )
                    requireView().findViewById<FrameLayout>(R.id.saveToolbarLayout).visibility = View.GONE
                } else {
                    requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).setNextButtonText(
                        getString(R.string.next)
                    )
                    if (viewModel.currentEntityArgs.value?.isEdit == true) {
                        requireView().findViewById<FrameLayout>(R.id.saveToolbarLayout).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<FrameLayout>(R.id.saveToolbarLayout).visibility = View.GONE
                    }
                }
                pagesAdapter?.apply {
                    currentPosition = position
                    notifyDataSetChanged()
                }
                val fragment =
                    (requireView().findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter).getPageOrNull(
                        position
                    )
                when (fragment) {
                    is GroupFragment -> {
                        if (fragment.viewModel.schemaLive.value?.parentSchemas.isNullOrEmpty().not()) {
                            val browserLookupField = fragment.viewModel.uiFieldLists["Parent"]
                            fragment.addBrowserLookUpData(
                                browserLookupField,
                                fragment.viewModel.currentEntityArgs.value?.values,
                                null
                            )
                        }
                    }
                    is FingerprintLinkFragment -> {
                        //Enable auto capture
                        if (fragment.autoCapturePending.not()) {
                            fragment.autoCapturePending = true
                            if (AppUtils.isBlank(fragment.viewModel.biometricData.biometricId)) {
                                fragment.requireView().findViewById<AppCompatTextView>(R.id.btnCapture).performClick()
                            }
                        }

                    }
                    is FaceLinkFragment -> {
                        //Enable auto capture
                        if (fragment.autoCapturePending.not()) {
                            fragment.autoCapturePending = true
                            if (AppUtils.isBlank(fragment.viewModel.biometricData.biometricId)) {
                                fragment.requireView().findViewById<AppCompatTextView>(R.id.btnAuto).performClick()
                            }

                        }

                    }
                }
            }
        })
        // The ViewModel is scoped to the parent fragment when hosted in one, otherwise to the
        // activity. This way this fragment and its page fragments share one instance.
        viewModel = if (hostedInFragment) {
            ViewModelProvider(
                requireParentFragment(),
                viewModelFactory
            ).get(TelsaNiaViewModel::class.java)
        } else {
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(TelsaNiaViewModel::class.java)
        }
        viewModel.schemaLive.observe(viewLifecycleOwner, AddEditObserver(this, 0))
        viewModel.autoSaveState.observe(viewLifecycleOwner, AddEditObserver(this, 3))
        viewModel.displayPictureLive.observe(viewLifecycleOwner, AddEditObserver(this, 4))
        viewModel.saveResult.observe(viewLifecycleOwner, ObserverAdapter<Result> {
            requireView().findViewById<FrameLayout>(R.id.autoSaveBg).visibility = View.GONE
        })
        // The progress animation is shown before the record observers are attached, so it is
        // visible until the loaded data hides it.
        requireView().findViewById<LottieAnimationView>(R.id.progressBar).visibility = View.VISIBLE
        viewModel.recordResponseLive.observe(viewLifecycleOwner, AddEditObserver(this, 5))
        viewModel.updateBiometricResult.observe(viewLifecycleOwner, AddEditObserver(this, 6))
        viewModel.checkOutResult.observe(viewLifecycleOwner, AddEditObserver(this, 7))
        viewModel.searchResult.observe(viewLifecycleOwner, AddEditObserver(this, 8))
        viewModel.groupsLive.observe(viewLifecycleOwner, AddEditObserver(this, 9))
        viewModel.uiEvent.observe(viewLifecycleOwner, AddEditObserver(this, 10))
        viewModel.isSaving.observe(viewLifecycleOwner, AddEditObserver(this, 11))
        viewModel.stringApiResult.observe(viewLifecycleOwner, AddEditObserver(this, 1))
        viewModel.navigationLive.observe(viewLifecycleOwner, AddEditObserver(this, 2))
        requireView().findViewById<AppCompatImageView>(R.id.navBack).setOnClickListener(StatusClickListener(this, 0))
        requireView().findViewById<AppCompatTextView>(R.id.saveToolbarButton).setOnClickListener(StatusClickListener(this, 1))

    }

    fun getErrorMessage(r: ErrorResult): String {
        Logger.debug("TelsaNiaFragment", "$r")
        val errorMessage = when (r.exception) {
            is LocationNotInRadiusException -> {
                getString(
                    R.string.you_need_to_be_at,
                    (r.exception as LocationNotInRadiusException).data
                )
            }
            else -> r.exception.getLocalizedMessage(requireContext())
        }
        return errorMessage
    }

    /**
     * Validates the page currently shown and returns 0 when it passes; any other value is a code
     * for showValidationError. Codes set here are 2 to 10. GroupFragment pages return whatever
     * readAllFields gives, which can be another code. A FaceLinkFragment page needs at least 3
     * face images, and a FingerprintLinkFragment page needs some fingerprint data. Both checks
     * apply only when there is no biometric id yet or a renewal is required.
     */
    fun validateCurrentPage(singleValidation: Boolean): Int {
        val pagerAdapter = requireView().findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter
        val pageFragment =
            pagerAdapter.getPageOrNull(requireView().findViewById<MyViewPager>(R.id.pager).currentItem)
        var error = 0

        if (pageFragment is GroupFragment) {
            error = pageFragment.readAllFields(singleValidation)
        } else if (pageFragment is FingerprintLinkFragment) {
            if (AppUtils.isBlank(pageFragment.viewModel.biometricData.biometricId)) {
                if (pageFragment.viewModel.biometricData.fingerprintData.isEmpty()) {
                    error = 8
                }
            } else {
                if (pageFragment.viewModel.biometricData.renewRequired) {
                    if (pageFragment.viewModel.biometricData.fingerprintData.isEmpty()) {
                        error = 8
                    }
                }
            }
        } else if (pageFragment is FaceLinkFragment) {
            if (AppUtils.isBlank(pageFragment.viewModel.biometricData.biometricId)) {
                if (pageFragment.viewModel.biometricData.faceImages.size < 3) {
                    error = 9
                }
            } else {
                if (pageFragment.viewModel.biometricData.renewRequired) {
                    if (pageFragment.viewModel.biometricData.faceImages.size < 3) {
                        error = 9
                    }
                }
            }
        } else if (pageFragment is EntityLinkFragment) {
            if (!AppUtils.isBlank(pageFragment.recordTypeId) && !AppUtils.isBlank(pageFragment.recordId)) {
                pageFragment.viewModel.fieldValues.put("ParentTypeId", pageFragment.recordTypeId!!)
                pageFragment.viewModel.fieldValues.put("ParentId", pageFragment.recordId!!)
                pageFragment.viewModel.fieldValues.put("ParentDisplayName", pageFragment.displayName)

                // When the linked record has no image URL, this returns 0 early. The parent id,
                // type id and display name are already stored, so the page still passes and only
                // ParentDisplayPicture is left unset.
                val displayPicture = pageFragment.imageUrl ?: return error
                pageFragment.viewModel.fieldValues.put("ParentDisplayPicture", displayPicture)
            } else {
                error = 3
            }
        } else if (pageFragment is PivotLinkFragment) {
            if (!AppUtils.isBlank((pageFragment.pivotId))) {
                pageFragment.viewModel.fieldValues.put("PivotId", pageFragment.pivotId!!)
                pageFragment.viewModel.fieldValues.put("PivotDisplayName", pageFragment.pivotDisplayName)
            } else {
                error = 3
            }
        } else if (pageFragment is AddUserFragment) {
            if (pageFragment.viewModel.isDirty.not()) {
                val email =
                    pageFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail).text?.toString() ?: ""
                // Code 10 is returned here when the email is empty and also when it matches the
                // email pattern. showValidationError(10) then posts a non-empty email to
                // displayPictureLive, or warns when none was entered. Only a non-empty email that
                // fails the pattern shows the invalid-email toast and gives code 2.
                if (email.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    error = 10
                } else {
                    Toast.makeText(
                        pageFragment.requireContext(),
                        R.string.error_invalid_email,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    error = 2
                }
            } else {
                val name =
                    pageFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserName).text?.toString() ?: ""
                val email =
                    pageFragment.requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail).text?.toString() ?: ""
                if (AppUtils.isBlank(name)) {
                    error = 4
                } else if (AppUtils.isBlank(email)) {
                    error = 5
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    error = 2
                } else if (pageFragment.viewModel.rolesLive.value?.isEmpty() == true) {
                    error = 6
                } else {
                    if (pageFragment.selectedRole == null) {
                        Toast.makeText(
                            pageFragment.requireContext(),
                            R.string.no_role_selected_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                        KeyboardUtils.hideKeyboard(pageFragment.requireActivity())
                        val anim = AnimationUtils.loadAnimation(
                            pageFragment.requireContext(),
                            R.anim.anim_up_down
                        )
                        anim.interpolator = BounceInterpolator()
                        anim.setAnimationListener(RoleSpinnerAnimationListener(pageFragment))
                        anim.duration = 1000
                        pageFragment.requireView().findViewById<LinearLayout>(R.id.spnRole).startAnimation(anim)
                        // Returns 7 straight away, after the bounce animation has been started on
                        // the role spinner. showValidationError treats 7 as a no-op, so this toast
                        // and animation are the only feedback the user gets.
                        return 7
                    } else {
                        // Reuses the existing user record if there is one. Otherwise it creates a
                        // new one with a random UUID and the schema id, falling back to an empty
                        // id when no schema is loaded. Name, email and role are then written onto
                        // it, so repeated validation updates the same object.
                        val user = pageFragment.viewModel.userRecord ?: UserRecordViewModel(
                            UUID.randomUUID().toString(),
                            pageFragment.viewModel.schemaLive.value?.id ?: ""
                        )
                        user.name = name
                        user.email = email
                        user.roleId = pageFragment.selectedRole?.roleId
                        pageFragment.viewModel.userRecord = user
                    }
                }
            }
        }
        return error
    }

    /**
     * The long-press handler validates with singleValidation = true and then either saves on the
     * last page or moves forward. Biometric pages do not move forward here: they start an enroll
     * or renew call, and the pager only advances when renewRequired is false.
     */
    override fun onViewLongClick(view: View) {
        val pagesCount =
            requireView().findViewById<MyViewPager>(R.id.pager).adapter?.count ?: 0
        // With an empty adapter pagesCount is 0. This compares against -1, which never matches
        // currentItem, so the else branch runs.
        if (requireView().findViewById<MyViewPager>(R.id.pager).currentItem == pagesCount - 1) {
            val res = validateCurrentPage(true)
            if (res == 0) {
                requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                    0,
                    getString(R.string.str_loading_please_wait),
                    null,
                    null
                )
                KeyboardUtils.hideKeyboard(requireActivity())
                viewModel.saveRecord()
            } else {
                showValidationError(res)
            }
        } else {
            val res = validateCurrentPage(true)
            if (res == 0) {
                val pagerAdapter =
                    requireView().findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter
                val pageFragment =
                    pagerAdapter.getPageOrNull(requireView().findViewById<MyViewPager>(R.id.pager).currentItem)
                when (pageFragment) {
                    is PivotLinkFragment -> {
                        // For the pivot page, the pager moves first and the pivot list reloads
                        // afterwards. The reload happens only when the record's TypeId differs
                        // from the current pivotFilter, so returning to this page with the same
                        // type does not reload it.
                        requireView().findViewById<MyViewPager>(R.id.pager).currentItem =
                            requireView().findViewById<MyViewPager>(R.id.pager).currentItem + 1
                        val f: PivotLinkFragment = pageFragment
                        val currentSchemaId = viewModel.fieldValues["TypeId"]?.toString() ?: ""
                        val parentDisplayName =
                            viewModel.fieldValues["ParentDisplayName"]?.toString() ?: ""
                        if (f.pivotFilter != currentSchemaId) {
                            f.pivotFilter = currentSchemaId
                            f.filterLabel = parentDisplayName
                            f.loadPivotData()
                        }
                    }
                    is GroupFragment -> {
                        // After advancing, each GroupView on the newly shown GroupFragment is
                        // re-bound to the shared field and nested values. This lets values entered
                        // on earlier pages show on the new page. If the next page is not a
                        // GroupFragment, nothing is re-bound.
                        requireView().findViewById<MyViewPager>(R.id.pager).currentItem =
                            requireView().findViewById<MyViewPager>(R.id.pager).currentItem + 1
                        val currentFrag =
                            (requireView().findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter).getPageOrNull(
                                requireView().findViewById<MyViewPager>(R.id.pager).currentItem
                            )
                        if (currentFrag is GroupFragment) {
                            val groupFragment = currentFrag
                            val childCount =
                                groupFragment.requireView().findViewById<LinearLayout>(R.id.container).childCount
                            if (childCount > 0) {
                                for (i in 0 until childCount) {
                                    val v =
                                        groupFragment.requireView().findViewById<LinearLayout>(R.id.container).getChildAt(
                                            i
                                        )
                                    if (v is GroupView) v.bindValues(
                                        groupFragment.viewModel.fieldValues,
                                        groupFragment.viewModel.nestedValues,
                                        GroupMapListener(groupFragment)
                                    )
                                }
                            }
                        }
                    }
                    is FingerprintLinkFragment -> {
                        val schema =
                            viewModel.currentEntityArgs.value?.let { AppMatchingUtil.schemaOf(it) }
                        if (viewModel.biometricData.biometricId.isNullOrEmpty()) {
                            //Enroll fingerprint
                            viewModel.registerFingerprintResult.removeObservers(viewLifecycleOwner)
                            viewModel.registerFingerprintResult.value = null
                            viewModel.registerFingerprintResult.observe(
                                viewLifecycleOwner,
                                enrollObserver
                            )
                            // The app id is the schema's ownerAppId when it is non-empty,
                            // otherwise the app id from the entity args. The client id is always
                            // taken from the entity args, and a null value throws here.
                            viewModel.registerFingerprint(
                                viewModel.biometricData.fingerprintData,
                                viewModel.biometricData.biometricId,
                                viewModel.currentEntityArgs.value?.let { AppMatchingUtil.clientIdOf(it) }!!,
                                if (schema?.ownerAppId.isNullOrEmpty()) {
                                    viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                } else {
                                    schema?.ownerAppId
                                        ?: viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                }
                            )
                            requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                                0,
                                getString(R.string.str_loading_please_wait),
                                null,
                                null
                            )
                        } else {
                            if (viewModel.biometricData.renewRequired) {
                                //Renew fingerprint
                                viewModel.updateFingerprintResult.removeObservers(viewLifecycleOwner)
                                viewModel.updateFingerprintResult.value = null
                                viewModel.updateFingerprintResult.observe(
                                    viewLifecycleOwner,
                                    renewObserver
                                )
                                viewModel.updateFingerprint(
                                    viewModel.biometricData.fingerprintData,
                                    viewModel.biometricData.biometricId,
                                    viewModel.currentEntityArgs.value?.let { AppMatchingUtil.clientIdOf(it) }!!,
                                    if (schema?.ownerAppId.isNullOrEmpty()) {
                                        viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                    } else {
                                        schema?.ownerAppId
                                            ?: viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                    }
                                )
                                requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                                    0,
                                    getString(R.string.str_loading_please_wait),
                                    null,
                                    null
                                )
                            } else {
                                requireView().findViewById<MyViewPager>(R.id.pager).currentItem =
                                    requireView().findViewById<MyViewPager>(R.id.pager).currentItem + 1
                            }
                        }
                    }
                    is FaceLinkFragment -> {
                        val schema =
                            viewModel.currentEntityArgs.value?.let { AppMatchingUtil.schemaOf(it) }
                        if (viewModel.biometricData.biometricId.isNullOrEmpty()) {
                            //Enroll face
                            if (viewModel.biometricData.faceImages.size == 3) {
                                viewModel.registerFaceResult.removeObservers(viewLifecycleOwner)
                                viewModel.registerFaceResult.value = null
                                viewModel.registerFaceResult.observe(
                                    viewLifecycleOwner,
                                    enrollObserver
                                )
                                viewModel.registerFace(
                                    ArrayList(viewModel.biometricData.faceImages.values),
                                    viewModel.biometricData.biometricId,
                                    viewModel.currentEntityArgs.value?.let { AppMatchingUtil.clientIdOf(it) }!!,
                                    if (schema?.ownerAppId.isNullOrEmpty()) {
                                        viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                    } else {
                                        schema?.ownerAppId
                                            ?: viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                    }
                                )
                                requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                                    0,
                                    getString(R.string.str_loading_please_wait),
                                    null,
                                    null
                                )
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    R.string.you_have_to_enroll_face_first,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            if (viewModel.biometricData.renewRequired) {
                                //Renew face
                                if (viewModel.biometricData.faceImages.size == 3) {
                                    viewModel.updateFaceResult.removeObservers(viewLifecycleOwner)
                                    viewModel.updateFaceResult.value = null
                                    viewModel.updateFaceResult.observe(
                                        viewLifecycleOwner,
                                        renewObserver
                                    )
                                    viewModel.updateFace(
                                        ArrayList(viewModel.biometricData.faceImages.values),
                                        viewModel.biometricData.biometricId,
                                        viewModel.currentEntityArgs.value?.let { AppMatchingUtil.clientIdOf(it) }!!,
                                        if (schema?.ownerAppId.isNullOrEmpty()) {
                                            viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                        } else {
                                            schema?.ownerAppId
                                                ?: viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                                        }
                                    )
                                    requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
                                        0,
                                        getString(R.string.str_loading_please_wait),
                                        null,
                                        null
                                    )
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        R.string.you_have_to_enroll_face_first,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                requireView().findViewById<MyViewPager>(R.id.pager).currentItem =
                                    requireView().findViewById<MyViewPager>(R.id.pager).currentItem + 1
                            }
                        }
                    }
                    else -> {
                        requireView().findViewById<MyViewPager>(R.id.pager).currentItem =
                            requireView().findViewById<MyViewPager>(R.id.pager).currentItem + 1
                    }
                }
            } else {
                showValidationError(res)
            }

        }
    }

    /**
     * Turns a validation code into user feedback. Codes 1, 2 and 7 show nothing here, because
     * their message has already been shown or none is needed. Codes 12 to 15 all show the same
     * out-of-range message, and any code not listed shows a generic local error.
     */
    fun showValidationError(code: Int) {
        when (code) {
            1, 2, 7 -> {
            }
            8 -> Toast.makeText(
                requireContext(),
                R.string.fingprint_data_is_mandatory,
                Toast.LENGTH_SHORT
            ).show()
            9 -> Toast.makeText(
                requireContext(),
                R.string.face_data_is_mandatory,
                Toast.LENGTH_SHORT
            ).show()
            10 -> {
                val pagerAdapter =
                    requireView().findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter
                val pageFragment =
                    pagerAdapter.getPageOrNull(requireView().findViewById<MyViewPager>(R.id.pager).currentItem)
                if (pageFragment is AddUserFragment) {
                    val email = pageFragment.emailText
                    if (email.isNotEmpty()) {
                        (viewModel.displayPictureLive as MutableLiveData<CharSequence>).postValue(
                            email
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            R.string.no_email_given_warning,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            // The link warning for code 3 is suppressed while isBiometricPending is set.
            // buildPages sets that flag for auto-save schemas that fall back to the paged form.
            3 -> if (!viewModel.isBiometricPending) {
                Toast.makeText(
                    requireContext(),
                    getString(
                        R.string.link_schema_with_warning,
                        viewModel.schemaLive.value?.title ?: ""
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
            4 -> Toast.makeText(
                requireContext(),
                R.string.no_user_name_warning,
                Toast.LENGTH_SHORT
            ).show()
            5 -> Toast.makeText(
                requireContext(),
                R.string.no_email_given_warning,
                Toast.LENGTH_SHORT
            ).show()
            6 -> Toast.makeText(
                requireContext(),
                R.string.no_role_found,
                Toast.LENGTH_SHORT
            ).show()
            11 -> Toast.makeText(
                requireContext(),
                R.string.invalid_phone_number,
                Toast.LENGTH_SHORT
            ).show()
            12 -> ToastUtil.showToast(
                this,
                R.string.value_not_in_range,
                requireContext(),
                1
            )
            13 -> ToastUtil.showToast(
                this,
                R.string.value_not_in_range,
                requireContext(),
                1
            )
            14 -> ToastUtil.showToast(
                this,
                R.string.value_not_in_range,
                requireContext(),
                1
            )
            15 -> ToastUtil.showToast(
                this,
                R.string.value_not_in_range,
                requireContext(),
                1
            )
            else -> Toast.makeText(requireContext(), R.string.local_error_warning, Toast.LENGTH_SHORT)
                .show()
        }

    }

    /**
     * For hidden entity args, ready mode is applied on the main dispatcher, and the host is
     * refreshed only after that has finished.
     */
    fun runSelsaRioWork() {
        viewModel.currentEntityArgs.value?.let { entityArgs ->
            if (entityArgs.isHidden) {
                lifecycleScope.launch {
                    withContext(
                        AppDispatchers.mainDispatcher,
                        SetSelsarioCoroutine(this@TelsaNiaFragment)
                    )
                    finishHost()
                }
            }
        }

    }

    /**
     * Builds the page list for the schema and swaps it into a new pager adapter. Auto-save creates
     * that are not biometric, not default-user and not required get a single AutoSaveFragment.
     * Otherwise, type 1 pages are added in this order: parent link, add user, biometric, image,
     * then groups. For type 2 the order is parent or pivot link, then groups. Type 0 shows a
     * blocking dialog. Returning early after finishHost leaves the old pages in place.
     */
    fun buildPages(schema: UISchema, groups: ArrayList<Group>) {
        val pagesList = ArrayList<Fragment>()
        //Check for auto save
        if (schema.isAutoSaveEnabled == true && viewModel.currentEntityArgs.value?.isEdit == false && !schema.isDefaultUser && !schema.isBiometricEnabled && viewModel.currentEntityArgs.value?.isRequired == false) {
            requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).visibility = View.GONE
            if (schema.parentSchemas.isNullOrEmpty()
                    .not() && !viewModel.currentEntityArgs.value?.label.isNullOrBlank()
            ) {
                viewModel.applyParentArgs(viewModel.currentEntityArgs.value!!)
            }
            // Conditional, hidden, read-only, and hidden-for-this-mode ("Edit" or "Create") groups
            // never get their own page or an auto-save entry.
            val groupList = groups.filterNot { group ->
                group.isGroupConditional() || group.isGroupHidden
                        || group.isGroupReadOnly
                        || group.isGroupHiddenFor(if (viewModel.currentEntityArgs.value?.isEdit == true) "Edit" else "Create")
            }.map { g -> g.field.name }
            val fragment = AutoSaveFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList("GroupList", ArrayList(groupList))
                putBoolean("HostedInFragment", hostedInFragment)
            }
            pagesList.add(fragment)
        } else {
            if (schema.isAutoSaveEnabled == true && viewModel.currentEntityArgs.value?.isEdit == false && viewModel.currentEntityArgs.value?.isRequired == false) {
                viewModel.isBiometricPending = true
            }
            requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup).visibility = View.VISIBLE
            //Check configure form
            when (schema.type) {
                1 -> {
                    //Master entity Add Form
                    if (schema.parentSchemas.isNullOrEmpty().not()) {
                        if (!viewModel.currentEntityArgs.value?.label.isNullOrBlank()) {
                            viewModel.applyParentArgs(viewModel.currentEntityArgs.value!!)
                        }
                        if (viewModel.currentEntityArgs.value?.isVisible == false) {
                            //Add page link to parent entity
                            val parentRecordId = viewModel.fieldValues["ParentId"]?.toString()
                            val parentTypeId = viewModel.fieldValues["ParentTypeId"]?.toString()
                            val parentDisplayName =
                                viewModel.fieldValues["ParentDisplayName"]?.toString()
                            val linkFields = viewModel.currentEntityArgs.value?.values
                            val fragment = EntityLinkFragment()
                            fragment.arguments = Bundle().apply {
                                putString("ParentRecordId", parentRecordId)
                                putString("ParentRecordTypeId", parentTypeId)
                                putString("ParentDisplayName", parentDisplayName)
                                putSerializable("ParentAdditional", linkFields)
                                putBoolean("HostedInFragment", hostedInFragment)
                            }
                            pagesList.add(fragment)
                        }
                    }
                    // The add-user page is shown only for a default-user schema with no default
                    // user yet, and only when the nested schema map for this app exists and does
                    // not contain the schema. A missing map makes the comparison false, so the
                    // page is skipped.
                    if (schema.isDefaultUser && viewModel.defaultUser == null && AppDataCache.uiSchemaNestedMap[viewModel.currentEntityArgs.value?.appIdentification!!]?.containsKey(
                            schema.id
                        )?.not() == true
                    ) {
                        val fragment = AddUserFragment()
                        fragment.arguments = Bundle().apply {
                            putBoolean("HostedInFragment", hostedInFragment)
                        }
                        pagesList.add(fragment)
                    }
                    if (schema.isBiometricEnabled) {
                        if (AppMatchingUtil.isAppAvailable(AppDataCache.currentApp).not()) {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.biometric_setting_missing_warning),
                                Toast.LENGTH_SHORT
                            ).show()
                            finishHost()
                            return
                        }
                        when (AppDataCache.biometricModuleName) {
                            "FINGERPRINT" -> {
                                val fragment = FingerprintLinkFragment()
                                fragment.arguments = Bundle().apply {
                                    putBoolean("HostedInFragment", hostedInFragment)
                                }
                                pagesList.add(fragment)
                            }
                            "FACE" -> {
                                val fragment = FaceLinkFragment()
                                fragment.arguments = Bundle().apply {
                                    putBoolean("HostedInFragment", hostedInFragment)
                                }
                                pagesList.add(fragment)
                            }
                            else -> {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.biometric_setting_missing_warning),
                                    Toast.LENGTH_SHORT
                                ).show()
                                finishHost()
                                return
                            }
                        }
                    }
                    if (schema.isImageAvailable) {
                        val fragment = EntityImageFragment()
                        fragment.arguments = Bundle().apply {
                            putBoolean("HostedInFragment", hostedInFragment)
                        }
                        pagesList.add(fragment)
                    }
                    //Now add groups
                    groups.filterNot { group ->
                        group.isGroupConditional() || group.isGroupHidden
                                || group.isGroupReadOnly
                                || group.isGroupHiddenFor(if (viewModel.currentEntityArgs.value?.isEdit == true) "Edit" else "Create")
                    }.forEach { group ->
                        val groupName = group.field.name
                        val fragment = GroupFragment()
                        fragment.arguments = Bundle().apply {
                            putString("GroupName", groupName)
                            putBoolean("HostedInFragment", hostedInFragment)
                        }
                        pagesList.add(fragment)
                    }
                }
                2 -> {
                    //Add child record page
                    if (viewModel.currentEntityArgs.value?.isEdit == false) {
                        // A non-empty id in the entity args means the parent is already known: its
                        // values are applied and no link page is added. Otherwise the user has to
                        // pick a parent on an EntityLinkFragment.
                        val hasParentRecord = viewModel.currentEntityArgs.value?.id.isNullOrEmpty().not()
                        if (hasParentRecord) {
                            viewModel.applyParentArgs(viewModel.currentEntityArgs.value!!)
                        } else {
                            val parentRecordId = viewModel.fieldValues["ParentId"]?.toString()
                            val parentTypeId = viewModel.fieldValues["TypeId"]?.toString()
                            val parentDisplayName =
                                viewModel.fieldValues["ParentDisplayName"]?.toString()
                            val linkFields = viewModel.currentEntityArgs.value?.values
                            val f = EntityLinkFragment()
                            f.arguments = Bundle().apply {
                                putString("ParentRecordId", parentRecordId)
                                putString("ParentRecordTypeId", parentTypeId)
                                putString("ParentDisplayName", parentDisplayName)
                                putSerializable("ParentAdditional", linkFields)
                                putBoolean("HostedInFragment", hostedInFragment)
                            }
                            pagesList.add(f)
                        }
                        //Now also check and show if there is a pivot lookup field
                        val currentSchema = AppDataCache.currentSchema
                        if (schema.isLoadByPivot && currentSchema != null) {
                            val pivotId = viewModel.fieldValues["PivotId"]?.toString() ?: ""
                            val pivotTypeId = currentSchema.id
                            val pivotDisplayName =
                                viewModel.fieldValues["PivotDisplayName"]?.toString()
                                    ?: ""
                            val clientId = viewModel.currentEntityArgs.value?.let { AppMatchingUtil.clientIdOf(it) }!!
                            val appId = viewModel.currentEntityArgs.value?.let { AppMatchingUtil.appIdOf(it) }!!
                            val f = PivotLinkFragment()
                            f.arguments = Bundle().apply {
                                putString("PivotId", pivotId)
                                putString("PivotDisplayName", pivotDisplayName)
                                putString("PivotTypeId", pivotTypeId)
                                putLong("clientId", clientId)
                                putString("appId", appId)
                            }

                            pagesList.add(f)
                        }
                    } else {
                        //Check if pivot is Active
                        if (schema.isPivotType && viewModel.fieldValues["Status"] != "2") {
                            //Pivot not active
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.inactive_pivot_cant_be_edited, schema.title),
                                Toast.LENGTH_SHORT
                            ).show()
                            finishHost()
                            return
                        } else if (schema.isQueueType) {
                            if (viewModel.fieldValues.containsKey("QueueStatus").not() || viewModel.fieldValues["QueueStatus"] != "true") {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.checked_out_queue_cant_be_edited, schema.title),
                                    Toast.LENGTH_SHORT
                                ).show()
                                finishHost()
                                return
                            }
                        }
                    }
                    //Now add groups
                    groups.filterNot { group ->
                        group.isGroupConditional() || group.isGroupHidden
                                || group.isGroupReadOnly
                                || group.isGroupHiddenFor(if (viewModel.currentEntityArgs.value?.isEdit == true) "Edit" else "Create")
                    }.forEach { group ->
                        val groupName = group.field.name
                        val fragment = GroupFragment()
                        fragment.arguments = Bundle().apply {
                            putString("GroupName", groupName)
                            putBoolean("HostedInFragment", hostedInFragment)
                        }
                        pagesList.add(fragment)
                    }
                }
                0 -> {
                    AlertDialog.Builder(requireContext()).apply {
                        setMessage(
                            getString(
                                R.string.form_not_configurred,
                                schema
                            )
                        )
                        setPositiveButton(getString(R.string.ok), FragmentClickListener(this@TelsaNiaFragment, 0))
                        setCancelable(false)
                    }.show()
                }
            }
        }
        // Every page fragment in the old adapter is detached in its own transaction before the
        // list is cleared. Only then is a fresh adapter installed, so fragments from the previous
        // build do not stay attached to the child fragment manager.
        val adapter = requireView().findViewById<MyViewPager>(R.id.pager).adapter as? AddEditPageAdapter
        if (adapter != null) {
            Logger.debug("AddEditPageAdapter", "detachPages")
            for (fragment in adapter.pages) {
                val trx = adapter.fragmentManager.beginTransaction()
                trx.detach(fragment)
                trx.commit()
            }
            adapter.pages.clear()
            adapter.notifyDataSetChanged()
        }
        requireView().findViewById<MyViewPager>(R.id.pager).adapter =
            AddEditPageAdapter(childFragmentManager)
        Logger.debug("AddEditPageAdapter", "addPages")
        // The new pages are handed to the adapter 250 ms later on the main looper. Until then the
        // pager is empty. The button labels and indicator below are set from pagesList right away,
        // not from the adapter.
        Handler(Looper.getMainLooper()).postDelayed(
            DispatchRunnable(requireView().findViewById<MyViewPager>(R.id.pager).adapter as AddEditPageAdapter, pagesList),
            250
        )
        requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup)
            .setBackButtonText(getString(R.string.cancel))
        // A single page acts as the last page: Next becomes Save and the page indicator is hidden.
        // With more pages, the top save button appears only when editing.
        if (pagesList.size == 1) {
            requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup)
                .setNextButtonText(getString(R.string.save))
            requireView().findViewById<FrameLayout>(R.id.saveToolbarLayout).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.pagerRv).visibility =
                View.GONE
        } else {
            requireView().findViewById<FrameLayout>(R.id.saveToolbarLayout).visibility =
                if (viewModel.currentEntityArgs.value?.isEdit == true) View.VISIBLE else View.GONE
            requireView().findViewById<BackNextButtonGroup>(R.id.backNextButtonGroup)
                .setNextButtonText(getString(R.string.next))
            requireView().findViewById<RecyclerView>(R.id.pagerRv)
                .visibility = View.VISIBLE
            pagesAdapter = IndicatorPagerAdapter(requireContext(), pagesList.size)
            requireView().findViewById<RecyclerView>(R.id.pagerRv).adapter =
                pagesAdapter
        }

    }

    fun showStatusMessage(message: String, btnLabel: String) {
        requireView().findViewById<CompositeAnimationView>(R.id.statusView).showState(
            -1,
            message,
            object :
                CompositeAnimationView.OnStateSelectedListener {
                override fun onStateSelected(state: Int) {
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    this@TelsaNiaFragment.finishHost()
                }
            }, btnLabel
        )
    }

    fun hideAutoSaveBackground() {
        requireView().findViewById<FrameLayout>(R.id.autoSaveBg).visibility =
            View.GONE
    }

    fun hideStatus() {
        view?.findViewById<CompositeAnimationView>(R.id.statusView)?.dismiss()
    }

    val renewObserver = AddEditObserver(this, 12)
    val enrollObserver = AddEditObserver(this, 13)

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 111 returns a picked reference record. Cancelling, or a result without
            // RecordId, closes the host.
            111 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("RecordId")) {
                        val referenceId = data.getStringExtra("RecordId") ?: ""
                        val displayName = data.getStringExtra("DisplayName") ?: ""
                        val addtionalData = data.getSerializableExtra("Additional") as HashMap<String, Any>?

                        referenceField?.let { field ->
                            val recordFieldMap = HashMap<String, String>().apply {
                                put(field.name, displayName)
                                put("${field.name}ReferenceId", referenceId)
                                put(FieldKeys.buildKey(field, "ReferenceTypeId"), field.referenceTypeId.orEmpty())
                            }
                            viewModel.fieldValues.putAll(recordFieldMap)
                            val fieldList = viewModel.uiFieldLists[field.referenceTypeId]
                                ?: FieldListResolver.resolve(field, viewModel.uiFieldLists)
                            val fieldMapping = FieldViews.instance.mapAdditionalValues(fieldList, addtionalData, null)
                            if (fieldMapping.isNotEmpty()) {
                                viewModel.fieldValues.putAll(fieldMapping)
                            }
                        }

                        // The pending field is cleared so that a later result cannot be written to
                        // this field. The pages are then rebuilt with the new values only when the
                        // schema and a non-empty group list are loaded.
                        referenceField = null

                        val schema = viewModel.schemaLive.value
                        val groups = viewModel.groupsLive.value
                        if (schema != null && groups != null && groups.isNotEmpty()) {
                            buildPages(schema, groups)
                        }
                    } else {
                        finishHost()
                    }
                } else {
                    finishHost()
                }
            }
        }
    }

}
