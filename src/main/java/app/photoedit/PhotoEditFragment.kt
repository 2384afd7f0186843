/*
 * Shows a list of chosen media paths held in a shared view model and handles three per-item
 * actions that the page adapter reports as strings: opening an image in the editor with a new PNG
 * destination, removing an item, and previewing it. The view model comes from the activity's
 * store, so its photos list and selected position outlive this fragment's view. Previews branch on
 * the file extension and path: local videos go to an external player, network videos to the in-app
 * web viewer, and everything else to the image preview screen.
 */
package app.photoedit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import photoedit.PhotoEditPageAdapter
import app.base.BaseFragment
import app.base.ObserverDispatcher
import app.storage.AppDirectories
import app.workflow.FileTypes
import app.workflow.Logger
import com.caltedor.android.R
import com.caltedor.android.view.browser.WebViewerActivity
import com.caltedor.android.view.capture.PhotoPreviewActivity
import syrevex.github.io.ananas.editimage.EditImageActivity
import syrevex.github.io.ananas.editimage.ImageEditorIntentBuilder
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class PhotoEditFragment : BaseFragment() {

    /**
     * Must be injected before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: PhotoEditViewModel
    lateinit var adapter: PhotoEditPageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_photo_edit_selected_images, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Activity scope means every fragment of this activity that asks for PhotoEditViewModel
        // gets this same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(PhotoEditViewModel::class.java)
        adapter = PhotoEditPageAdapter()
        // Tied to the view lifecycle, so observation stops when the view is destroyed and a
        // recreated view does not add a second live observer.
        viewModel.photos.observe(viewLifecycleOwner, ObserverDispatcher(this))

        // Receives the item position and an action string; any string other than the three below
        // is ignored.
        adapter.onImageAction = {
                position, type ->
            when (type) {
                "filter" -> {
                    val directory = AppDirectories.getInstance(requireContext()).getExternalMediaDirectory(requireContext())
                    // The name is the current time in milliseconds, e.g. 1234567 gives
                    // "1234567.png", so two edits in the same millisecond would target the same
                    // file.
                    val photoName: String = Calendar.getInstance().timeInMillis.toString() + ".png"
                    var destinationPath: File = File(directory, photoName)

                    try {
                        // Stored before the editor is built, so it stays set even when the launch
                        // below fails.
                        viewModel.selectedPosition.value = position
                        // A null photos list passes a null source, while a position outside the
                        // list throws before launch and ends in the catch below.
                        val builder = ImageEditorIntentBuilder(
                            requireContext(),
                            viewModel.photos.value?.get(position),
                            destinationPath.absolutePath
                        )
                            .d()
                            .i()
                            .h()
                            .j()
                            .g()
                            .f()
                            .k()
                            .e()
                        // The extra is written straight onto the builder's intent field, between
                        // the chained calls.
                        builder.d.putExtra("sticker_feature", true)
                        val intent = builder
                            .b(true)
                            .c(false)
                            .a()
                        EditImageActivity.start(requireActivity(), intent, 9)
                    } catch (e: Exception) {
                        // Any failure while building or starting the editor only shows this short
                        // message; nothing is logged.
                        Toast.makeText(
                            requireContext(), R.string.syrevex_github_io_ananas_not_selected,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                "close" -> {
                    // Removing in place does not notify observers on its own.
                    viewModel.photos.value?.removeAt(position)
                    // Re-assigning the same list makes LiveData notify observers; this must run on
                    // the main thread, and if photos is null it emits null.
                    viewModel.photos.value = viewModel.photos.value
                }
                "preview" -> {

                    val filePath = viewModel.photos.value?.get(position)
                    filePath?.let {
                        // Lowercased with a fixed locale, so ".MP4" matches the same way whatever
                        // the device language is.
                        val extension = FileTypes.dotExtension(it).lowercase(Locale.ENGLISH)
                        if (FileTypes.isVideoFile(extension)) {

                            // isNetworkUrl is true for http and https, so only other paths and
                            // URIs go to an external player.
                            if (!URLUtil.isNetworkUrl(it)) {
                                val intent = Intent(Intent.ACTION_VIEW)
                                val uri = Uri.parse(it)
                                // The MIME type is always video/mp4, whatever the actual video
                                // extension is.
                                intent.setDataAndType(uri, "video/mp4")
                                try {
                                    // If no installed app handles the intent, startActivity
                                    // throws; the exception is logged and the user sees a toast.
                                    startActivity(intent)
                                } catch (e: java.lang.Exception) {
                                    Logger.warn("Video play", e.toString())
                                    Toast.makeText(
                                        context,
                                        R.string.no_app_found_to_view,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                // Uses the nullable context here, unlike the requireContext calls
                                // in the other branches.
                                WebViewerActivity.openLink(context, it, false, false)
                            }
                        } else {
                            // Every non-video extension, including unknown ones, opens the image
                            // preview.
                            PhotoPreviewActivity.start(
                                requireContext(), it
                            )
                        }
                    }
                }
            }
        }
    }
}
