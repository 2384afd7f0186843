/*
 * Shows a user form with name and email fields, a role row and a detach button, all styled from
 * ThemeCollection. onCreate fetches a view model shared with either the grandparent fragment or
 * the activity, and onViewCreated fills and locks the fields from that model. In new-user mode
 * only the email is editable, and pressing Done posts it to the model's displayPictureLive.
 * applyFormState later locks the email and opens the name and role fields as its arguments direct.
 * A chosen role arrives through onRoleSelected, and role lists arrive through observers tied to
 * the view's lifecycle.
 */
package app.addedit

import telsania.TelsaNiaViewModel
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.dialog.RoleChooserListener
import app.form.FieldUtils
import com.caltedor.android.R
import com.caltedor.android.model.Role
import com.caltedor.android.model.ThemeCollection

/**
 * Implements RoleChooserListener so a role chooser can hand its pick back through onRoleSelected.
 */
class AddUserFragment : BaseFragment(), RoleChooserListener {

    /**
     * Null means no role is chosen; set by onRoleSelected, and by applyFormState when the role row
     * is disabled and a non-null role is passed.
     */
    @JvmField var selectedRole: Role? = null
    /**
     * Recomputed on every onViewCreated; true only when the current args are an edit and the view
     * model holds a defaultUser.
     */
    @JvmField var hasExistingUser = false

    /**
     * Reads the live field text on each access, so it requires the view to exist; requireView
     * throws otherwise.
     */
    val emailText: String
        get() {
            return requireView().findViewById<AppCompatEditText>(R.id.edtUserEmail).text.toString()
        }

