/*
 * Lists repository files from a shared RepositoryViewerViewModel and turns row clicks into
 * selection or deletion. onCreate fetches the view model scoped to the activity using
 * viewModelFactory. onViewCreated attaches a RepositoryAdapter and subscribes to viewModel.files
 * for the view's lifetime. onItemClick routes by item id either to the host's RepositoryActions
 * callback or to a confirmation dialog whose positive button asks the view model to delete the
 * file. viewModelFactory has to be assigned before onCreate.
 */
package app.filepicker

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.ItemClickListener
import app.base.ObserverDispatcher
import app.repository.adapter.RepositoryAdapter
import app.repository.viewmodel.RepositoryViewerViewModel
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

class RepositoryViewerFragment2(): BaseFragment(), ItemClickListener{
    companion object{
        const val DEFAULT_CODE = 0
    }
    /**
     * Must be assigned before onCreate; as a lateinit property it throws when read unset.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: RepositoryViewerViewModel

    lateinit var repoAdapter: RepositoryAdapter
    var callback: RepositoryActions? = null
    /**
     * Switches between the list and the empty-state layout, using GONE so the hidden one takes no
     * space. It needs a live view, since requireView throws otherwise.
     */
    fun setNoDataVisible(visible: Boolean){
        if(visible){
            requireView().findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
            requireView().findViewById<View>(R.id.noDataLayout).visibility = View.VISIBLE
        }else{
            requireView().findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.noDataLayout).visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback is set only when the host implements RepositoryActions; otherwise file
        // selections are dropped.
        if(context is RepositoryActions)
            callback = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity shares one view model instance with other fragments of the
        // same activity and keeps it across this fragment's recreation.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RepositoryViewerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        LayoutInflater.from(context)
            .inflate(R.layout.repository_viewer_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        repoAdapter = RepositoryAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = repoAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        viewModel.files.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onItemClick(
        view: View,
        rowPos: Int,
        columnPos: Int,
        itemId: Int,
        clickedItem: Any?,
        columnCount: Int
    ) {
        // A row position of -1 returns early, before any cast of clickedItem.
        if(rowPos == -1)return
        // Only item ids 11 and 35 act; any other id does nothing. Both branches cast clickedItem
        // to CloudFile, so a null or different item throws.
        when(itemId){
            11 ->{
                callback?.onFileSelected(clickedItem as CloudFile)
            }
            35 -> {
                // Deletion waits for confirmation: the clicked item travels into
                // DialogClickListener and is deleted only when the positive button is pressed.
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_confirm)
                    .setIcon(R.drawable.ic_delete_outline)
                    .setMessage(getString(R.string.dialog_delete_confirm))
                    .setPositiveButton(R.string.yes, DialogClickListener(this, clickedItem))
                    .setNegativeButton(R.string.str_no, DialogCancelListener)
                    .show()
            }
        }
    }
    /**
     * Dismisses the dialog, then casts the carried item and passes it to the fragment's view model
     * for deletion.
     */
    class DialogClickListener(private val fragment: RepositoryViewerFragment2, private val data: Any?): DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            val cloudFile = data as CloudFile
            fragment.viewModel.deleteFile(cloudFile)
        }
    }
    /**
     * Holds no state, so a single object serves every dialog and only dismisses it.
     */
    object DialogCancelListener: DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

    }
}
