/*
 * Shows a file's editable properties in a vertical list and routes edits back into that list. Row
 * clicks reach onItemClick, which opens a sharing-level dialog, a text-entry dialog or an image
 * editor. Their results come back through onSharingLevelSelected, onTextEntered or
 * onActivityResult, and each of these ends in adapter.replaceProperty. The view model holds the
 * input, the observed property list and a selected file, which is forwarded to the host context
 * when it implements FileSelectionListener. viewModelProvider must be assigned before
 * onViewCreated, because it is lateinit and read there.
 */
package fileproperty

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.dialog.SharingLabelDialog
import app.dialog.EditTextDialogListener
import app.dialog.EditTextDialog
import app.dialog.SharingLevelDialogListener
import app.dialog.ParamEditTextArgs
import app.upload.FilePropertyPreviewViewModel
import app.storage.AppDirectories
import com.caltedor.android.R
import com.caltedor.android.model.BasicMeta
import com.caltedor.android.model.Description
import com.caltedor.android.model.FileName
import com.caltedor.android.model.SharingLevel
import syrevex.github.io.ananas.editimage.EditImageActivity
import java.io.File
import java.util.UUID

class FilePropertyPreviewFragment : BaseFragment(), ItemClickListener, EditTextDialogListener, SharingLevelDialogListener {

    companion object {
        const val DEFAULT_VALUE=0
        /**
         * Serves two purposes: it reads this fragment's required input argument, and it passes
         * ParamEditTextArgs to EditTextDialog.
         */
        private const val KEY_DATA = "data"
        /**
         * Carries the current sharing level to SharingLabelDialog so the dialog can open with that
         * level.
         */
        private const val KEY_TYPE = "type"
        /**
         * The request codes are matched in onTextEntered and onActivityResult, and the click ids in
         * onItemClick. They must stay distinct within each group.
         */
        private const val REQUEST_EDIT_IMAGE = 10010
        /**
         * These codes travel inside ParamEditTextArgs, so that onTextEntered can tell which field
         * the returned text belongs to.
         */
        private const val INPUT_RESULT_FILE_NAME = 2342
        private const val INPUT_RESULT_DESCRIPTION = 2343
        private const val CLICK_DESCRIPTION = 12
        private const val CLICK_FILE_NAME = 13
        private const val CLICK_SHARING_LEVEL = 18
        private const val CLICK_EDIT_IMAGE = 47
    }

    /**
     * Created in onCreate rather than onViewCreated, so the same adapter and its propertyList
     * outlive a re-created view. Every result callback writes through it.
     */
    lateinit var adapter: PropertyAdapter
    /**
     * Must be set before onViewCreated runs. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var viewModel: FilePropertyPreviewViewModel
    /**
     * Set only when the host context implements FileSelectionListener, and cleared in onDetach.
     * Because of this, cloudFileLiveData emissions are dropped while no host listens.
     */
    private var listener: FileSelectionListener? = null

    /**
     * Swaps the one SharingLevel row for a new instance. For example, choosing 2 rebinds that row
     * with the share_withing_app text.
     */
    override fun onSharingLevelSelected(sharingLevel: Int) {
        adapter.replaceProperty(SharingLevel(sharingLevel))
    }

