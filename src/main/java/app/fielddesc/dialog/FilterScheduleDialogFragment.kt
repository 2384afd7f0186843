/*
 * Shows a schedule filter dialog in which the user picks all schedules, their own, or schedules
 * narrowed to chosen users, roles or schemas. onAttach takes the host as ScheduleListener, and
 * onViewCreated reads the current selection from it, builds one FilterSchedule per option into
 * filterSchedules and gives each option row a click listener. Users arrive asynchronously through
 * the view model's LiveData and are merged into the user filter, while roles and schemas are read
 * synchronously from AppDataCache. Three nested adapters render the same chip layout and colour
 * each chip by its selected flag. viewModelFactory must be assigned before the view is created.
 */
package app.fielddesc.dialog

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.IndexedViewHolder
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.base.ThemedBaseFragment
import app.clients.ItemClickListener
import app.event.ErrorResult
import app.event.SuccessResult
import app.schedule.listeners.ScheduleSettingsViewModel
import app.session.AppDataCache
import app.ui.util.hasAppPrivilege
import app.workflow.Logger
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import com.caltedor.android.model.FilterRoleData
import com.caltedor.android.model.FilterSchedule
import com.caltedor.android.model.FilterSchedule.AllScheduleFilter
import com.caltedor.android.model.FilterSchedule.MyScheduleFilter
import com.caltedor.android.model.FilterSchedule.RoleScheduleFilter
import com.caltedor.android.model.FilterSchedule.SchemaScheduleFilter
import com.caltedor.android.model.FilterSchedule.UserScheduleFilter
import com.caltedor.android.model.FilterSchemaData
import com.caltedor.android.model.FilterUserData
import com.caltedor.android.model.UISchema
import com.caltedor.android.model.User
import com.caltedor.android.model.exceptions.getLocalizedMessage
import com.google.android.flexbox.FlexboxLayoutManager

@Suppress("HasPlatformType")
class FilterScheduleDialogFragment : ThemedBaseFragment() {

    /**
     * Created in onViewCreated from viewModelFactory and scoped to this fragment; it supplies the
     * users LiveData and the app identification used as the key for every AppDataCache lookup.
     */
    private lateinit var viewModel: ScheduleSettingsViewModel

    /**
     * Assigned in onViewCreated after the users observer is registered; the observer can still use
     * it because LiveData delivers only once the view lifecycle has started.
     */
    lateinit var filterUsersAdapter: UserChipAdapter

    /**
     * Assigned only when the cache holds roles for this app; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterRolesAdapter: RoleChipAdapter

    /**
     * Assigned only when at least one permitted child schema is found; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterSchemasAdapter: SchemaChipAdapter

    /**
     * Filled in the order all, my, user, then role and schema when present, so an index into this
     * list does not match the row index handed to FilterScheduleClickListener.
     */
    @JvmField val filterSchedules = arrayListOf<FilterSchedule>()

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Non-null only while attached to a host that implements ScheduleListener; with a null
     * listener no earlier selection is restored.
     */
    @JvmField var listener: ScheduleListener? = null

    /**
     * Snapshot of the host's selection taken once in onViewCreated; it drives the preselection of
     * a row and the carrying over of chip selections.
     */
    @JvmField var selectedSchedule: FilterSchedule? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Cloning the inflater with a ContextThemeWrapper makes the dialog layout inflate under
        // themeStyle instead of the container's theme.
        val svLayoutInflater = inflater.cloneInContext(ContextThemeWrapper(lifecycleActivity, themeStyle))
        return svLayoutInflater.inflate(R.layout.dialog_filter_schedule_view, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a ScheduleListener is tolerated: listener stays null and the dialog
        // opens with nothing preselected.
        if (context !is ScheduleListener) {
            return
        }
        this.listener = context
    }

