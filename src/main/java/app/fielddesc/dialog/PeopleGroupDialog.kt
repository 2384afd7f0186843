package app.fielddesc.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.UserGroupAdapter
import app.base.BaseSettingsDialogFragment
import app.base.ItemClickListener
import app.base.ObserverAdapter
import app.base.ObserverDispatcher
import app.event.SuccessResult
import app.schedule.listeners.ScheduleSettingsViewModel
import app.session.AppDataCache
import app.workflow.KeyboardUtils
import com.caltedor.android.R
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UserGroupData
import com.caltedor.android.view.common.custom.views.WrapContentLinearLayoutManager

/**
 * Dialog that lists role groups and users under section titles, filtered by the search box; rows
 * show a checkbox but no email.
 */
class PeopleGroupDialog() : BaseSettingsDialogFragment(), ItemClickListener {

    private lateinit var viewModel: ScheduleSettingsViewModel
    lateinit var adapter: UserGroupAdapter
    lateinit var userList: ArrayList<UserGroupData>
    lateinit var userGroupChoiceListener: ChoiceListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so userGroupData and loaded users outlive this dialog and are
        // shared with other screens of that activity.
        viewModel = ViewModelProvider(requireActivity()).get(ScheduleSettingsViewModel::class.java)
    }

    override val layoutId: Int
        get() = R.layout.dialog_people_group

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Wrap the inflater with your custom theme
        val themedInflater = inflater.cloneInContext(ContextThemeWrapper(lifecycleActivity, themeStyle))
        // Inflates R.layout.dialog_people_group directly rather than layoutId, so both must name
        // the same layout.
        return themedInflater.inflate(R.layout.dialog_people_group, container, false)
    }

    override fun onDestroyView() {
        // Runs before super so the view, and the search field, still exist; after super, view may
        // be null.
        KeyboardUtils.hideKeyboard(requireContext(), view?.findViewById(R.id.searchEdt))

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadRoleGroups()
        userList = ArrayList()
        // Each section gets its title row only when it has entries, so an empty category shows no
        // header.
        val roles = viewModel.userGroupData.filterIsInstance<UserGroupData.RoleData>()
        val users = viewModel.userGroupData.filterIsInstance<UserGroupData.UserData>()
        if (roles.isNotEmpty()) {
            // Title type 1 marks the groups header and 2 the users header; the users observer
            // checks for type 2 to avoid a second users title.
            userList.add(UserGroupData.TitleData(getString(R.string.groups), 1))
            userList.addAll(roles)
        }
        if (users.isNotEmpty()) {
            userList.add(UserGroupData.TitleData(getString(R.string.users), 2))
            userList.addAll(users)
        }

        ThemeCollection.applyDialogTitleStyle(requireContext(), requireView().findViewById<TextView>(R.id.titleTv))
        requireView().findViewById<AppCompatImageView>(R.id.btnCancel)
            .setOnClickListener(SearchClickListener(this, 0))
        requireView().findViewById<AppCompatEditText>(R.id.searchEdt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s.toString().let {
                    if (it.isEmpty()) {
                        if (requireView().findViewById<AppCompatImageView>(R.id.btnCancel).visibility != View.GONE) {
                            requireView().findViewById<AppCompatImageView>(R.id.btnCancel).visibility = View.GONE
                        }
                        filterList(null)
                    } else {
                        if (requireView().findViewById<AppCompatImageView>(R.id.btnCancel).visibility != View.VISIBLE) {
                            requireView().findViewById<AppCompatImageView>(R.id.btnCancel).visibility = View.VISIBLE
                        }
                        filterList(it)
                    }
                }
            }
        })
        requireView().findViewById<TextView>(R.id.doneBtn).setOnClickListener(SearchClickListener(this, 1))

        requireView().findViewById<RecyclerView>(R.id.userListView).layoutManager =
            WrapContentLinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // The adapter holds userList itself, so every change below mutates that list in place and
        // then notifies, never replacing it.
        adapter = UserGroupAdapter(userList, false, true, false, this)
        requireView().findViewById<RecyclerView>(R.id.userListView).adapter = adapter

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed even
        // though the view model lives on.
        viewModel.isLoadingUsers.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.usersLiveData.observe(viewLifecycleOwner, ObserverAdapter {
            if (it is SuccessResult) {
                viewModel.users = it.data
                // The signed-in user is left out; if no current user is cached, nobody is
                // excluded.
                val usersData = it.data.filter { user -> user.id != AppDataCache.currentUser?.id }

                val userData = ArrayList<UserGroupData.UserData>()
                for (data in usersData) {
                    userData += UserGroupData.UserData(
                        name = data.name.orEmpty(),
                        id = data.id,
                        email = data.email.orEmpty(),
                        data.pictureData
                    )
                }
                // Adds the users title only if none exists yet; with 3 loaded users and a title
                // already present, just the 3 rows are appended.
                if (userData.isNotEmpty() &&
                    userList.filterIsInstance<UserGroupData.TitleData>()
                        .none { user -> user.titleType == 2 }
                ) {
                    userList += UserGroupData.TitleData(
                        getString(R.string.users),
                        2
                    )
                }
                userList += userData
                // Appends to the shared view-model list, which filterList rebuilds from; each
                // successful result adds its users again without removing earlier ones.
                viewModel.userGroupData += userData
                adapter.notifyDataSetChanged()
            }
        })
        viewModel.fetchUsers()
    }

    override fun onItemClick(
        view: View,
        row: Int,
        column: Int,
        code: Int,
        `object`: Any?,
        height: Int
    ) {
        when (code) {
            // Code 37 is the only click code acted on; any other code is ignored.
            37 -> userGroupChoiceListener.onChoiceSelected()
        }
    }

    /**
     * Rebuilds userList from viewModel.userGroupData; null or empty text restores the full grouped
     * list.
     */
    private fun filterList(text: String?) {
        if (text.isNullOrEmpty()) {
            userList.clear()
            val list1 = viewModel.userGroupData.filterIsInstance<UserGroupData.RoleData>()
            val list2 = viewModel.userGroupData.filterIsInstance<UserGroupData.UserData>()
            if (list1.isNotEmpty()) {
                userList.add(UserGroupData.TitleData(getString(R.string.groups), 1))
                userList.addAll(list1)
            }
            if (list2.isNotEmpty()) {
                userList.add(UserGroupData.TitleData(getString(R.string.users), 2))
                userList.addAll(list2)
            }
            adapter.notifyDataSetChanged()
        } else {
            userList.clear()
            val filteredValues = ArrayList<UserGroupData>()
            viewModel.userGroupData.forEach {
                when (it) {
                    is UserGroupData.RoleData -> {
                        // Case-insensitive substring match on name only, so typing "ad" keeps
                        // "Admins" and "Brad".
                        if (it.name.contains(text, true)) {
                            filteredValues += it
                        }
                    }

                    is UserGroupData.UserData -> {
                        if (it.name.contains(text, true)) {
                            filteredValues += it
                        }
                    }
                }
            }

            val list1 = filteredValues.filterIsInstance<UserGroupData.RoleData>()
            val list2 = filteredValues.filterIsInstance<UserGroupData.UserData>()
            // Keeps groups before users and omits the title of any section with no matches.
            if (list1.isNotEmpty()) {
                userList.add(UserGroupData.TitleData(getString(R.string.groups), 1))
                userList.addAll(list1)
            }
            if (list2.isNotEmpty()) {
                userList.add(UserGroupData.TitleData(getString(R.string.users), 2))
                userList.addAll(list2)
            }
            adapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val INITIAL_FILTER = 0
    }

}
