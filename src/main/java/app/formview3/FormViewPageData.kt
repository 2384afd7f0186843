package app.formview3

import app.listitem.ListItem
import app.workflow.QueryFormatter
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.workflow.RuleSet

/**
 * Page state shared by all variants: the query formatter, layout items, the sort definition and
 * the filter rule sets.
 */
sealed class FormViewPageData(
    val appIdentity: QueryFormatter,
    val views: ArrayList<LayoutItem>,
    val sortDefinition: SortDefinition,
    val filterConfigurations: List<RuleSet>
) {
    /**
     * Variant that carries a loaded view, the form name, the permission type and the list of
     * available views.
     */
    class FormViewPageWithView(
        appIdentity: QueryFormatter, views: ArrayList<LayoutItem>,
        val id: String,
        formName: String,
        val formView: FormView,
        sortDefinition: SortDefinition,
        filterConfigurations: List<RuleSet>,
        val permissionType: FormViewPermissionType,
        val formViews: ArrayList<ListItem>
    ) : FormViewPageData(appIdentity, views, sortDefinition, filterConfigurations) {
        /**
         * formName is a plain constructor parameter stored as a property of this variant only.
         */
        val formName = formName

    }

    /**
     * Variant with descriptive view details and creator, but no permission type or view list.
     */
    class FormViewPage(
        appIdentity: QueryFormatter, views: ArrayList<LayoutItem>,
        val id: String,
        val title: String,
        val description: String,
        val creator: String,
        sortDefinition: SortDefinition,
        filterConfigurations: List<RuleSet>
    ) : FormViewPageData(appIdentity, views, sortDefinition, filterConfigurations)

    /**
     * Variant combining the descriptive details of a plain page with the form name, permission
     * type and view list.
     */
    class NamedFormViewPage(
        appIdentity: QueryFormatter, views: ArrayList<LayoutItem>,
        val id: String,
        val title: String,
        val description: String,
        val creator: String,
        formName: String,
        sortDefinition: SortDefinition,
        filterConfigurations: List<RuleSet>,
        val permissionType: FormViewPermissionType,
        val formViews: ArrayList<ListItem>
    ) : FormViewPageData(appIdentity, views, sortDefinition, filterConfigurations) {
        val formName = formName
    }
}
