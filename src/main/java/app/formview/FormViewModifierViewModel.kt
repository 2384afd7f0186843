/*
 * Holds the state of the form-view editor. It loads a saved or new view, edits its filter rules,
 * sort and permissions, and publishes results through LiveData for the fragment to observe.
 * retrieveFormView must run first, with label holding the type id and description the saved view
 * id, because it fills the rules, permissions, sortDefinition, formItems and list LiveData that
 * later calls read. Choosing a permission type either fetches the users once and caches them in
 * allUsers or builds the role list. applyRule changes rules from selectedField and
 * selectedOperator and rebuilds ruleItems; editing, removal and applying go to helper classes that
 * receive this view model.
 */
package app.formview

import kotlinx.coroutines.launch
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import sydalio.ColumnData
import app.event.ErrorResult
import app.event.Result
import app.event.SingleEvent
import app.event.SuccessResult
import app.form.FieldUtils
import app.formview3.FieldViewData
import app.formview3.FormPermissionGrant
import app.formview3.FormViewByIdParam
import app.formview3.FormViewChange
import app.formview3.FormViewFieldsBuilder
import app.formview3.FormViewSaver
import app.formview3.GetFormViewByIdUseCase
import app.formview3.LayoutItem
import app.formview3.ProcessFormViewModifierViewData
import app.formview3.ProcessPermissionSelectionList
import app.formview3.SaveFormView
import app.input.InputViewBarCodeResult
import app.input.InputViewFormResult
import app.input.InputViewNFCResult
import app.listitem.ListItem
import app.session.AppDataCache
import app.user.GetAllUser
import app.workflow.QueryFormatter
import com.caltedor.android.model.UIField
import com.caltedor.android.model.User
import com.caltedor.android.model.formview.FormPermissionServer
import com.caltedor.android.model.formview.FormView
import com.caltedor.android.model.formview.FormViewPermissionType
import com.caltedor.android.model.formview.FormViewTitle
import com.caltedor.android.model.formview.SortDefinition
import com.caltedor.android.model.operator.Operator
import com.caltedor.android.model.workflow.RuleSet

