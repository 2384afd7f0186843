package app.addedit

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseFragment
import app.form.FieldUtils
import app.session.AppDataCache
import app.workflow.FormulaUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.facelibraryv2.views.FaceCaptureActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.File
import options.CaptureOptions
import telsania.TelsaNiaViewModel

/**
 * The face page of the add/edit form: three face photos (front, left, right) are captured at once
 * with the auto button, or one at a time by tapping a photo. Each photo is shown and stored in the
 * view model's biometric data under its photo type (1 to 3).
 */
class FaceLinkFragment : BaseFragment() {
    lateinit var viewModel: TelsaNiaViewModel
    lateinit var factory: ViewModelProvider.Factory

    /** The photo being captured: 0 all three at once, 1 front, 2 left, 3 right. */
    @JvmField
    var photoType: Int = DEFAULT_PHOTO_TYPE

    // Set when the capture is started automatically for a new record
    var autoCapturePending: Boolean = false

    /** Opens the face camera for [photoType]; 154 captures all three photos, 155 one photo. */
    fun startFaceCapture(requestCode: Int) {
        val options = CaptureOptions(
            multiple = requestCode == AUTO_CAPTURE,
            performLiveness = AppDataCache.isSpoofDetectionEnabled,
            imageSource = photoType
        )
        FaceCaptureActivity.startFromFragment(this, options, requestCode)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == AUTO_CAPTURE || requestCode == SINGLE_CAPTURE) && resultCode == Activity.RESULT_OK && data != null) {
            val plainPaths = data.getSerializableExtra("_data_plain_path_list") as HashMap<Int, String>?
            val thumbPaths = data.getSerializableExtra("_data_path_list") as HashMap<Int, String>? ?: return
            viewModel.biometricEnabledLive.value = true
            // A single capture comes back under its own source; it is stored as the tapped photo.
            val types = if (requestCode == AUTO_CAPTURE) thumbPaths.keys.sorted() else listOf(photoType)
            viewLifecycleOwner.lifecycleScope.launch {
                for (type in types) {
                    val key = if (requestCode == AUTO_CAPTURE) type else thumbPaths.keys.first()
                    val thumb = thumbPaths[key] ?: continue
                    photoType = type
                    FaceLinkImageJob(
                        hashMapOf(type to (plainPaths?.get(key) ?: thumb)),
                        this@FaceLinkFragment,
                        hashMapOf(type to thumb),
                        faceView(type),
                        PLACEHOLDER
                    ).invoke(this)
                }
                viewModel.biometricData.renewRequired = true
                requireView().findViewById<AppCompatTextView>(R.id.btnAuto).setText(R.string.re_capture)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When hosted inside another fragment, the grandparent owns the view model.
        val viewModelStoreOwner: ViewModelStoreOwner = if (requireArguments().getBoolean("HostedInFragment")) FieldUtils.getGrandparentFragment(this)!! else requireActivity()
        viewModel = ViewModelProvider(viewModelStoreOwner, factory).get(TelsaNiaViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_face_capture, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeCollection.applyGroupBoxLabelStyleFromAddView(requireContext(), view.findViewById<TextView>(R.id.tvTitle))
        faceView(1).setOnClickListener(FaceImageClickListener(this, 0))
        faceView(2).setOnClickListener(FaceImageClickListener(this, 1))
        faceView(3).setOnClickListener(FaceImageClickListener(this, 2))
        val auto = view.findViewById<AppCompatTextView>(R.id.btnAuto)
        auto.setOnClickListener(FaceImageClickListener(this, 3))
        for (type in 1..3) {
            val path = viewModel.biometricData.faceImages[type]?.path
            if (path != null) faceView(type).setImageURI(Uri.fromFile(File(path)))
            else faceView(type).setImageResource(PLACEHOLDER)
        }
        if (FormulaUtils.isBlank(viewModel.biometricData.biometricId)) {
            auto.setText(R.string.start_capturing)
        } else {
            auto.setText(R.string.re_capture)
        }
    }

    private fun faceView(type: Int): AppCompatImageView = requireView().findViewById(
        when (type) {
            1 -> R.id.ivFaceFront
            2 -> R.id.ivFaceLeft
            else -> R.id.ivFaceRight
        }
    )

    companion object {
        const val DEFAULT_PHOTO_TYPE: Int = 0
        private const val AUTO_CAPTURE = 154
        private const val SINGLE_CAPTURE = 155
        private val PLACEHOLDER = android.R.drawable.ic_menu_camera
    }
}