    override fun onTextEntered(requestCode: Int, text: String) {
        when (requestCode) {
            INPUT_RESULT_FILE_NAME -> {
                // A blank name is ignored, so the previous name stays. A description accepts any
                // text, including an empty one.
                if (!text.isBlank()) {
                    adapter.replaceProperty(FileName(text))
                }
            }
            INPUT_RESULT_DESCRIPTION -> {
                adapter.replaceProperty(Description(text))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_EDIT_IMAGE) {
            // Falls back to an empty string when the editor returns no intent or no output_path
            // extra.
            val newFilePath = data?.getStringExtra("output_path") ?: ""

            // Only this extra decides whether paths change; it defaults to false when data is
            // null.
            val isImageEdited = data?.getBooleanExtra("is_image_edited", false)
                ?: false

            if (isImageEdited) {
                //update the file path
                with(adapter.propertyList) {
                    val size = this.size
                    if (size > 0) {
                        for (i in 0 until size) {
                            // Every BasicMeta row gets the new path on its cloudFile.
                            // replaceProperty then notifies the first BasicMeta row, which makes
                            // the thumbnail reload from the edited file.
                            if (this[i] is BasicMeta) {
                                val prop = (this[i] as BasicMeta)
                                prop.cloudFile.filePath = newFilePath
                                adapter.replaceProperty(this[i])
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is FileSelectionListener){
            listener=context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this as the ItemClickListener is what routes row clicks to onItemClick.
        adapter = PropertyAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_file_property_preivew, container, false)
    }

    override fun onDetach() {
        // Dropping the reference means a detached host receives no more onFileSelected calls.
        listener=null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and survives view re-creation. That is why the
        // input comparison below is needed.
        viewModel = ViewModelProvider(this, viewModelProvider)
            .get(FilePropertyPreviewViewModel::class.java)
        requireView().findViewById<ImageView>(R.id.navBack).setOnClickListener(
            FragmentClickListener(this, 0)
        )
        requireView().findViewById<AppCompatButton>(R.id.tvBack).text = getString(R.string.cancel)
        requireView().findViewById<AppCompatButton>(R.id.tvBack).setOnClickListener(
            FragmentClickListener(this, 1)
        )
        requireView().findViewById<AppCompatButton>(R.id.savebutton).text = getString(R.string.save)
        requireView().findViewById<AppCompatButton>(R.id.savebutton).setOnClickListener(
            FragmentClickListener(this, 2)
        )
        requireView().findViewById<RecyclerView>(R.id.propertyList).layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )
        requireView().findViewById<RecyclerView>(R.id.propertyList).adapter = adapter
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not duplicated on the next onViewCreated.
        viewModel.propertyListLiveData.observe(viewLifecycleOwner, FilePropertyObserver(this))
        viewModel.cloudFileLiveData.observe(viewLifecycleOwner, ObserverAdapter {
            listener?.onFileSelected(it)
        })

        // The KEY_DATA argument is required, and !! throws when it is missing. CLICK_EDIT_IMAGE
        // reads the same argument and checks whether it is a Uri.
        val inputData = arguments?.getParcelable<Parcelable>(KEY_DATA)!!
        // only push the input when it differs from the current one
        val currentData = viewModel.inputLiveData.value
        // After a view is re-created, the stored input equals the argument, so nothing is set.
        // Setting it again would make LiveData re-notify its active observers.
        if (currentData == null || currentData != inputData) {
            viewModel.inputLiveData.value = inputData
        }
    }

    override fun onItemClick(
        view: View,
        index: Int,
        subIndex: Int,
        clickID: Int,
        data: Any?,
        tag: Int
    ) {
        // A click reported at index -1 (RecyclerView's NO_POSITION value) does not belong to any
        // row and is ignored.
        if (index == -1)
            return
        when (clickID) {
            CLICK_SHARING_LEVEL -> {
                // data is cast to the property type that matches the click id. A click id paired
                // with a different property type throws ClassCastException.
                val sharingLevel = (data as SharingLevel).sharingLevel
                //change the sharing level
                val fragment = SharingLabelDialog()
                val arg = Bundle()
                arg.putInt(KEY_TYPE, sharingLevel)
                fragment.arguments = arg
                // This fragment implements SharingLevelDialogListener, and its
                // onSharingLevelSelected applies the chosen level.
                fragment.show(childFragmentManager, null)
            }
            CLICK_DESCRIPTION -> {
                // The request code is embedded here so that onTextEntered can route the text to
                // Description. The file-name variant below passes one argument fewer.
                val param = ParamEditTextArgs(
                    INPUT_RESULT_DESCRIPTION,
                    getString(R.string.description),
                    (data as Description).description,
                    getString(R.string.write_description)
                )
                val fragment = EditTextDialog()
                val arg = Bundle()
                arg.putParcelable(KEY_DATA, param)
                fragment.arguments = arg
                fragment.show(childFragmentManager, null)
            }
            CLICK_FILE_NAME -> {
                val param = ParamEditTextArgs(
                    INPUT_RESULT_FILE_NAME,
                    getString(R.string.file_name),
                    (data as FileName).name
                )
                val fragment = EditTextDialog()
                val arg = Bundle()
                arg.putParcelable(KEY_DATA, param)
                fragment.arguments = arg
                fragment.show(childFragmentManager, null)
            }
            CLICK_EDIT_IMAGE -> {
                // Only a Uri input opens the editor. Any other parcelable makes this click a
                // no-op.
                val extra=  arguments?.getParcelable<Parcelable>(KEY_DATA)!!
                if (extra is Uri) {
                    // Uses only the Uri's path component, not the full uri string.
                    val uri = extra.path.toString()
                    val outputDir = AppDirectories.getInstance(
                        requireContext()
                    ).getImageDirectory()
                    // A random UUID file name means each edit writes a new file and never
                    // overwrites an earlier output.
                    val outputFile = File(outputDir, "${UUID.randomUUID()}.jpg")
                    // Any exception thrown while building the options or starting the editor is
                    // caught. It is reported with a short toast instead of crashing the screen.
                    try {
                        val builder = syrevex.github.io.ananas.editimage.a_2(
                            requireContext(),
                            uri,
                            outputFile.absolutePath
                        )
                        builder.i()
                        builder.h()
                        builder.j()
                        builder.g()
                        builder.f()
                        builder.k()
                        builder.e()
                        builder.d()
                        builder.b(true)
                        builder.c(false)
                        // REQUEST_EDIT_IMAGE is matched in onActivityResult to pick up the edited
                        // file.
                        EditImageActivity.a1(this, builder.a(), REQUEST_EDIT_IMAGE)
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            R.string.syrevex_github_io_ananas_not_selected,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }

            }

        }
    }
}
