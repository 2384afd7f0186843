/*
 * Shows a client's company profile, with a logo and summary rows that open edit screens. Its data
 * lives in an EditCompanyInformationViewModel shared with the host activity. onViewCreated must
 * run first, because it fetches that view model and wires the observers. Those observers load the
 * logo, show edit controls by privilege, report updates as toasts and swap the content for an
 * error panel on failure. The logo changes through the ImagePickerCallbacks methods: the camera or
 * gallery launches CaptureActivity with request code 10001, onActivityResult passes the returned
 * path to both the view model and loadProfileImage, and clearing sends null through the same two
 * calls.
 */
package app.clientdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.model.NetworkException
import com.caltedor.android.model.exceptions.ServerException
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.capture.CaptureActivity
import app.base.BaseFragment
import app.base.EventObserver
import app.event.ErrorResult
import app.event.Result
import app.event.SuccessResult
import app.workflow.Logger
import app.workflow.dpToPx
import app.workflow.getColorAccent
import app.workflow.isBlank
import app.dialogs.ImagePickerCallbacks
import companyinfo.viewmodel.EditCompanyInformationViewModel
import java.io.File
import javax.inject.Inject

/**
 * Acts as the picker dialog's callback target, so the picker's camera, gallery and clear choices
 * land in the overrides below.
 */
class CompanyInformationFragment : BaseFragment(), ImagePickerCallbacks {
    companion object{
        const val NO_ERROR_CODE = 0
    }
    /**
     * Must be injected before onViewCreated, which passes it to ViewModelProvider.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: EditCompanyInformationViewModel
    /**
     * Holds the last path given to loadProfileImage, even a blank one. onImageCleared reads it to
     * decide whether there is a logo to clear.
     */
    private var imagePath: String? = null

    /**
     * Reading this before onViewCreated has assigned viewModel throws
     * UninitializedPropertyAccessException. That includes the picker callbacks and
     * onActivityResult, which all go through it.
     */
    val vm: EditCompanyInformationViewModel
        get() = viewModel



    /**
     * Picks one of three outcomes. A blank path sets the static placeholder. A path not starting
     * with "http" loads as a local File. Anything else loads as a URL string. Both Glide branches
     * target clientProfileIv, so a later call replaces an earlier request on the same view.
     */
    fun loadProfileImage(path: String?) {
        // Stored before the blank check, so clearing with null also resets the remembered path.
        this.imagePath = path
        if (!isBlank(path)) {
            // This spinner becomes the Glide placeholder below, so it shows in the image view
            // until the load finishes or falls back to the error drawable. It is started first so
            // it animates while shown.
            CircularProgressDrawable(requireContext())
                .apply {
                    strokeWidth = 5f
                    centerRadius = 30f
                    setColorSchemeColors(getColorAccent(requireContext()))
                }
                .also {
                    it.start()
                    if (!path!!.startsWith("http") and !path.startsWith("https")) {
                        with(this@CompanyInformationFragment) {
                            val requestBuilder = Glide.with(this).asDrawable()
                            // model of the request
                                .load(File(path))
                            // For local files, the image is centre-cropped and then rounded using
                            // dpToPx(4f). RESOURCE caches only the transformed result, not the
                            // source file.
                            val styledRequest = requestBuilder
                                .apply(RequestOptions()
                                    .placeholder(it)
                                    .error(R.drawable.photo_placeholder)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .transform(
                                        RoundedCorners(
                                            requireContext().dpToPx(4f)
                                        )
                                    ))
                            styledRequest.transition(DrawableTransitionOptions.withCrossFade())
                            styledRequest.into(requireView().findViewById<ImageView>(R.id.clientProfileIv))
                        }
                    }else{
                        with(this@CompanyInformationFragment) {
                            val requestBuilder = Glide.with(this).asDrawable()
                            // model of the request
                                .load(path)
                            // For URLs, there is no centre crop and the radius comes from
                            // dpToPx(8f). ALL caches both the downloaded source and the
                            // transformed result, so a redisplay can skip the network.
                            val styledRequest = requestBuilder
                                .apply(
                                    RequestOptions()
                                        .placeholder(it)
                                        .error(R.drawable.photo_placeholder)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .transform(
                                            RoundedCorners(
                                                requireContext().dpToPx(8f)
                                            )
                                        )
                                )
                            styledRequest.transition(DrawableTransitionOptions.withCrossFade())
                            styledRequest.into(requireView().findViewById<ImageView>(R.id.clientProfileIv))
                        }
                    }

                }
        } else {
            // With no usable path, no Glide request is made and the placeholder drawable is set
            // directly.
            requireView().findViewById<ImageView>(R.id.clientProfileIv)
                .setImageResource(R.drawable.photo_placeholder)
        }

    }

