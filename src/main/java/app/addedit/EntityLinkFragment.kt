package app.addedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import app.base.BaseFragment
import app.base.SingleTapClickListener
import app.workflow.AppUtils
import app.workflow.ImageUtils
import telsania.TelsaNiaViewModel
import telsania.SelectedParentData

import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UISchema
import com.caltedor.android.view.telsaNia.adapter.FormTypeSelectionAdapter
import com.caltedor.android.view.search.SearchActivity

import matching.AppMatchingUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy as DiskCachePolicy
import androidx.core.content.ContextCompat as ContextColors
import transform.RoundedCornersTransform
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as CrossFadeFactory
import app.customview.ModelRequests

class EntityLinkFragment: BaseFragment() {

    lateinit var viewModel: TelsaNiaViewModel

    /**
     * Guards against posting the preselected parent more than once, since onViewCreated runs again
     * each time the view is recreated while the fragment instance survives.
     */
    private var initialRequestSent = false
    
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    var additionalData : HashMap<String,Any>? = null
    var imageUrl : String?= null

    var recordId = ""
    var recordTypeId = ""
    var displayName = ""

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.recordId = arguments?.getString("ParentRecordId") ?: ""
        this.recordTypeId = arguments?.getString("ParentRecordTypeId") ?: ""
        this.displayName = arguments?.getString("ParentDisplayName") ?: ""
        this.additionalData = arguments?.getSerializable("ParentAdditional") as HashMap<String, Any>?

        val hostedInFragment = arguments?.getBoolean("HostedInFragment") ?: false

        val viewModelOwner = if (hostedInFragment) {
            // The shared view model is scoped to the grandparent fragment when hosted inside
            // fragments, otherwise to the activity, so this fragment reads and writes the same
            // TelsaNiaViewModel instance as the add/edit screen that contains it.
            requireParentFragment().requireParentFragment()
        } else {
            requireActivity()
        }

        viewModel = ViewModelProvider(viewModelOwner, factory)[TelsaNiaViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_entity_link, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()
        ThemeCollection.applyGroupBoxLabelStyleFromAddView(ctx, requireView().findViewById(R.id.tvTitle))

        requireView().findViewById<RecyclerView>(R.id.entityTypeList).layoutManager =
            LinearLayoutManager(lifecycleActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.entityTypeList).adapter =
            FormTypeSelectionAdapter(requireActivity(), object : FormTypeSelectionAdapter.OnSchemaClickListener {
                override fun onSchemaClick(schema: UISchema) {
                    if (recordTypeId != schema.id) {
                        recordTypeId = schema.id
                    }
                    // A search is opened only while no parent record is selected; once one is
                    // chosen, taps on the type list only change recordTypeId.
                    if (AppUtils.isBlank(recordId)) {
                        val isBirometricChecked = viewModel.isBiometricRequired(recordTypeId)
                        val isSignWorkflow = viewModel.isSignatureRequired(recordTypeId)
                        val isCameraEnabled = viewModel.isCameraRequired(recordTypeId)
                        val isHidden = viewModel.currentEntityArgs.value?.isHidden ?: false
                        val constraintData = viewModel.findConstraintData(recordTypeId)
                        // The request code 7878 must match the branch in onActivityResult. Both id
                        // extractions are forced non-null, so this throws if currentEntityArgs has
                        // no value when a schema is tapped.
                        SearchActivity.startForResult(this@EntityLinkFragment,recordTypeId,null,null,
                            isBirometricChecked,isSignWorkflow,isCameraEnabled,1,viewModel.currentEntityArgs.value?.let { AppMatchingUtil.extractLongId(it) }!!,
                            viewModel.currentEntityArgs.value?.let { AppMatchingUtil.extractStringId(it) }!!,isHidden,constraintData,
                            "ToSelect",7878)
                    }
                }
        })

        // Set dynamic title
        requireView().findViewById<AppCompatTextView>(R.id.tvTitle)?.apply {
            text = getString(R.string.link_schema_with, viewModel.schemaLive.value?.title)
        }

        // Each parent schema id of the current schema is resolved through the view model; if the
        // schema or its parent list is absent the adapter gets null.
        val parentSchemas = viewModel.schemaLive.value?.parentSchemas?.asSequence()?.map { n ->
            viewModel.getSchema(n)
        }?.toList()
        (requireView().findViewById<RecyclerView>(R.id.entityTypeList).adapter as FormTypeSelectionAdapter).schemas =
            parentSchemas
        (requireView().findViewById<RecyclerView>(R.id.entityTypeList).adapter as FormTypeSelectionAdapter).notifyDataSetChanged()
        // Which panel is visible depends on recordId: a selected record shows its info card,
        // otherwise the list of parent types is offered.
        if (!AppUtils.isBlank(recordId)) {
            if (!initialRequestSent) {
                // Tells the shared view model about a parent that arrived through arguments; runs
                // only on the first view creation of this instance.
                viewModel.uiEvent.postValue(SelectedParentData(true, recordId,recordTypeId))
                initialRequestSent = true
            }
            showSelectedEntityInfo()
        } else {
            showTypeList()
        }
        requireView().findViewById<ImageView>(R.id.ivCancel)
            .setOnClickListener(object : SingleTapClickListener() {
                override fun onTap(v: View?) {
                    // Clearing the selection does not reset recordTypeId or imageUrl, so a later
                    // selection can reuse the previous type and the stale image URL until a new
                    // result replaces it.
                    recordId = ""
                    displayName = ""
                    showTypeList()
                }
            })
    }