    /**
     * Must be assigned before onCreate runs, or reading it there throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TelsaNiaViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or a null bundle counts as false; when true the view model is scoped
        // to the grandparent fragment, so sibling fragments under it share one instance, and the
        // !! throws if there is no grandparent.
        val dataFinder = arguments?.getBoolean("HostedInFragment") ?: false
        val activity = if (dataFinder) FieldUtils.getGrandparentFragment(this)!! else this.requireActivity()
        viewModel = ViewModelProvider(activity, viewModelFactory).get(TelsaNiaViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.default_user_fragment, container, false)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.requireActivity()

        ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(activity, view.findViewById<TextView>(R.id.tvTitle))
        ThemeCollection.applyLabelStyleForAdd(activity, view.findViewById<TextView>(R.id.tvUserName))
        ThemeCollection.applyLabelStyleForAdd(activity, view.findViewById<TextView>(R.id.tvUserEmail))
        ThemeCollection.applyLabelStyleForAdd(activity, view.findViewById<TextView>(R.id.tvUserRole))
        ThemeCollection.applyTextStyleForAdd(activity, view.findViewById<TextView>(R.id.edtUserName))
        ThemeCollection.applyTextStyleForAdd(activity, view.findViewById<TextView>(R.id.edtUserEmail))
        ThemeCollection.applyTextStyleForAdd(activity, view.findViewById<TextView>(R.id.roleTv))
        ThemeCollection.applyStyleForActionButton(activity,view.findViewById<ImageView>(R.id.ivChoose))

        view.findViewById<android.widget.ScrollView>(R.id.scrollable).setOnTouchListener(
            TouchHandler(this)
        )
        // The same ClickHandler class serves the detach button below; the second argument, 0 here
        // and 1 there, tells the two apart.
        view.findViewById<android.widget.LinearLayout>(R.id.spnRole).setOnClickListener(
            ClickHandler(this, 0)
        )

        // Both conditions are needed: an edit without a defaultUser falls into the new-user
        // branch.
        hasExistingUser = viewModel.currentEntityArgs.value?.isEdit == true && viewModel.defaultUser != null
        if (hasExistingUser) {
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserName).setText(viewModel.defaultUser?.userName)
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).setText(viewModel.defaultUser?.email)
            // Pre-filled fields mark the form as changed.
            viewModel.isDirty = true

            // an existing user is shown read-only
            view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUserEmail).alpha = 0.5f;
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).alpha = 0.5f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).isEnabled = false

            view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUserName).alpha= 0.5f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserName).alpha= 0.5f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserName).isEnabled= false

            view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUserRole).alpha= 0.5f
            view.findViewById<android.widget.LinearLayout>(R.id.spnRole).alpha= 0.5f
            view.findViewById<android.widget.LinearLayout>(R.id.spnRole).isEnabled= false

            view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.detachButton).visibility= View.VISIBLE

        } else {
            // New-user mode: only the email is editable and focused; name and role stay dimmed and
            // disabled until applyFormState opens them.
            view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUserEmail).alpha= 1f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).alpha= 1f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).isEnabled= true
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).requestFocus()

            view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUserName).alpha= 0.5f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserName).alpha= 0.5f
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserName).isEnabled= false

            view.findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.tvUserRole).alpha= 0.5f
            view.findViewById<android.widget.LinearLayout>(R.id.spnRole).alpha= 0.5f
            view.findViewById<android.widget.LinearLayout>(R.id.spnRole).isEnabled = false

            view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.detachButton).visibility= View.GONE
        }

        // Runs after both branches, so a stored userRecord's trimmed name and email replace any
        // defaultUser text set above.
        if (viewModel.userRecord != null) {
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserName).setText(viewModel.userRecord?.name?.trim())
            view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).setText(viewModel.userRecord?.email?.trim())
        }

        view.findViewById<androidx.appcompat.widget.AppCompatButton>(R.id.detachButton).setOnClickListener(
            ClickHandler(this, 1)
        )

        // Handles only the keyboard's Done action; returning true consumes it, while any other
        // action returns false so the default handling runs.
        view.findViewById<androidx.appcompat.widget.AppCompatEditText>(R.id.edtUserEmail).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val email = emailText
                // Only the empty string is rejected; a whitespace-only email is still posted.
                if (email.isNotEmpty()) {
                    (viewModel.displayPictureLive as MutableLiveData<String>).postValue(email)
                } else {
                    Toast.makeText(requireContext(), R.string.no_email_given_warning, Toast.LENGTH_SHORT).show()
                }
                true
            } else false
        }


        // Observing with viewLifecycleOwner drops both observers when the view is destroyed; the 0
        // and 1 arguments tell RoleListObserver which list it is watching.
        viewModel.assignableRolesLive.observe(viewLifecycleOwner, RoleListObserver(this, 0))
        viewModel.rolesLive.observe(viewLifecycleOwner, RoleListObserver(this, 1))

    }

    /**
     * Shows the chosen role's name at full opacity in the role label.
     */
    override fun onRoleSelected(role: Role) {
        selectedRole = role
        requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.roleTv).text = selectedRole?.roleName ?: ""
        requireView().findViewById<androidx.appcompat.widget.AppCompatTextView>(R.id.roleTv).alpha = if(selectedRole==null) 0.5f else 1.0f
    }

    /**
     * Returns the first role in list order whose roleId equals roleId, or null when none matches.
     * A null or empty id returns null without scanning: for roles with ids "a" and "b", "b" gives
     * the second role and "" gives null.
     */
    fun findRoleById(roles: List<Role>, roleId: String?): Role? {
        if (roleId.isNullOrEmpty()) {
            return null
        }
        for (role in roles) {
            if (role.roleId == roleId) {
                return role
            }
        }
        return null
    }

    /**
     * Locks the email field and sets up the name and role fields; a given name is shown read-only.
     */
    fun applyFormState(email: String?, roleEnabled: Boolean, name: String?, role: Role?) {
        // Every view!! below throws if this runs before onCreateView or after the view is
        // destroyed.
        viewModel.isDirty = true
        view!!.findViewById<AppCompatTextView>(R.id.tvUserEmail).alpha= 0.5f
        view!!.findViewById<AppCompatEditText>(R.id.edtUserEmail).alpha= 0.5f
        view!!.findViewById<AppCompatEditText>(R.id.edtUserEmail).isEnabled= false

        // A null or empty name leaves the name field editable, cleared and focused; for example,
        // applyFormState(email, false, "", null) opens the name for typing but keeps the role row
        // disabled.
        if (!name.isNullOrEmpty()) {
            view!!.findViewById<AppCompatTextView>(R.id.tvUserName).alpha= 0.5f
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).alpha= 0.5f
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).isEnabled= false
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).setText(name)

        } else {
            view!!.findViewById<AppCompatTextView>(R.id.tvUserName).alpha= 1f
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).alpha= 1f
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).isEnabled= true
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).setText("")
            view!!.findViewById<AppCompatEditText>(R.id.edtUserName).requestFocus()
        }

        if (roleEnabled) {
            view!!.findViewById<AppCompatTextView>(R.id.tvUserRole).alpha= 1f
            view!!.findViewById<LinearLayout>(R.id.spnRole).alpha= 1f
            view!!.findViewById<LinearLayout>(R.id.spnRole).isEnabled= true

            // The previously chosen role is kept, and a prompt is shown dimmed until one is
            // chosen.
            if (selectedRole == null) {
                view!!.findViewById<AppCompatTextView>(R.id.roleTv).text = getString(R.string.select_user_role)
            } else {
                view!!.findViewById<AppCompatTextView>(R.id.roleTv).text = selectedRole?.roleName ?: ""
            }
            view!!.findViewById<AppCompatTextView>(R.id.roleTv).alpha = if (selectedRole != null) 1f else 0.5f

            view!!.findViewById<AppCompatTextView>(R.id.tvUserRole).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.spnRole).visibility = View.VISIBLE

        } else {
            // The role argument is read only in this branch, and a null role keeps the earlier
            // selection rather than clearing it.
            if (role!=null) selectedRole=role

            view!!.findViewById<AppCompatTextView>(R.id.tvUserRole).alpha= 0.5f
            view!!.findViewById<LinearLayout>(R.id.spnRole).alpha= 0.5f
            view!!.findViewById<LinearLayout>(R.id.spnRole).isEnabled= false

            view!!.findViewById<AppCompatTextView>(R.id.roleTv).alpha=0.5f
            view!!.findViewById<AppCompatTextView>(R.id.roleTv).text = selectedRole?.roleName ?: ""

            // Both branches leave the role row visible; only its enabled state and opacity differ.
            view!!.findViewById<AppCompatTextView>(R.id.tvUserRole).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.spnRole).visibility = View.VISIBLE
        }
    }

}
