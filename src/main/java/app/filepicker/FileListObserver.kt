/*
 * Feeds the repository viewer's file list and its footer from a paged response. Kind 0 receives
 * each new PagedResponse and attaches two more instances to it: kind 1 follows its page lists and
 * submits them to the fragment's adapter, and kind 2 follows its meta, switching the footer and
 * toasting failures. All of them are bound to the fragment's view lifecycle.
 */
package app.filepicker

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.paging.PagedResponse
import app.paging.ResponseMeta
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

/**
 * Observer of the repository viewer's file list: kind 0 gets a new paged response and follows its
 * page lists (kind 1, handed to the adapter) and its meta (kind 2: loading, done or the failure).
 */
class FileListObserver(private val fragment: RepositoryViewerFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as PagedResponse<CloudFile>?)?.let {
                it.response.observe(fragment.viewLifecycleOwner, FileListObserver(fragment, 1))
                it.meta.observe(fragment.viewLifecycleOwner, FileListObserver(fragment, 2))
            }
            1 -> fragment.getAdapter().submitList(value as PagedList<CloudFile>?)
            else -> {
                // A null meta leaves the footer as it is.
                val meta = value as ResponseMeta? ?: return
                when (meta.status) {
                    4 -> fragment.getAdapter().showLoadingFooter()
                    0 -> fragment.getAdapter().hideLoadingFooter()
                    else -> {
                        fragment.getAdapter().showErrorFooter()
                        // Any status other than 4 or 0 is a failure: status 2 shows the error
                        // footer and the network warning, while an unlisted status such as 3 gets
                        // the local-error warning.
                        val message = when (meta.status) {
                            2 -> R.string.network_error_warning
                            1 -> R.string.server_side_error_warning
                            else -> R.string.local_error_warning
                        }
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
