/*
 * Lets the user search cloud files and pick one. The "type" argument chooses a list or grid layout
 * and is also passed to the adapter and, as pageNumber, to the view model. Search text is
 * debounced through a Handler before a DispatchRunnable carries it on. Two view model streams are
 * observed through PickerObserver. A click on certain item types hands the CloudFile to the host
 * if it implements CloudFileListener.
 */
package app.filepicker

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FileListAdapter
import app.base.BaseFragment
import app.base.ItemClickListener
import app.input.SearchEditorActionListener
import app.repository.viewmodel.CloudFilePickerViewModel
import app.ui.tasks.DispatchRunnable
import app.util.ActivityWindowHelper
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.model.CloudFile

class CloudFilePickerFragment : BaseFragment(), ItemClickListener {

    /**
     * Set only when the attached context implements CloudFileListener and cleared in onDetach, so
     * selections made while detached are dropped.
     */
    private var listener: CloudFileListener? = null
    /**
     * Must be assigned before onViewCreated reads it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var type = DEFAULT_TYPE
    internal lateinit var adapter: FileListAdapter
    internal lateinit var viewModel: CloudFilePickerViewModel
    private lateinit var handler: Handler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CloudFileListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments bundle was given; a missing "type" key falls
        // back to DEFAULT_TYPE.
        type = requireArguments().getInt("type", DEFAULT_TYPE)
        adapter = FileListAdapter(type, this)
        // Handler() binds to the calling thread's looper, so delayed searches run on the thread
        // that ran onCreate.
        handler = Handler()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cloud_file_picker, container, false)
    }

    override fun onDestroyView() {
        // This runs before super, so the search field still exists when the keyboard is hidden.
        KeyboardUtils.hideKeyboard(requireContext(), requireView().findViewById(R.id.edtSearch))
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model is not shared with the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CloudFilePickerViewModel::class.java)
        // type 1 lays the files out in a grid
        val layoutManager = if (type == 1) {
            // Tablets get 3 columns, other devices 2.
            val spanCount = when (ActivityWindowHelper.isTablet(requireContext())) {
                true -> 3
                else -> 2
            }
            GridLayoutManager(context, spanCount)
        } else {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        val isGrid = layoutManager is GridLayoutManager
        // In the grid, SpanSizeLookup sets how many columns each position spans.
        if (isGrid) {
            (layoutManager as GridLayoutManager).spanSizeLookup = SpanSizeLookup(this, layoutManager)
        }
        getView()!!.findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        // Only the linear list gets spacing, through SpacingDecoration.
        if (!isGrid) {
            getView()!!.findViewById<RecyclerView>(R.id.rv).addItemDecoration(SpacingDecoration(this))
        }
        getView()!!.findViewById<RecyclerView>(R.id.rv).adapter = getAdapter()
        getView()!!.findViewById<AppCompatEditText>(R.id.edtSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // An empty box hides the cancel button and queues a null search, which queueSearch
                // turns into an empty term.
                if (editable == null || editable.isEmpty()) {
                    getView()!!.findViewById<ImageView>(R.id.btnCancel).visibility = View.INVISIBLE
                    queueSearch(null)
                } else {
                    getView()!!.findViewById<ImageView>(R.id.btnCancel).visibility = View.VISIBLE
                    queueSearch(editable.toString())
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        getView()!!.findViewById<AppCompatEditText>(R.id.edtSearch).setOnEditorActionListener(SearchEditorActionListener(this))
        getView()!!.findViewById<ImageView>(R.id.btnCancel).setOnClickListener(ActionClickListener(this, 0))
        getView()!!.findViewById<ImageView>(R.id.navBack).setOnClickListener(ActionClickListener(this, 1))
        getViewModel().searchResults.observe(viewLifecycleOwner, PickerObserver(this, 0))
        getViewModel().searchExtras.observe(viewLifecycleOwner, PickerObserver(this, 1))
        val model = getViewModel()
        // The value is set only when it differs, so pageNumber observers are not fired again with
        // the same type.
        if (model.pageNumber.value != type) {
            model.pageNumber.value = type
        }
    }

    override fun onItemClick(v: View, pos: Int, group: Int, type: Int, param: Any?, extra: Int) {
        if (pos != RecyclerView.NO_POSITION) {
            // Only item types 4, 11 and 17 select a file, and param must then be a CloudFile or
            // the cast throws.
            if (type == 4 || type == 11 || type == 17) {
                listener?.onFileSelected(param as CloudFile)
            }
        }
    }

    fun getAdapter(): FileListAdapter {
        return adapter
    }

    fun getViewModel(): CloudFilePickerViewModel {
        return viewModel
    }

    fun queueSearch(term: String?) {
        // Pending searches are dropped first, so only the last term typed within 700 ms runs. For
        // example, typing "a", "ab", "abc" quickly runs one search for "abc", 700 ms after the
        // last key.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(DispatchRunnable(this, term ?: ""), 700)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