    fun showTypeList() {
        requireView().findViewById<LinearLayout>(R.id.selectedEntityInfo).visibility =
            View.GONE
        requireView().findViewById<RecyclerView>(R.id.entityTypeList).visibility = View.VISIBLE
    }

    fun showSelectedEntityInfo() {
        requireView().findViewById<LinearLayout>(R.id.selectedEntityInfo).visibility =
            View.VISIBLE
        var name = displayName
        // A blank display name falls back to a placeholder label, which also seeds the initials
        // avatar.
        if (AppUtils.isBlank(name)) {
            name = getString(R.string.label_blank_data)
        }
        requireView().findViewById<AppCompatTextView>(R.id.tvEntityInfo).text = name
        val placeholderText =  ImageUtils.makeInitialsAvatar(requireContext(), name, AppUtils.getColorPrimary(requireContext()),ContextColors.getColor(requireContext(),
            R.color.transparent),2)
        val imgLayout = requireView().findViewById<LinearLayout>(R.id.entityImageSection)
        // The image section is shown only for a non-empty URL; the initials avatar serves as both
        // placeholder and error image.
        if(!imageUrl.isNullOrEmpty()){
            imgLayout.visibility = View.VISIBLE
            Glide.with(requireView().findViewById<ImageView>(R.id.ivEntitiyInfo))
                .load(imageUrl)
                .apply(ModelRequests.placeholderOf(placeholderText)
                    .error(placeholderText)
                    .diskCacheStrategy(DiskCachePolicy.ALL)
                    .transform(RoundedCornersTransform(AppUtils.dpToPx(requireContext(),8.0f)), true))
                .transition(CrossFadeFactory.withCrossFade())
                .into(requireView().findViewById<ImageView>(R.id.ivEntitiyInfo))
        }
        else{
            imgLayout.visibility = View.GONE
        }
        // When the view model reports the parent as already applied, the cancel control is hidden
        // so the link cannot be removed here.
        val isHidden = viewModel.parentApplied
        requireView().findViewById<ImageView>(R.id.ivCancel).visibility =
            if (isHidden) View.GONE else View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.entityTypeList).visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            7878 -> {
                // A result without a "RecordId" extra leaves the current selection and view
                // untouched.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.hasExtra("RecordId")) {
                        recordId = data.getStringExtra("RecordId") ?: ""
                        displayName = data.getStringExtra("DisplayName") ?: ""
                        imageUrl = data.getStringExtra("DisplayImage")
                        if (data.hasExtra("Additional")) {
                            additionalData =
                                data.getSerializableExtra("Additional") as HashMap<String, Any>?

                            if (!additionalData.isNullOrEmpty()) {
                                // The returned additional values replace the current entity's
                                // values before constrained values are copied, and the selection
                                // is posted only when that map is non-empty.
                                viewModel.currentEntityArgs.value?.values = additionalData
                                viewModel.copyConstrainedValues(additionalData!!)
                                viewModel.uiEvent.postValue(SelectedParentData(true, recordId,recordTypeId))
                            }
                        }
                        showSelectedEntityInfo()
                    }
                } else {
                    // Any cancelled or empty result posts a cleared selection, even if a parent
                    // was chosen earlier.
                    viewModel.uiEvent.postValue(SelectedParentData(false))
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
