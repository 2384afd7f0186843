package app.filepicker

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.paging.ResponseMeta
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

/**
 * Observer of the cloud file picker's search: kind 0 gets the live page list of a new search and
 * follows it (kind 2 hands each page list to the adapter), kind 1 gets the live search meta and
 * follows it (kind 3 shows loading, done or the failure).
 */
class PickerObserver(private val fragment: CloudFilePickerFragment, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as LiveData<PagedList<CloudFile>?>?)
                ?.observe(fragment.viewLifecycleOwner, PickerObserver(fragment, 2))
            1 -> (value as LiveData<ResponseMeta?>?)
                ?.observe(fragment.viewLifecycleOwner, PickerObserver(fragment, 3))
            2 -> fragment.getAdapter().submitList(value as PagedList<CloudFile>?)
            else -> {
                val meta = value as ResponseMeta? ?: return
                when (meta.status) {
                    4 -> fragment.getAdapter().showLoadingFooter()
                    0 -> fragment.getAdapter().hideLoadingFooter()
                    else -> {
                        fragment.getAdapter().showErrorFooter()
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
