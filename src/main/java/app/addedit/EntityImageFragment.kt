/*
 * Shows and changes the entity's profile picture, which is kept in a shared view model under the
 * key "EntityProfilePicture". The view model comes from the grandparent fragment or from the
 * activity, depending on the "HostedInFragment" argument, and onCreate must set it before the view
 * code reads it. When the view is created, the stored value is loaded into the preview, and three
 * buttons open the file picker. onActivityResult writes the chosen file back to the view model and
 * refreshes the preview. setUserVisibleHint reloads the preview from the view model whenever the
 * fragment becomes visible.
 */
package app.addedit

import telsania.TelsaNiaViewModel
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.SingleTapClickListener
import app.extensions.grandParentFragment
import app.workflow.FieldViews
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.view.upload.FilePickerActivity

class EntityImageFragment : BaseFragment() {

    /**
     * Must be assigned before onCreate, since both branches there pass it to ViewModelProvider; an
     * unset lateinit throws.
     */
    lateinit var factory: ViewModelProvider.Factory

    lateinit var viewModel : TelsaNiaViewModel

    /**
     * The path or URL currently shown, read again from the view model each time the view is
     * created or becomes visible.
     */
    lateinit var entityPicture: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When embedded in another fragment, the view model is shared through that fragment's owner
        viewModel = if (requireArguments().getBoolean("HostedInFragment"))
            ViewModelProvider(
                this.grandParentFragment!!,
                factory
            ).get(TelsaNiaViewModel::class.java)
        else
            ViewModelProvider(
                requireActivity(),
                factory
            ).get(TelsaNiaViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_entity_image, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        ThemeCollection.applyGroupBoxLabelStyleFromAddView(
            context,
            requireView().findViewById<TextView>(R.id.tvTitle)
        )

        // A missing key or null value gives an empty string, which is passed to loadImage as is.
        entityPicture = viewModel.fieldValues["EntityProfilePicture"]?.toString() ?: ""

        FieldViews.loadImage(
            lifecycleActivity,
            entityPicture,
            requireView()!!.findViewById(R.id.ivPreview),
        )

        requireView().findViewById<View>(R.id.btnCameraImage).setOnClickListener(
            object : SingleTapClickListener() {
                override fun onTap(view: View) {
                    // The three buttons differ only in the second argument (1, 2 or 4); the other
                    // arguments are the same.
                    FilePickerActivity.startForFragment(
                        this@EntityImageFragment,
                        1,
                        1,
                        false
                    )
                }
            })

        requireView().findViewById<View>(R.id.btnGalleryImage).setOnClickListener(
            object : SingleTapClickListener() {
                override fun onTap(view: View) {
                    FilePickerActivity.startForFragment(
                        this@EntityImageFragment,
                        2,
                        1,
                        false
                    )
                }
            })

        requireView().findViewById<View>(R.id.btnRepository).setOnClickListener(
            object : SingleTapClickListener() {
                override fun onTap(view: View) {
                    FilePickerActivity.startForFragment(
                        this@EntityImageFragment,
                        4,
                        1,
                        false
                    )
                }
            })

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // The isInitialized check skips calls that arrive before onCreate has set the view model.
        if (isVisibleToUser && ::viewModel.isInitialized) {

            entityPicture = viewModel.fieldValues["EntityProfilePicture"]?.toString() ?: ""

            FieldViews.loadImage(
                lifecycleActivity,
                entityPicture,
                requireView()!!.findViewById(R.id.ivPreview)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        val cloudFile: CloudFile?

        when (requestCode) {
            // Only results with this request code are handled; results that are not OK, or that
            // have no "data" extra, leave the field unchanged.
            2432 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("data")) {
                        cloudFile = data.getParcelableExtra("data")

                        // Prefers the local path over the URL: a file with no filePath but a URL
                        // stores the URL, and if both are null the field becomes "".
                        val filePath = cloudFile?.filePath ?: cloudFile?.url ?: ""

                        // Files of type 3 are not kept as the picture file
                        if (cloudFile != null && cloudFile.cloudFileType == 3)
                            viewModel.fieldFiles.remove("EntityProfilePicture")
                        else
                            viewModel.fieldFiles["EntityProfilePicture"] = cloudFile!!

                        // The value is stored for every accepted result, type 3 included, so the
                        // preview and later reads of fieldValues see the new path.
                        viewModel.fieldValues["EntityProfilePicture"] = filePath

                        FieldViews.loadImage(
                            lifecycleActivity,
                            filePath,
                            requireView().findViewById(R.id.ivPreview)
                        )

                    }
                }
            }
            else -> {
                // Other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