    override fun onDetach() {
        // Cleared before super so the fragment keeps no reference to the host after detaching.
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[ScheduleSettingsViewModel::class.java]
        // requireArguments throws if the fragment has no arguments; a missing ClientId falls back
        // to 0 and a missing AppId to an empty string.
        val clientId = requireArguments().getLong("ClientId", 0)
        val appId = requireArguments().getString("AppId") ?: ""
        viewModel.initialize(clientId, appId, null)

        selectedSchedule = listener?.getSelectedSchedule()

        viewModel.isLoadingUsers.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.usersLiveData.observe(viewLifecycleOwner, ObserverAdapter { result ->
            if (result is SuccessResult) {
                // The list is stored on the view model even when it is null or empty, before the
                // early return below.
                viewModel.users = result.data as ArrayList<User>?
                if (result.data.isNullOrEmpty()) {
                    // On an empty result the user filter keeps isLoading unchanged and its list
                    // stays empty.
                    return@ObserverAdapter
                }
                // The user filter is added to filterSchedules later in onViewCreated; by the time
                // results are delivered it is present, and without it the result is dropped.
                val filterSchedule = filterSchedules.find { item -> item is UserScheduleFilter }
                    ?: return@ObserverAdapter
                val filteredUsers = result.data.map { FilterUserData(it) }
                val userScheduleFilter = filterSchedule as UserScheduleFilter
                userScheduleFilter.isLoading = false
                userScheduleFilter.userDataList.clear()
                userScheduleFilter.userDataList.addAll(filteredUsers)

                // Carry over the selection of the previously chosen users
                (selectedSchedule as? UserScheduleFilter)?.let {
                    // For example, if user 7 was selected before and appears again, its new
                    // FilterUserData copies selected = true; users absent from the earlier list
                    // keep their default flag.
                    for (userData in userScheduleFilter.userDataList) {
                        val resultElement = it.userDataList
                            .find { item -> item.user.id == userData.user.id }
                            ?: continue
                        userData.selected = resultElement.selected
                    }
                }

                // The adapter copies the list into its own, so later edits to userDataList show
                // only after another setItems.
                filterUsersAdapter.setItems(userScheduleFilter.userDataList)
            } else if (result is ErrorResult) {
                // On failure the loading area stays visible, the animation is hidden and the error
                // text is shown in its place.
                requireView().findViewById<LinearLayout>(R.id.loadingUserView).visibility = View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.messageText).visibility = View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.messageText).apply {
                    Logger.debug("FilterScheduleDialog", result.toString())
                    text = result.exception.getLocalizedMessage(requireContext())
                }
            }
        })

        // Each row gets a listener with its own index, 0 to 4 for the options and 5 for the done
        // button; the performClick calls below reuse these listeners.
        requireView().findViewById<LinearLayout>(R.id.myScheduleLayout)
                .setOnClickListener(FilterScheduleClickListener(this, 0))
        requireView().findViewById<LinearLayout>(R.id.userScheduleLayout)
                .setOnClickListener(FilterScheduleClickListener(this, 1))
        requireView().findViewById<LinearLayout>(R.id.roleScheduleLayout)
                .setOnClickListener(FilterScheduleClickListener(this, 2))
        requireView().findViewById<LinearLayout>(R.id.actionScheduleLayout)
                .setOnClickListener(FilterScheduleClickListener(this, 3))
        requireView().findViewById<LinearLayout>(R.id.allScheduleLayout)
                .setOnClickListener(FilterScheduleClickListener(this, 4))
        requireView().findViewById<AppCompatTextView>(R.id.doneBtn)
            .setOnClickListener(FilterScheduleClickListener(this, 5))

        // A local val is needed because the property is a mutable var, which Kotlin will not
        // smart-cast in the is checks that follow.
        val selectedSchedule = this.selectedSchedule
        val allSchedule = AllScheduleFilter()
        if (selectedSchedule is AllScheduleFilter) {
            allSchedule.isSelected = true
            // performClick runs the row's listener at once, while filterSchedules still lacks
            // allSchedule and every later filter.
            requireView().findViewById<LinearLayout>(R.id.allScheduleLayout).performClick()
        }

        filterSchedules.add(allSchedule)

        val myScheduleFilter = MyScheduleFilter()
        if (selectedSchedule is MyScheduleFilter) {
            myScheduleFilter.isSelected = true
            requireView().findViewById<LinearLayout>(R.id.myScheduleLayout).performClick()
        }

        filterSchedules.add(myScheduleFilter)

        // Starts with an empty user list; the users observer fills it once fetchUsers returns.
        val userScheduleFilter = UserScheduleFilter(arrayListOf(), true)
        if (selectedSchedule is UserScheduleFilter) {
            userScheduleFilter.isSelected = true
            requireView().findViewById<LinearLayout>(R.id.userScheduleLayout).performClick()
        }
        filterSchedules.add(userScheduleFilter)

        filterUsersAdapter = UserChipAdapter()

        requireView().findViewById<RecyclerView>(R.id.userRv).adapter = filterUsersAdapter
        val layoutManager = FlexboxLayoutManager(context)
        // In Flexbox 0 is FlexDirection.ROW and JustifyContent.FLEX_START, so chips wrap left to
        // right from the start edge.
        layoutManager.flexDirection = 0
        layoutManager.justifyContent = 0
        requireView().findViewById<RecyclerView>(R.id.userRv).layoutManager = layoutManager

        filterUsersAdapter.setItems(userScheduleFilter.userDataList)
        // Called only after the adapter and the user filter exist, so a result that arrives can be
        // merged and shown.
        viewModel.fetchUsers()

        // A null or empty role list adds no role filter and leaves filterRolesAdapter unassigned.
        val roleList = AppDataCache.roleMap[viewModel.appIdentification]
        if (!roleList.isNullOrEmpty()) {
            val filteredRoles = roleList.mapTo(arrayListOf()) { FilterRoleData(it) }
            val roleScheduleFilter = RoleScheduleFilter(filteredRoles)
            if (selectedSchedule is RoleScheduleFilter) {
                roleScheduleFilter.isSelected = true
                // When the earlier choice was a role filter, its whole list, selections included,
                // replaces the freshly mapped roles, so the chips show the earlier list rather
                // than the cache.
                roleScheduleFilter.roleDataList.clear()
                roleScheduleFilter.roleDataList.addAll(selectedSchedule.roleDataList)
                requireView().findViewById<LinearLayout>(R.id.roleScheduleLayout).performClick()
            }

            filterSchedules.add(roleScheduleFilter)
            filterRolesAdapter = RoleChipAdapter()
            requireView().findViewById<RecyclerView>(R.id.roleRv).adapter = filterRolesAdapter
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = 0
            layoutManager.justifyContent = 0
            requireView().findViewById<RecyclerView>(R.id.roleRv).layoutManager = layoutManager
            filterRolesAdapter.setItems(roleScheduleFilter.roleDataList)
        }

        // Collect the permitted child schemas of every top-level schema
        val schemaList = arrayListOf<UISchema>()
        // map serves only to iterate; its result is discarded and schemaList is filled as a side
        // effect.
        AppDataCache.uiSchemaMap[viewModel.appIdentification]
            ?.map {
                val schema = it.value
                // Schemas that have parents are skipped, so only top-level schemas contribute
                // children.
                if (!schema.parentSchemas.isNullOrEmpty()) {
                    return@map Unit
                }
                val childSchema = schema.childSchemas?.filter {
                    // Each child key is cast to String and kept only if hasAppPrivilege accepts it
                    // with the value 8 for this app.
                    hasAppPrivilege(it as String, 8, viewModel.appIdentification)
                }
                if (!childSchema.isNullOrEmpty()) {
                    // A child listed under two top-level schemas is added twice, and a key missing
                    // from the map is silently skipped.
                    for (schemaKey in childSchema) {
                        AppDataCache.uiSchemaMap[viewModel.appIdentification]?.get(schemaKey)
                            ?.let { schemaList.add(it) }
                    }
                }
            }
        // With no permitted child schema the schema filter is not added and filterSchemasAdapter
        // stays unassigned.
        if (schemaList.isNotEmpty()) {
            val filteredRoles = schemaList.mapTo(arrayListOf()) { FilterSchemaData(it) }
            val actionScheduleFilter = SchemaScheduleFilter(filteredRoles)
            // As with roles, an earlier schema choice replaces the fresh list with its own entries
            // and selections.
            if (selectedSchedule is SchemaScheduleFilter) {
                actionScheduleFilter.isSelected = true
                actionScheduleFilter.schemaDataList.clear()
                actionScheduleFilter.schemaDataList.addAll(selectedSchedule.schemaDataList)
                requireView().findViewById<LinearLayout>(R.id.actionScheduleLayout).performClick()
            }

            filterSchedules.add(actionScheduleFilter)
            filterSchemasAdapter = SchemaChipAdapter()
            requireView().findViewById<RecyclerView>(R.id.actionRv).adapter = filterSchemasAdapter
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.flexDirection = 0
            layoutManager.justifyContent = 0
            requireView().findViewById<RecyclerView>(R.id.actionRv).layoutManager = layoutManager
            filterSchemasAdapter.setItems(actionScheduleFilter.schemaDataList)
        }
    }

    /**
     * Implemented by the host activity; getSelectedSchedule is read once when the view is created.
     */
    interface ScheduleListener {
        fun getSelectedSchedule(): FilterSchedule

        fun onScheduleChanged(schedule: FilterSchedule)
    }

    class SchemaChipAdapter : RecyclerView.Adapter<IndexedViewHolder>() {

        @JvmField val filterSchemaDataList = arrayListOf<FilterSchemaData>()

        /**
         * Replaces the whole list and redraws every chip, so callers pass the complete set each
         * time.
         */
        fun setItems(list: Collection<FilterSchemaData>) {
            this.filterSchemaDataList.clear()
            this.filterSchemaDataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = filterSchemaDataList.size

        /**
         * The cast holds because onCreateViewHolder creates only SchemaChipViewHolder.
         */
        override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) =
            (holder as SchemaChipViewHolder).bind(filterSchemaDataList[position])

        /**
         * viewType is passed through unchanged; every chip uses the same item layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SchemaChipViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_chip_view, parent, false), viewType, this
        )

        class SchemaChipViewHolder(view: View, viewType: Int, adapter: SchemaChipAdapter) : IndexedViewHolder(view, viewType) {
            companion object {
                const val DEFAULT_VIEW_TYPE = 0
            }
            val chipView: CardView = view.findViewById(R.id.chipView)
            val chipTextView: TextView = view.findViewById(R.id.chipTextView)

            init {
                // The click listener is attached once per holder, not on each bind, and receives
                // the adapter and this holder.
                view.setOnClickListener(ItemClickListener(adapter, this))
            }

            fun bind(data: FilterSchemaData) {
                // A null title shows as empty text; selected chips take the darker colour resource
                // and others the lighter one.
                chipTextView.text = data.schema.title ?: ""
                if (data.selected) {
                    chipView.setCardBackgroundColor(ContextCompat.getColor(chipView.context, R.color.prussian_blue_100))
                } else {
                    chipView.setCardBackgroundColor(ContextCompat.getColor(chipView.context, R.color.prussian_blue_10))
                }
            }
        }
    }

    class RoleChipAdapter : RecyclerView.Adapter<IndexedViewHolder>() {

        @JvmField val filterRoleDataList = arrayListOf<FilterRoleData>()

        /**
         * Same full-replace behaviour as SchemaChipAdapter.setItems, for roles.
         */
        fun setItems(list: Collection<FilterRoleData>) {
            this.filterRoleDataList.clear()
            this.filterRoleDataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = filterRoleDataList.size

        /**
         * The cast holds because onCreateViewHolder creates only RoleChipViewHolder.
         */
        override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) =
            (holder as RoleChipViewHolder).bind(filterRoleDataList[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RoleChipViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_chip_view, parent, false), viewType, this
        )

        class RoleChipViewHolder(view: View, viewType: Int, adapter: RoleChipAdapter) : IndexedViewHolder(view, viewType) {
            companion object {
                const val DEFAULT_VIEW_TYPE = 0
            }
            val chipView: CardView = view.findViewById(R.id.chipView)
            val chipTextView: TextView = view.findViewById(R.id.chipTextView)

            init {
                // Attached once per holder, as in SchemaChipViewHolder.
                view.setOnClickListener(ItemClickListener(adapter, this))
            }

            fun bind(data: FilterRoleData) {
                // A null role name shows as empty text; the colour follows the selected flag as
                // for schema chips.
                chipTextView.text = data.role.roleName ?: ""
                if (data.selected) {
                    chipView.setCardBackgroundColor(ContextCompat.getColor(chipView.context, R.color.prussian_blue_100))
                } else {
                    chipView.setCardBackgroundColor(ContextCompat.getColor(chipView.context, R.color.prussian_blue_10))
                }
            }
        }
    }

    class UserChipAdapter : RecyclerView.Adapter<IndexedViewHolder>() {

        @JvmField val filterUserDataList = arrayListOf<FilterUserData>()

        /**
         * Replaces the list wholesale; the users observer calls it again when fresh results
         * arrive.
         */
        fun setItems(list: Collection<FilterUserData>) {
            this.filterUserDataList.clear()
            this.filterUserDataList.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = filterUserDataList.size

        /**
         * The cast holds because onCreateViewHolder creates only UserChipViewHolder.
         */
        override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) =
            (holder as UserChipViewHolder).bind(filterUserDataList[position])

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = UserChipViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_chip_view, parent, false), viewType, this
        )

        class UserChipViewHolder(view: View, viewType: Int, adapter: UserChipAdapter) : IndexedViewHolder(view, viewType) {
            companion object {
                const val DEFAULT_VIEW_TYPE = 0
            }
            val chipView: CardView = view.findViewById(R.id.chipView)
            val chipTextView: TextView = view.findViewById(R.id.chipTextView)

            init {
                // Attached once per holder, as in the other chip holders.
                view.setOnClickListener(ItemClickListener(adapter, this))
            }

            fun bind(data: FilterUserData) {
                // The name is shown as given, and the colour follows the selected flag as for the
                // other chips.
                chipTextView.text = data.user.name
                if (data.selected) {
                    chipView.setCardBackgroundColor(ContextCompat.getColor(chipView.context, R.color.prussian_blue_100))
                } else {
                    chipView.setCardBackgroundColor(ContextCompat.getColor(chipView.context, R.color.prussian_blue_10))
                }
            }
        }
    }
}
