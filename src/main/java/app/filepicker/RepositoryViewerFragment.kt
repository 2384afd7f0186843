/*
 * Lists a repository's files and lets the user pick or delete one. The view model is scoped to the
 * activity and shared with its other fragments. On view creation, filesData is observed through
 * FileListObserver and all files are loaded. Type 11 clicks go to the host; type 35 asks for
 * confirmation first.
 */
package app.filepicker

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FileListAdapter
import app.base.BaseFragment
import app.base.ItemClickListener
import app.repository.viewmodel.RepositoryViewerViewModel
import app.workflow.DismissClickListener
import app.formview.DialogClickListener
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile
import com.caltedor.android.view.common.custom.views.WrapContentLinearLayoutManager

class RepositoryViewerFragment : BaseFragment(), ItemClickListener {

    /**
     * Set only if the host context implements RepositoryActions; otherwise file picks are ignored.
     */
    private var listener: RepositoryActions? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var adapter: FileListAdapter
    lateinit var viewModel: RepositoryViewerViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RepositoryActions) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireActivity()
        // The activity is the scope, so viewModelFactory must be set before onCreate, and every
        // fragment of this activity asking for this class gets the same instance.
        viewModel = ViewModelProvider(activity, viewModelFactory).get(RepositoryViewerViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.repository_viewer_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made each time the view is created, so rows reappear once filesData
        // redelivers its latest value to the new observer.
        adapter = FileListAdapter(0, this)
        getView()!!.findViewById<RecyclerView>(R.id.rvList).layoutManager =
                WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getView()!!.findViewById<RecyclerView>(R.id.rvList).adapter = getAdapter()
        getViewModel().filesData.observe(viewLifecycleOwner, FileListObserver(this, 0))
        getViewModel().loadAllFiles()
    }

    override fun onItemClick(v: View, pos: Int, group: Int, type: Int, param: Any?, extra: Int) {
        if (pos != RecyclerView.NO_POSITION) {
            when (type) {
                11 -> {
                    listener?.onFileSelected(param as CloudFile)
                }
                35 -> {
                    // Yes passes param to DialogClickListener with this fragment; no dismisses
                    // through DismissClickListener.
                    AlertDialog.Builder(context)
                        .setTitle(R.string.dialog_confirm)
                        .setIcon(R.drawable.ic_delete_outline)
                        .setMessage(getString(R.string.dialog_delete_confirm))
                        .setPositiveButton(R.string.yes, DialogClickListener(this, param))
                        .setNegativeButton(R.string.str_no, DismissClickListener)
                        .show()
                }
            }
        }
    }

    fun getAdapter(): FileListAdapter {
        return adapter
    }

    /**
     * The JVM name requireViewModel stops this getter from clashing with the getViewModel getter
     * generated for the public viewModel property.
     */
    @JvmName("requireViewModel")
    fun getViewModel(): RepositoryViewerViewModel {
        return viewModel
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
