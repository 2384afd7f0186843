/*
 * Models the data behind a form-view page in three shapes. The sealed base holds the
 * QueryFormatter named appIdentity, the layout items, an optional sort definition and the filter
 * rule sets, and each subclass adds its own identifying fields.
 */
package app.formview3

import app.listitem.ListItem
import app.workflow.QueryFormatter
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.workflow.RuleSet

/**
 * Subclass fields differ, so a `when` on this sealed type must handle all three shapes to reach
 * them.
 */
sealed class FormViewPageData(
    val appIdentity: QueryFormatter,
    val views: ArrayList<LayoutItem>,
    val sortDefinition: SortDefinition?,
    val filterConfigurations: List<RuleSet>
) {
    /**
     * Built around an existing FormView. Here the sort definition is non-null, and the class adds
     * the view's ID, the form name, a permission type and a list of ListItem entries.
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
         * formName is a plain constructor parameter kept as this subclass's own property; the base
         * never receives it.
         */
        val formName = formName

    }

    /**
     * Variant with the type (title), app, creator and new view id, but no permission type or view list.
     */
    class FormViewPage(
        appIdentity: QueryFormatter, views: ArrayList<LayoutItem>,
        val title: String,
        val appId: String,
        val creator: String,
        val id: String,
        sortDefinition: SortDefinition?,
        filterConfigurations: List<RuleSet>
    ) : FormViewPageData(appIdentity, views, sortDefinition, filterConfigurations)

    /**
     * Variant combining the details of a plain page with the form name, permission
     * type and view list.
     */
    class NamedFormViewPage(
        appIdentity: QueryFormatter, views: ArrayList<LayoutItem>,
        val title: String,
        val appId: String,
        val creator: String,
        val id: String,
        formName: String,
        sortDefinition: SortDefinition?,
        filterConfigurations: List<RuleSet>,
        val permissionType: FormViewPermissionType,
        val formViews: ArrayList<ListItem>
    ) : FormViewPageData(appIdentity, views, sortDefinition, filterConfigurations) {
        /**
         * As in FormViewPageWithView, formName is stored only on this subclass.
         */
        val formName = formName
    }
}
