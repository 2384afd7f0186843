/*
 * Screen for creating a client for the User passed in the launching intent, built on two view
 * models from the injected factory. CreateClientViewModel holds the user, the picked logo path,
 * the routing choices and the save result, while LoginViewModel handles login and logout. Buttons
 * and LiveData observers are wired through numbered CreateClientClickListener and
 * CreateClientObserver instances, and a successful save starts an email login for the view model's
 * user. Logo picking goes through CaptureActivity, behind runtime permission requests whose grants
 * call the same open methods again.
 */
package com.caltedor.android.view.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.base.EventObserver as UiEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.caltedor.android.R
import com.caltedor.android.base.AppAuthActivity
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.User
import com.caltedor.android.model.UserRoutingDetails
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.view.capture.CaptureActivity
import app.login.coroutine.CreateClientViewModel
import app.login.coroutine.LoginViewModel
import app.login.coroutine.loginWithEmail
import kotlinx.coroutines.launch
import app.event.ErrorResult
import app.event.SuccessResult
import app.util.ActivityWindowHelper
import app.login.AuthNavigator
import app.login.CreateClientClickListener
import app.login.CreateClientObserver
import app.workflow.Logger
import app.workflow.isLargerThanMegabytes
import java.io.File
import java.net.URLConnection
import javax.inject.Inject

class CreateClientActivity : AppAuthActivity(), AuthNavigator {

    companion object {
        /**
         * Passed to CreateClientClickListener as the action code for the back button; the other
         * buttons use the literal codes 1 to 5.
         */
        val defaultCode: Int = 0
    }

    /**
     * The factory lambda runs only when this property is first read, so the first read must come
     * after viewModelFactory has been injected.
     */
    val clientViewModel by viewModels<CreateClientViewModel> { viewModelFactory }

    // Models
    lateinit var viewModel: LoginViewModel
    lateinit var user: User

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Supplies AuthNavigator callers with the routing list held by the client view model.
     */
    override fun getDataCenters(): ArrayList<UserRoutingDetails> {
        return clientViewModel.routingList
    }

