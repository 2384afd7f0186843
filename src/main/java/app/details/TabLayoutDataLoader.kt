/*
 * Builds, on the IO dispatcher, the ordered list of tab fragments for one record's details screen
 * from the record's schema, its permitted child schemas and a scheduling switch.
 * TabLayoutViewParams carries the inputs, TabLayoutDataLoader.execute reads them once, and
 * TabLayoutViewResult wraps the fragments it creates. Tabs come in a fixed order: details, then
 * the optional photo and document tabs, one search tab per child schema, an optional schedule tab,
 * then linked items and the audit log.
 */
package app.details

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cloud.files.AuditLogTabFragment
import app.cloud.files.CloudFilesFragment
import app.cloud.files.DetailsFragment
import app.cloud.files.DocumentTabFragment
import app.cloud.files.LinkedItemsFragment
import app.ui.controls.ParamViewDetails
import app.ui.util.IdListHelper
import com.caltedor.android.model.ScheduleActionData
import com.caltedor.android.model.TabTitleDetailView
import com.caltedor.android.model.UISchema
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment
import com.caltedor.android.view.search.fragment.EntitySearchFragment
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null or empty permittedChildForms list adds no child tabs, and it also prevents the schedule
 * tab from being added.
 */
data class TabLayoutViewParams(
    val form: UISchema,
    val paramViewDetails: ParamViewDetails,
    val permittedChildForms: ArrayList<UISchema>?,
    val scheduledEnabled: Boolean
)

data class TabLayoutViewResult(
    val fragments: List<FragmentData>
)

/**
 * Builds the list of FragmentData used to set up the tabs of the details screen.
 */
internal class TabLayoutDataLoader(
    private val input: TabLayoutViewParams
) {
    /**
     * Every call creates new fragment instances, and the list order is the tab order, so
     * reordering the add calls reorders the tabs on screen.
     */
    suspend fun execute(): TabLayoutViewResult =
        withContext(context = Dispatchers.IO){
            val fragments = arrayListOf<FragmentData>()

            val form = input.form
            val params = input.paramViewDetails
            // collect fragments based on the form's config
            val fragmentDetailTab: Fragment = DetailsFragment.newInstance(
                params.recordId, params.formId, params.clientId, params.appId
            )
            fragments.add(FragmentData(fragmentDetailTab, TabTitleDetailView.DetailTab))
            // The photo and document tabs get identical bundles with only RecordId, ClientId and
            // AppId; they differ only in fragment class and tab title.
            if (form.hasPhotoTab) {
                val fragment: Fragment =CloudFilesFragment()
                val bundle = Bundle()
                bundle.putString("RecordId", params.recordId)
                bundle.putLong("ClientId", params.clientId)
                bundle.putString("AppId", params.appId)
                fragment.arguments = bundle
                fragments.add(FragmentData(fragment, TabTitleDetailView.PhotoTab))
            }
            if (form.hasDocumentTab) {
                val fragment: Fragment =DocumentTabFragment()
                val bundle = Bundle()
                bundle.putString("RecordId", params.recordId)
                bundle.putLong("ClientId", params.clientId)
                bundle.putString("AppId", params.appId)
                fragment.arguments = bundle
                fragments.add(FragmentData(fragment, TabTitleDetailView.DocumentTab))
            }

            val permittedChildForms = input.permittedChildForms
            // Adds one EntitySearchFragment per child schema, in list order, each searching that
            // schema with this record as parent; a child with a null title gets an empty tab
            // label.
            permittedChildForms?.forEach {
                val fragment = EntitySearchFragment().apply {
                    arguments = bundleOf(
                        "SchemaTypeId" to it.id,
                        "ParentRecordId" to params.recordId,
                        "ParentRecordTypeId" to params.formId,
                        "ParentDisplayName" to params.displayName,
                        "ParentDisplayImage" to params.displayImage,
                        "ParentAdditional" to params.additional,
                        "ClientId" to params.clientId,
                        "AppId" to params.appId,
                        "SearchFromParent" to true,
                        "ListViewType" to 1
                    )
                }
                // Only these child tabs pass the schema id as the third FragmentData argument.
                fragments.add(FragmentData(fragment, TabTitleDetailView.Custom(it.title ?: ""), it.id))
            }

            if (input.scheduledEnabled) {
                // The schedule tab needs a form with null or empty parentSchemas and at least one
                // permitted child; for example, a top-level form with two child schemas gets one
                // schedule list covering both child ids. The isNullOrEmpty check also lets
                // permittedChildForms be used as non-null in map below.
                if (form.parentSchemas.isNullOrEmpty() && !permittedChildForms.isNullOrEmpty()) {
                    val fragment: Fragment = ScheduleListFragment.newInstance(
                        params.clientId, params.appId, ScheduleActionData(
                            params.recordId, params.formId, params.displayName,
                            IdListHelper.toIdList(
                                permittedChildForms.map {
                                    it.id
                                }
                            )
                        )
                    )
                    fragments.add(FragmentData(fragment, TabTitleDetailView.ScheduleItemTab))
                }
            }

            // The linked items tab is always added, and its bundle also carries the schema id,
            // display name and the serializable Additional value.
            val fragmentLinkedItem: Fragment = LinkedItemsFragment()
            val bundle = Bundle()
            bundle.putString("RecordId", params.recordId)
            bundle.putLong("ClientId", params.clientId)
            bundle.putString("AppId", params.appId)
            bundle.putString("SchemaTypeId", params.formId)
            bundle.putString("DisplayName", params.displayName)
            bundle.putSerializable("Additional", params.additional);
            fragmentLinkedItem.arguments = bundle
            fragments.add(FragmentData(fragmentLinkedItem, TabTitleDetailView.LinkedItemTab))

            val fragment = AuditLogTabFragment.newInstance(
                params.recordId, params.clientId, params.appId, params.formId
            )
            // The audit log tab is always last, so a form with no photo, document, child or
            // schedule tabs yields exactly three tabs: details, linked items and audit log.
            fragments.add(FragmentData(fragment, TabTitleDetailView.AuditLogTab))
            TabLayoutViewResult(fragments)
        }
}
