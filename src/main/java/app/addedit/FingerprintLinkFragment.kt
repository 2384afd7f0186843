package app.addedit

import android.app.Activity
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import telsania.TelsaNiaViewModel
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppDispatchers
import app.base.BaseFragment
import app.form.FieldUtils
import app.storage.AppDirectories
import app.ui.click.DoneClickListener
import app.ui.list.FingerprintAdapter
import app.workflow.FormulaUtils
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.datamodel.FingerData
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FingerprintLinkFragment : BaseFragment() {
    lateinit var viewModel: TelsaNiaViewModel
    lateinit var fileManager: AppDirectories
    lateinit var adapter: FingerprintAdapter
    lateinit var factory: ViewModelProvider.Factory

    // Set when the capture is started automatically for a new record
    var autoCapturePending: Boolean = false

    /**
     * Request code 12 with RESULT_OK and a FINGER_DATA extra is the capture result; anything else
     * goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 12 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("FINGER_DATA")) {
            // Set before the files are saved, so it is true even if saving later fails.
            viewModel.biometricEnabledLive.value = true

            val fingers = data.getParcelableArrayListExtra<FingerData>("FINGER_DATA")
            if (fingers != null) {

                Logger.debug("FingerprintLinkFragment", "File received : " + fingers.size)
                // The launch only schedules the coroutine, so the identity is restored before the
                // saving body runs.
                val callingIdentity = Binder.clearCallingIdentity()
                try {
                    uiScope.launch {
                        withContext(AppDispatchers.ioDispatcher) {
                            // Each finger is written to disk and given its saved path before it is
                            // added to the view model, so the stored entries always carry a file
                            // path.
                            repeat(fingers.size) {
                                val finger = fingers[it]
                                val absoluteFile =
                                    fileManager.saveFingerData(getLifecycleActivity(), finger)
                                finger.filePath = absoluteFile
                                viewModel.biometricData.fingerprintData.add(finger)
                            }
                        }
                        // Runs back on the UI scope after the IO block ends, so the adapter and
                        // button change only once every file is saved.
                        adapter.replaceFiles(fingers)
                        viewModel.biometricData.renewRequired = true
                        requireView().findViewById<AppCompatTextView>(R.id.btnCapture).setText(R.string.re_capture)

                    }
                } finally {
                    Binder.restoreCallingIdentity(callingIdentity)
                }
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When hosted inside another fragment, the grandparent owns the view model so it is shared
        // with that host; the !! throws if there is no grandparent.
        val viewModelStoreOwner: ViewModelStoreOwner = if (requireArguments().getBoolean("HostedInFragment")) FieldUtils.getGrandparentFragment(this)!! else requireActivity()
        viewModel = ViewModelProvider(viewModelStoreOwner, factory).get(TelsaNiaViewModel::class.java)
        adapter = FingerprintAdapter(requireActivity())
        fileManager = AppDirectories.getInstance(requireActivity())

    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflateResult = inflater.inflate(R.layout.fragment_fingerprint_capture, container, false)
        return inflateResult
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemeCollection.applyGroupBoxLabelStyleFromAddView(requireContext(),
            requireView().findViewById<TextView>(R.id.tvTitle))

        requireView().findViewById<RecyclerView>(R.id.rvFingers).layoutManager = GridLayoutManager(
            getLifecycleActivity(),
            4
        )
        requireView().findViewById<RecyclerView>(R.id.rvFingers).adapter = adapter

        requireView().findViewById<AppCompatTextView>(R.id.btnCapture).setOnClickListener(
            DoneClickListener(
                this
            )
        )

        // A blank biometric id means nothing has been captured yet.
        if (FormulaUtils.isBlank(viewModel.biometricData.biometricId)) {
            requireView().findViewById<AppCompatTextView>(R.id.btnCapture).setText(R.string.start_capturing)

            // Capture starts by itself only when the schema has no parent schemas;
            // autoCapturePending records that the click came from code.
            if (viewModel.schemaLive.value?.parentSchemas.isNullOrEmpty()) {
                autoCapturePending = true
                requireView().findViewById<AppCompatTextView>(R.id.btnCapture).performClick()
            }
        } else {
            if (!viewModel.biometricData.fingerprintData.isEmpty()) {
                adapter.replaceFiles(viewModel.biometricData.fingerprintData)
            } else {
                // With an id but no stored fingers, one FingerData(0, null) entry fills the grid
                // in place of the real images.
                val fingers = ArrayList<FingerData>()
                fingers.add(FingerData(0, null))
                adapter.replaceFiles(fingers)
            }
            requireView().findViewById<AppCompatTextView>(R.id.btnCapture).setText(R.string.re_capture)
        }
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
