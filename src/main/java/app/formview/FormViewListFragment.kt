/*
 * Shows the form views of one form in a vertical list, and turns row actions into dialogs,
 * view-model actions and host callbacks. The form, client and app ids come from the fragment
 * arguments in onCreate. onViewCreated copies them into a FormViewViewModel that is shared through
 * the activity's ViewModelStore. The fragment observes that model's LiveData for the list, the
 * selection, delete results and the scroll position. It starts a list refresh only when the model
 * has no form id yet or holds a different one. Host interfaces found on the attaching context
 * receive the title, the selected form view and the fragment's started or stopped state.
 */
package app.formview

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.ui.controls.ClickDispatcher
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.base.StringCallback
import app.decoration.SpacingItemDecoration
import app.event.ErrorResult
import app.event.SingleEvent
import app.event.SuccessResult
import app.formview3.FormViewListPageDataItem
import com.caltedor.android.R
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.getLocalizedString
import com.caltedor.android.model.formview.getLocalizedTitle
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Row clicks from FormViewListAdapter come back through onItemClick, because the fragment passes
 * itself to the adapter as its ItemClickListener.
 */
class FormViewListFragment : BaseFragment(), ItemClickListener {

    companion object {
        const val NO_VALUE = 0
    }

    lateinit var formID: String
    private var clientId: Long = -1
    lateinit var appID: String
    lateinit var viewModel: FormViewViewModel
    lateinit var mAdapter: FormViewListAdapter
    /**
     * Set only while attached and only when the context implements FormViewListHost; calls through
     * it are skipped otherwise.
     */
    private var listener: FormViewListHost? = null
    private var titleHost: StringCallback? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory



    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FormViewListHost) {
            listener = context
        }

        if (context is StringCallback) {
            titleHost = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // A missing TypeID argument throws here, while ClientId and AppId fall back to
            // defaults instead.
            formID = getString("TypeID")!!
            clientId = getLong("ClientId")
            appID = getString("AppId","")
        }
        // Created once per fragment instance, so the same adapter is reattached whenever the view
        // is recreated.
        mAdapter = FormViewListAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_form_view_list, container, false)
    }

    override fun onDetach() {
        // Dropped so that the fragment keeps no reference to the host context after detaching.
        listener = null
        titleHost = null
        super.onDetach()
    }

    override fun onResume() {
        // The title is pushed on every resume, so it is restored when the user returns to this
        // fragment.
        titleHost?.accept(getString(R.string.title_form_view))
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the host sees the fragment as active between start and stop.
        listener?.setActive(true)
    }

    override fun onStop() {
        listener?.setActive(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the same model, with its formId, list and events, is shared
        // by the activity's fragments and outlives this fragment's view.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(FormViewViewModel::class.java)
        val listView = requireView().findViewById<RecyclerView>(R.id.listView)
        val linearLayoutManager =
            LinearLayoutManager(
                listView.context,
                RecyclerView.VERTICAL, false
            )
        listView.layoutManager = linearLayoutManager
        val spaces = SpacingItemDecoration(8, 8)
        listView.addItemDecoration(spaces)

        // The BottomEmptyAdapter's rows follow the form views, so item counts taken from
        // listView's adapter include them.
        val concatAdapter = ConcatAdapter(mAdapter, BottomEmptyAdapter())
        listView.adapter = concatAdapter

        viewModel.formViewSelectedEvent.observe(viewLifecycleOwner, ObserverAdapter {
            listener?.onFormViewSelected(it)
        })

        viewModel.formViews.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this)
        )


        requireView().findViewById<ExtendedFloatingActionButton>(R.id.add).apply {
            // Taps on the add button go through ClickDispatcher, with this fragment as the target.
            setOnClickListener(ClickDispatcher(this@FormViewListFragment))
        }

        viewModel.deleteResult.observe(
            viewLifecycleOwner,
            ObserverAdapter {
                val message = when(it){
                    is SuccessResult -> getString(R.string.successfully_deleted)
                    is ErrorResult -> it.exception.getLocalizedMessage(requireContext())
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        )

        viewModel.scrollPosition.observe(
            viewLifecycleOwner,
            ObserverAdapter {
                // A null position leaves the list where it is.
                it?.let {
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.listView)
                    val adapter = recyclerView.adapter!!
                    // The check uses the concatenated count, so a position past the end, such as
                    // 12 when only 10 rows exist, is ignored instead of scrolled to.
                    if (adapter.itemCount>it)
                        recyclerView.scrollToPosition(it)
                }
            }
        )

        requireView().findViewById<RecyclerView>(R.id.listView).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling toward later items shrinks the add button, scrolling back extends it,
                // and a dy of 0 changes nothing.
                if (dy>0)
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.add).shrink()
                else if (dy<0)
                    requireView().findViewById<ExtendedFloatingActionButton>(R.id.add).extend()
            }
        })
        viewModel.apply {
            this.clientId = this@FormViewListFragment.clientId
            this.appID = this@FormViewListFragment.appID
            // Because the model outlives the view, a refresh runs only on first use or when this
            // fragment was opened for a different form; returning to the same form keeps the
            // loaded list.
            if (formId.value == null){
                formId.value = this@FormViewListFragment.formID
                viewModel.scope.launch { RefreshListSuspend(viewModel)() }
            } else {
                if (formId.value != this@FormViewListFragment.formID){
                    formId.value = this@FormViewListFragment.formID
                    viewModel.scope.launch { RefreshListSuspend(viewModel)() }
                }
            }
        }
    }

    override fun onItemClick(
        view: View,
        position: Int,
        row: Int,
        action: Int,
        item: Any?,
        extra: Int
    ) {
        // Clicks that arrive after the row has lost its adapter position are ignored.
        if (position == RecyclerView.NO_POSITION) return
        when (action) {
            // item tapped: show its details
            1 -> {

                // For this action the item must be a FormViewListPageDataItem, or the cast throws.
                val formViewListPageDataItem = item as FormViewListPageDataItem
                val dialogBundle = Bundle().apply {
                    putString("Title",formViewListPageDataItem.title.getLocalizedTitle(requireContext()))
                    putString("Description", formViewListPageDataItem.sortDescription)
                    putString("RuleDescription", formViewListPageDataItem.ruleDescription)
                    // A null sharingType or viewType puts a null string into the bundle.
                    putString("Private", formViewListPageDataItem.sharingType?.getLocalizedString(requireContext()))
                    putString("List", formViewListPageDataItem.viewType?.getLocalizedString(requireContext()))
                }

                FormViewDetailsDialog().apply {
                    arguments = dialogBundle
                    // Shown on the child fragment manager, so the dialog belongs to this fragment.
                    show(this@FormViewListFragment.childFragmentManager,"FormViewListFragment")
                }


            }
            // delete requested: ask for confirmation first
            35 -> {
                // Only the positive button acts, and it hands the item and this fragment to
                // DialogClickListener; the negative button uses the shared DISMISS listener.
                AlertDialog.Builder(context)
                    .setTitle(R.string.dialog_confirm)
                    .setIcon(R.drawable.ic_delete_outline)
                    .setMessage(getString(R.string.dialog_delete_confirm))
                    .setPositiveButton(R.string.yes,DialogClickListener(item,this))
                    .setNegativeButton(R.string.str_no, DialogButtonClickListener.DISMISS)
                    .show()
            }
            37 ->{
                // Actions 37, 38 and 50 expect a FormView item, and any other type throws
                // ClassCastException.
                val formView = item as FormView
                // Launched on the view model's scope, so the work is not tied to this fragment's
                // view lifecycle.
                viewModel.scope.launch { DeleteFormViewAction(viewModel, formView)() }
            }
            38 ->{
                val formView = item as FormView
                viewModel.scope.launch { EditFormViewAction(viewModel, formView)() }
            }
            50 -> {
                val formView = item as FormView
                // Empties the item's permission list in place before the key is built.
                formView.formViewPermissions.clear()
                // The non-null assertion on formId.value relies on onViewCreated having set
                // formId; the key combines the client, app, form and view ids.
                val formKey = FormEditFragment.FormKey.ViewFormKey(
                    viewModel.clientId,
                    viewModel.appID,
                    viewModel.formId.value!!,
                    formView.id
                )
                // Publishes the key as a one-shot event on deleteRequest, to be handled by
                // whatever observes it.
                viewModel.deleteRequest.setValue(SingleEvent(formKey))
            }
        }
    }
}