    /**
     * Launches the capture screen for a single still photo. The result comes back to
     * onActivityResult under request code 10001.
     */
    override fun openCameraCapture() {
        val captureIntent = Intent(requireContext(), CaptureActivity::class.java)
        captureIntent.putExtra("ImageSource", 2)
        captureIntent.putExtra("MultipleAllowed", false)
        captureIntent.putExtra("VideoAllowed", false)
        captureIntent.putExtra("ResizeRequired", false)
        startActivityForResult(captureIntent, 10001)
    }

    /**
     * Uses the same request code as the camera, so onActivityResult handles both sources
     * identically. Only ImageSource is set here, so the other flags are left to the capture
     * screen.
     */
    override fun openGalleryPicker() {
        val captureIntent = Intent(requireContext(), CaptureActivity::class.java)
        captureIntent.putExtra("ImageSource", 1)
        startActivityForResult(captureIntent, 10001)
    }

    /**
     * Does nothing unless a path is currently held. Otherwise it tells the view model the logo is
     * gone and shows the placeholder, which also sets imagePath to null.
     */
    override fun onImageCleared() {
        if (!isBlank(imagePath)) {
            vm.updateLogo(null)
            loadProfileImage(null)
        }
    }

    /**
     * Only successful results for 10001 are handled, and cancelled picks change nothing. A result
     * without the "_data" extra is ignored. If the extra's value is null, an empty string is
     * passed on instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if((requestCode == 10001) && (resultCode == Activity.RESULT_OK)) {
            data?.apply {
                if (this.hasExtra("_data")) {
                    val imagePath: String = this.getStringExtra("_data") ?: ""
                    vm.updateLogo(imagePath)
                    loadProfileImage(imagePath)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_main_company_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity means this fragment shares its view model instance with the
        // activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(EditCompanyInformationViewModel::class.java)
        // Each emission of basic user data reloads the logo from clientLogo, overwriting any
        // locally picked image shown so far.
        vm.basicUserData.observe(viewLifecycleOwner, Observer { clientBasicUserData ->
            clientBasicUserData.apply {
                loadProfileImage(clientLogo)
            }
        })
        // The privilege flag is read once, when the view is created, so later changes to it are
        // not reflected here. The same Boolean shows or hides all four edit icons.
        vm.hasAppCreatePrivilege.apply {
            with(requireView()){
                findViewById<ImageView>(R.id.editAddressIcon).isVisible = this@apply
                findViewById<ImageView>(R.id.editContactIcon).isVisible = this@apply
                findViewById<ImageView>(R.id.websiteEditIcon).isVisible = this@apply
                findViewById<ImageView>(R.id.profileImageEditIv).isVisible = this@apply
                // Disabling the logo view keeps its click listener, set below, from opening the
                // picker when the privilege is false.
                findViewById<ImageView>(R.id.clientProfileIv).isEnabled = this@apply
            }

        }
        // The client's details fill the summary rows; the loading flag swaps the content and the
        // loader.
        vm.clientDetails.observe(viewLifecycleOwner, ClientDetailsObserver(this, 1))
        vm.loading.observe(viewLifecycleOwner, ClientDetailsObserver(this, 2))
        // Reports the outcome of a save as a toast. Errors also log the exception's localized
        // message, and other result types are ignored.
        vm.updateResult.observe(viewLifecycleOwner, EventObserver<Result<*>> { result ->
            when (result) {
                is SuccessResult<*> -> {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.update_successful), Toast.LENGTH_SHORT).show()
                }
                is ErrorResult -> {
                    Toast.makeText(requireContext(), requireContext().getString(R.string.update_error), Toast.LENGTH_SHORT).show()
                    Logger.error("MainCompanyInformationFragment", result.exception.getLocalizedMessage(requireContext()))
                }
                else -> {}
            }
        })
        // A successful status shows the scrollable details and hides the error panel. An error
        // reverses that.
        vm.updateStatus.observe(viewLifecycleOwner, EventObserver<Result<*>> { updateStatus ->
            when (updateStatus) {
                is SuccessResult<*> -> {
                    with(requireView()){
                        findViewById<ScrollView>(R.id.scrollView2).isVisible = true
                        findViewById<LinearLayout>(R.id.noReview).isVisible = false
                    }
                }
                is ErrorResult -> {
                    with(requireView()){
                        findViewById<ScrollView>(R.id.scrollView2).isVisible = false
                        findViewById<LinearLayout>(R.id.noReview).isVisible = true
                        // NetworkException is tested first and ServerException second. Any other
                        // exception type gets the local error text.
                        findViewById<AppCompatTextView>(R.id.errorMessageTv).text = when(updateStatus.exception){
                            is NetworkException -> getString(R.string.network_error_warning)
                            is ServerException -> getString(R.string.server_side_error_warning)
                            else -> getString(R.string.local_error_warning)
                        }
                    }
                }
                else -> {}
            }


        })
       view.apply {
           // Finishes the whole host activity, not just this fragment.
           findViewById<ImageView>(R.id.navBack).setOnClickListener {
               requireActivity().finish()
           }

           // The edit icon and the logo itself both open the same picker dialog, whose choices
           // come back through the callbacks above.
           findViewById<ImageView>(R.id.profileImageEditIv).setOnClickListener {
               showPickerDialog()
           }
           findViewById<ImageView>(R.id.clientProfileIv).setOnClickListener {
               showPickerDialog()
           }

           // The edit screens are started without requesting a result, so any changes made there
           // reach this screen only through the view model's observed data.
           findViewById<ImageView>(R.id.websiteEditIcon).setOnClickListener {
               val editWebsiteIntent = Intent(requireContext(), EditWebsiteActivity::class.java)
               startActivity(editWebsiteIntent)
           }

           // Several rows open the same edit screen: email, phone and the contacts block open
           // contact editing; address, country and the address block open address editing; the
           // website row and icon open website editing.
           findViewById<AppCompatTextView>(R.id.summaryEmail).setOnClickListener {
               val editContactIntent = Intent(requireContext(), EditContactActivity::class.java)
               startActivity(editContactIntent)
           }

           findViewById<AppCompatTextView>(R.id.summaryPhoneNumber).setOnClickListener {
               val editContactIntent = Intent( requireContext(), EditContactActivity::class.java)
               startActivity( editContactIntent )
           }

           findViewById<AppCompatTextView>(R.id.companyWebsiteEt).setOnClickListener {
               val editWebsiteIntent = Intent(requireContext(), EditWebsiteActivity::class.java)
               startActivity( editWebsiteIntent )
           }
           findViewById<AppCompatTextView>(R.id.summaryAddress).setOnClickListener {
               val editAddressIntent = Intent( requireContext(), EditAddressActivity::class.java)
               startActivity( editAddressIntent )
           }

           findViewById<AppCompatTextView>(R.id.summaryCountry).setOnClickListener {
               val editAddressIntent = Intent(requireContext(), EditAddressActivity::class.java)
               startActivity( editAddressIntent )
           }

           findViewById<LinearLayout>(R.id.contactsTv).setOnClickListener {
               val editContactIntent = Intent(requireContext(), EditContactActivity::class.java)
               startActivity( editContactIntent )
           }

           findViewById<LinearLayout>(R.id.addressDetailsTv).setOnClickListener {
               val editAddressIntent = Intent(requireContext(), EditAddressActivity::class.java)
               startActivity( editAddressIntent )
           }
       }
    }
}