class FormViewModifierViewModel(
    private val getAddEditFormViewData: FormViewFieldsBuilder,
    private val getFormViewByID: GetFormViewByIdUseCase,
    internal val saveFormView: SaveFormView,
    private val updateFormView: FormViewSaver,
    private val getAllUser: GetAllUser,
    internal val processFormViewModifierViewData: ProcessFormViewModifierViewData,
    private val processPermissionSelectionList: ProcessPermissionSelectionList
) : BaseViewModel() {

    /**
     * When true, retrieveFormView turns a loaded view into a FormViewCreation; when false, into a
     * FormViewUpdate.
     */
    var editMode = false
    /**
     * First entry of the sorting data from retrieveFormView, or null when that data is empty.
     */
    var sortDefinition: SortDefinition? = null

    val addEditFormViewData = MutableLiveData<InputViewBarCodeResult>()
    val formViewModifierData = MutableLiveData<InputViewFormResult>()
    val formViewPermissionData = MutableLiveData<InputViewNFCResult>()
    val formViewResult = MutableLiveData<SingleEvent<Result<FormView>>>()
    val saveFormViewResult = MutableLiveData<SingleEvent<Result<FormView>>>()

    var formId: String? = null
    var formName: String? = null
    var description: String? = null

    /**
     * These three are filled by retrieveFormView; permissions feed the user and role selection
     * lists, and rules feed applyRule.
     */
    var formItems: ArrayList<ColumnData>? = null
    var permissions: List<FormPermissionServer>? = null
    var rules: MutableList<RuleSet>? = null

    val ruleItems = MutableLiveData<ArrayList<LayoutItem>?>()
    /**
     * Set before the user request starts, so a later selection never fetches again, even if that
     * request failed.
     */
    private var usersLoaded = false
    /**
     * Result of the single user fetch; specificPeopleSelected reuses a SuccessResult held here
     * instead of fetching.
     */
    private val allUsers = MutableLiveData<Result<ArrayList<User>>>()
    val isLoading = MutableLiveData<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val isSubmitting = MutableLiveData<Boolean>()
    val booleanEvent = MutableLiveData<SingleEvent<Boolean>>()
    var searchText = ""
    val formItemsData = MutableLiveData<ArrayList<ColumnData>?>()

    val errorEvent = MutableLiveData<SingleEvent<Exception>>()
    val saveSuccessEvent = MutableLiveData<SingleEvent<Boolean>>()
    val deleteSuccessEvent = MutableLiveData<SingleEvent<Boolean>>()

    /**
     * Raw selection list for people or roles; filteredUsers is derived from it.
     */
    private val users = MutableLiveData<ArrayList<ListItem>?>()

    // Users other than the current one.
    val filteredUsers: LiveData<ArrayList<ListItem>?> = users.map { userList ->
        userList!!.filter { user ->
            user.itemId != AppDataCache.currentUser?.id
        }.distinctById() as ArrayList<ListItem>?
    }

    @JvmField val permissionType = MutableLiveData<FormViewPermissionType>()

    var rolesList = MutableLiveData<ArrayList<FieldViewData>?>()

    var permissionList = MutableLiveData<ArrayList<FieldViewData>?>()


    var formView = MutableLiveData<FormView>()
    var formViewTitle = MutableLiveData<FormViewTitle>()

    @JvmField val addFieldEvent = MutableLiveData<SingleEvent<UIField>>()
    @JvmField val editFieldEvent = MutableLiveData<SingleEvent<UIField>>()
    @JvmField val deleteFieldEvent = MutableLiveData<SingleEvent<UIField>>()
    /**
     * Emitted by emitFieldOperator, and only when both a field and an operator are chosen.
     */
    private val fieldOperatorEvent = MutableLiveData<SingleEvent<Pair<UIField, Operator>>>()

    //region rule
    var selectedField: UIField? = null
    var selectedOperator: Operator? = null
    var label: String? = null
    var ruleEditor: QueryFormatter? = null

    /**
     * Rule being edited; when null, applyRule creates a new RuleSet and appends it to rules.
     */
    var editingRule: RuleSet? = null
    // endregion

    fun getAddFieldEvent() = addFieldEvent

    fun getEditFieldEvent() = editFieldEvent

    fun getFieldOperatorEvent() = fieldOperatorEvent

    fun getDeleteFieldEvent() = deleteFieldEvent

    /**
     * True only for a non-null description with a non-whitespace character; the local copy lets
     * the smart cast hold for the mutable property.
     */
    private fun hasDescription(): Boolean {
        val description = description
        return !(description == null) && !description.isBlank()
    }

    /** Sets who may see the saved view; specific people or roles load the list to pick from. */
    fun selectPermissionType(type: FormViewPermissionType) {
        // Set synchronously, before the coroutine starts, so observers see the new type while its
        // list is still loading.
        permissionType.value = type
        scope.launch {
            when (type) {
                FormViewPermissionType.SpecificPeople -> specificPeopleSelected()
                FormViewPermissionType.SpecificRole -> specificRoleSelected()
                else -> clearLoadingState()
            }
        }
    }

    /**
     * Handles three cases. A cached SuccessResult rebuilds the list without fetching. A fetch
     * already started, or one that failed, gives an empty list with isLoading set to true.
     * Otherwise the users are fetched once.
     */
    internal suspend fun specificPeopleSelected() {
        val result = allUsers.value

        if (usersLoaded || result is SuccessResult) {
            if (result is SuccessResult) {
                updateUserList(result.data)
            } else {
                users.value = arrayListOf()
                isLoading.value = usersLoaded
            }
        } else {
            // The flags are set before the suspending call, so a second selection during the fetch
            // takes the empty-list branch instead of fetching again.
            isLoading.value = true
            usersLoaded = true
            hasError.value = false
            users.value = arrayListOf()

            val response = getAllUser.execute(AppDataCache.currentAppIdentification)
            // Cached whether it succeeded or failed; only a SuccessResult is reused later.
            allUsers.value = response

            when (response) {
                is SuccessResult -> updateUserList(response.data)
                is ErrorResult -> {
                    errorEvent.value = SingleEvent(response.exception)
                    hasError.value = true
                }

                else -> {}
            }

            // Runs after success and error alike; clearLoadingState also sets hasError back to
            // false after the ErrorResult branch set it to true.
            clearLoadingState()
        }
    }

    private suspend fun specificRoleSelected() {
        clearLoadingState()
        // Roles for the current app, or an empty list when the map has no entry, are combined with
        // the current permissions by processPermissionSelectionList.
        val roles = AppDataCache.roleMap[AppDataCache.currentAppIdentification]
        users.value = processPermissionSelectionList.execute(FormPermissionGrant.RolePermissionGrant(roles.orEmpty(),permissions.orEmpty()))
    }

    private suspend fun updateUserList(userList: ArrayList<User>) {
        users.value = processPermissionSelectionList.execute(FormPermissionGrant.UserPermissionGrant(userList,permissions.orEmpty()))
    }

    /**
     * Writes the chosen field, operator and value into editingRule or a new RuleSet; does nothing
     * unless both selectedField and selectedOperator are set.
     */
    fun applyRule(value: Any?) {
        val field = selectedField
        val operator = selectedOperator
        if (field == null || operator == null) return

        val rule = editingRule ?: RuleSet()
        // Fields that FieldUtils reports as control type 500 are stored under ParentId; all others
        // are stored under their normalized name.
        rule.field = if (FieldUtils.isControlType500(field)) "ParentId" else FieldUtils.normalizeFieldName(field)
        rule.ruleOperator = operator.value
        rule.value = value

        //  Append to rules list if this is a new rule
        if (editingRule == null) {
            // Copies rules into a new ArrayList before adding, so a null rules list becomes a list
            // with just this rule.
            rules = rules.orEmpty().toCollection(ArrayList()).apply {
                add(rule)
            }
        }

        val items = ruleItems.value
        // With no layout items yet there is nothing to rebuild, but the rule is still kept in
        // rules.
        if (items == null) {
            ruleItems.value = null
            return
        }

        // Remove old FilterRuleItem entries
        val newList = items.filterNot { it is LayoutItem.FilterRuleItem }
            .distinctById()

        // Re-insert updated rules
        rules?.takeIf { it.isNotEmpty() }?.forEach { rule ->
            newList.add(LayoutItem.FilterRuleItem(rule.id, rule))
        }

        // Update add filter section items
        val updatedList = newList.map { item ->
            if (item is LayoutItem.AddFilterSettingsItem) {
                // The add-filter item reflects whether any rule exists; for example, after the
                // first rule is added, rules has size 1 and hasFilterCriteria becomes true.
                item.copy(
                    hasFilterCriteria = rules.orEmpty().isNotEmpty()
                )
            } else {
                item
            }
        }
        // Rule items are re-added after all non-rule items, in the order of rules, so an edited
        // rule keeps its position among the rules.
        ruleItems.value = updatedList.distinctById() as ArrayList<LayoutItem>?
    }

    /**
     * Called when a permission type without a list is chosen, after a user fetch, and before the
     * role list is built.
     */
    fun clearLoadingState() {
        isLoading.value = false
        hasError.value = false
    }

    fun emitFieldOperator() {
        val field = selectedField
        val operator = selectedOperator

        if (field != null && operator != null) {
            fieldOperatorEvent.value = SingleEvent(Pair(field, operator))
        }

    }

    /**
     * Each of these builds a helper with this view model, and the item where there is one, and
     * invokes it at once.
     */
    fun editFilterCriteria(criteria: LayoutItem.FilterRuleItem) = EditFilterCriteriaCoroutine(this, criteria)()

    fun removeFilterCriteria(criteria: LayoutItem.FilterRuleItem) = RemoveFilterCriteriaCoroutine(this, criteria)()

    fun removeSortingCriteria() = RemoveSortingCriteriaCoroutine(this)()

    /**
     * Loads the editor for the type in label: the saved view whose id is in description (a copy
     * when the view is locked, else an update), or a new view when there is none; then publishes
     * its layout items, rules, sort, permissions and columns.
     */
    fun retrieveFormView() {
        scope.launch {
            // With no type id in label, nothing loads.
            val typeId = label ?: return@launch
            val ident = AppDataCache.currentAppIdentification
            val viewId = description
            // With no saved view id, the change is built as FormViewRemoval from the app and type
            // alone, without a lookup.
            val change = if (viewId.isNullOrBlank()) {
                FormViewChange.FormViewRemoval(ident, typeId)
            } else {
                when (val result = getFormViewByID.execute(FormViewByIdParam(typeId, viewId))) {
                    is SuccessResult -> {
                        formView.value = result.data
                        formViewTitle.value = result.data.title
                        if (editMode) FormViewChange.FormViewCreation(ident, typeId, result.data)
                        else FormViewChange.FormViewUpdate(ident, typeId, result.data)
                    }
                    is ErrorResult -> {
                        // On a failed load the error is published and the method stops, so earlier
                        // rules, permissions and lists stay as they were.
                        errorEvent.value = SingleEvent(result.exception)
                        return@launch
                    }
                }
            }
            // Every field set below comes from this one builder result and replaces state left by
            // any earlier load.
            val data = getAddEditFormViewData.execute(change)
            rules = data.ruleSet?.toMutableList()
            sortDefinition = data.sortingData.firstOrNull()
            permissions = data.permittedList
            // permissionType keeps its earlier value when the data carries none.
            data.permissionType?.let { permissionType.value = it }
            formItems = data.columnDataList
            // The sort dialog picks from rolesList, the filter dialog from permissionList.
            rolesList.value = data.fieldsByCategory.sortingList
            permissionList.value = data.fieldsByCategory.filterFieldList
            ruleItems.value = data.viewItemList
        }
    }

    fun applyFormView() {
        // Delegates to ApplyFormViewCoroutine, launched in this view model's scope.
        scope.launch { ApplyFormViewCoroutine(this@FormViewModifierViewModel)() }
    }
}