    /**
     * With the camera permission granted, CaptureActivity starts with ImageSource 1 under request
     * code 10001. Otherwise the permission is requested with code 101, and
     * onRequestPermissionsResult calls this method again once it is granted.
     */
    fun openCameraCapture() {

        if (ActivityWindowHelper.checkGranted(this, Manifest.permission.CAMERA)) {
            val i = Intent(this, CaptureActivity::class.java)
            i.putExtra("ImageSource", 1)
            startActivityForResult(i, 10001)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                101
            )
        }
    }


    /**
     * Same flow as openCameraCapture, but with ImageSource 2 for one image, no video and no
     * resizing, and with permission request code 100.
     */
    fun openGalleryCapture() {
        if (ActivityWindowHelper.checkGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            val i = Intent(this, CaptureActivity::class.java)
            i.putExtra("ImageSource", 2)
            i.putExtra("MultipleAllowed", false)
            i.putExtra("VideoAllowed", false)
            i.putExtra("ResizeRequired", false)
            startActivityForResult(i, 10001)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                100
            )
        }

    }


    /**
     * Only a successful 10001 result carrying a "_data" path is handled, and every other result is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "_data"
            )
        ) {
            val filePath = data.getStringExtra("_data")
            filePath?.let { path ->
                if (path.isNotEmpty()) {

                    // The size limit depends on the MIME type guessed from the file name. For
                    // example, "clip.mp4" gives "video/mp4" and a 100 MB limit, while "logo.png"
                    // gives "image/png" and keeps 20 MB. An unknown extension gives null and also
                    // keeps 20 MB.
                    val mimeType = URLConnection.guessContentTypeFromName(path)
                    var fileMbSize = 20

                    if (mimeType != null && mimeType.contains("video")) {
                        fileMbSize = 100
                    }
                    // An oversized file returns here, so region and the preview keep their earlier
                    // values.
                    if (File(path).isLargerThanMegabytes(fileMbSize)) {
                        Toast.makeText(this, getString(R.string.maximum_file_exceeded, fileMbSize), Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The path is stored in region before loading, and Glide shows the default
                    // logo while loading and if the load fails.
                    clientViewModel.region = path
                    Glide.with(this)
                        .load(path)
                        .apply(
                            RequestOptions().placeholder(R.drawable.logo_company_default)
                                .error(R.drawable.logo_company_default).centerCrop()
                        )
                        .into(findViewById<ImageView>(R.id.ivPreview))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built from the same factory and scoped to this activity, so it is retained across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)

        setContentView(R.layout.create_client_activity)

        intent?.let { intent ->

            if (intent.hasExtra("Data")) {
                user = intent.getSerializableExtra("Data") as User
            }
        }

        // A blank id closes the screen before any view or observer is set up.
        if (user.id.isBlank()) {
            Logger.error("BaseAppActivity", "user id not found to create client")
            finish()
            return
        }

        findViewById<AppCompatTextView>(R.id.welcomeTv).text = getString(R.string.welcome_user, user.name)

        findViewById<AppCompatEditText>(R.id.companyNameEditText).apply {
            // Appending keeps any filters already set on the field, and typed input past 50
            // characters is dropped.
            val editFilter = InputFilter.LengthFilter(50)
            filters = filters + editFilter
        }

        // Only a NotFoundException reacts here, by logging out, and any other error is left
        // unhandled by this observer.
        clientViewModel.error.observe(this, UiEvent {
            when (it) {
                is NotFoundException -> {

                    viewModel.logout()
                }

            }
        })

        Glide.with(this).load(resources.getDrawable(R.drawable.logo_company_default, null))
            .centerCrop().into(findViewById<ImageView>(R.id.ivPreview))

        // Action codes: 0 is back, 2 is logout, 3 is done, 4 is the camera icon, 5 is the preview,
        // and 1 is the choose button further down.
        findViewById<AppCompatImageView>(R.id.navBack).setOnClickListener(CreateClientClickListener(this, defaultCode))
        findViewById<AppCompatTextView>(R.id.navLogout).setOnClickListener(CreateClientClickListener(this, 2))
        findViewById<Button>(R.id.doneButton).setOnClickListener(CreateClientClickListener(this, 3))
        findViewById<ImageView>(R.id.ivCamera).setOnClickListener(CreateClientClickListener(this, 4))
        findViewById<ImageView>(R.id.ivPreview).setOnClickListener(CreateClientClickListener(this, 5))

        clientViewModel.saveResult.observe(this, UiEvent { result ->
            when (result) {
                is SuccessResult -> {
                    // The login runs in the login view model's scope, using the email of the user
                    // held by the client view model, and nothing happens if that user is null.
                    clientViewModel.user.value?.let { viewModel.scope.launch { viewModel.loginWithEmail(it.email!!) } }
                }
                is ErrorResult -> {
                    // The exception is turned into a localized message for this context and shown
                    // as a long toast.
                    val message = result.exception.getLocalizedMessage(this)
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
                }
            }
        })

        viewModel.loading.observe(this, CreateClientObserver(this, 0))
        clientViewModel.isLoading.observe(this, CreateClientObserver(this, 1))
        viewModel.logoutResult.observe(
            this,
            UiEvent {
                // A non-null logout result shows a toast, opens OAuthLoginActivity with an empty
                // string and true, and finishes this screen. A null result only shows a retry
                // toast.
                if (it != null) {

                    Toast.makeText(this, R.string.loggin_out, Toast.LENGTH_SHORT).show()
                    OAuthLoginActivity.launch(this, "", true)
                    finish()

                } else {

                    Toast.makeText(
                        this,
                        R.string.something_went_wrong_try_again,
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }

        )

        viewModel.loginResult.observe(
            this,
            CreateClientObserver(this, 2)
        )
        clientViewModel.routingDetails.observe(
            this,
            CreateClientObserver(this, 3)
        )
        clientViewModel.hasMultipleRoutings.observe(
            this,
            CreateClientObserver(this, 4)
        )

        findViewById<Button>(R.id.chooseButton).setOnClickListener(CreateClientClickListener(this, 1))

        // setUser is called only when the held user differs, so recreating the activity with an
        // equal user leaves the retained view model state as it is.
        if (clientViewModel.user.value != user) {
            clientViewModel.setUser(user)
        }
    }

    override fun onLoggedOut() {
        cancelAuthorization()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // These codes match the requests made in openCameraCapture and openGalleryCapture. On a
        // grant, the open method runs again, and this time its permission check passes.
        when (requestCode) {
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraCapture()
                } else {
                    Toast.makeText(this, R.string.perm_for_camera, Toast.LENGTH_SHORT).show()
                }
            }
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryCapture()
                } else {
                    Toast.makeText(this, R.string.perm_for_gallery, Toast.LENGTH_SHORT).show()
                }
            }

            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Opens OAuthAuthorizerActivity in a new task, passing the url under "data", an empty state
     * and a null redirect. It then fades out and finishes this screen.
     */
    override fun openWebActivity(url: String) {
        val intent = Intent(this, OAuthAuthorizerActivity::class.java).apply {
            putExtra("data", url)
            putExtra("_state", "")
            putExtra("_redirect_Url", null as String?)
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        Logger.debug("--Authorizer--", "Url: $url")
        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }

    /**
     * Hands the routing chosen by the user to the client view model.
     */
    override fun onDataCenterSelected(details: UserRoutingDetails) {
        clientViewModel.setRoutingDetails(details)
    }
}
