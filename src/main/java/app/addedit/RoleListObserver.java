/*
 * Reacts to a new list of roles for AddUserFragment by choosing the fragment's selectedRole and
 * writing its label into the roleTv text view. Variant 0 acts only when the view model's current
 * entity args are in edit mode: it matches the role id of the user record being edited, or else of
 * the default user when hasExistingUser is set, and keeps the earlier selection when nothing
 * matches. Any other variant acts only in add mode: a single role is picked automatically, several
 * leave the choice open, and an empty list ends the activity. When the entity args hold no value,
 * neither variant does anything.
 */
package app.addedit;

import telsania.TelsaNiaViewModel;
import telsania.EntityDataConfig;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.model.DefaultUserEntity;
import com.caltedor.android.model.Role;
import com.caltedor.android.model.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RoleListObserver implements Observer {
    /**
     * 0 for the edit-mode observer; any other value gives the add-mode observer.
     */
    public final int variant;
    public final AddUserFragment fragment;

    public RoleListObserver(AddUserFragment addUserFragment, int variant) {
        this.variant = variant;
        this.fragment = addUserFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object roles) {
        Role roleById;
        AppCompatTextView appCompatTextView;
        String roleName;
        String roleText;
        switch (this.variant) {
            case 0: {
                AddUserFragment addUserFragment = this.fragment;
                List<Role> allRoles = (List) roles;
                Intrinsics.checkNotNullParameter(addUserFragment, "this$0");
                TelsaNiaViewModel viewModel = addUserFragment.viewModel;
                if (viewModel == null) {
                    // Throws when the fragment's viewModel was never assigned; the field is read
                    // again before each later use, so the same check repeats.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                EntityDataConfig value = viewModel.getCurrentEntityArgs().getValue();
                if (value != null && value.isEdit()) {
                    viewModel = addUserFragment.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // A loaded user record takes priority; hasExistingUser is only consulted when
                    // no record is present.
                    if (viewModel.userRecord != null) {
                        Intrinsics.checkNotNullExpressionValue(allRoles, "allRoles");
                        viewModel = addUserFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        User userRecord = viewModel.userRecord;
                        roleById = addUserFragment.findRoleById(allRoles, userRecord == null ? null : userRecord.getRoleId());
                        // A null result, from a null role id or from no role in the list having
                        // that id, leaves selectedRole unchanged rather than clearing it.
                        if (roleById != null) {
                            addUserFragment.selectedRole = roleById;
                        }
                    } else if (addUserFragment.hasExistingUser) {
                        Intrinsics.checkNotNullExpressionValue(allRoles, "allRoles");
                        viewModel = addUserFragment.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        DefaultUserEntity defaultUser = viewModel.defaultUser;
                        roleById = addUserFragment.findRoleById(allRoles, defaultUser == null ? null : defaultUser.roleId);
                        if (roleById != null) {
                            addUserFragment.selectedRole = roleById;
                        }
                    }
                    View root = addUserFragment.getView();
                    appCompatTextView = (AppCompatTextView) (root == null ? null : root.findViewById(R.id.roleTv));
                    Role role = addUserFragment.selectedRole;
                    if (role != null) {
                        // A selected role without a name shows an empty label; the
                        // select_user_role prompt appears only when no role is selected at all.
                        roleText = (roleName = role.getRoleName()) == null ? "" : roleName;
                        appCompatTextView.setText(roleText);
                        return;
                    }
                    roleText = addUserFragment.getString(R.string.select_user_role);
                    appCompatTextView.setText(roleText);
                    return;
                }
                return;
            }
            default: {
                AddUserFragment addUserFragment = this.fragment;
                List<Role> allRoles = (List) roles;
                Intrinsics.checkNotNullParameter(addUserFragment, "this$0");
                TelsaNiaViewModel viewModel = addUserFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                EntityDataConfig value = viewModel.getCurrentEntityArgs().getValue();
                if (value != null && !value.isEdit()) {
                    // True when the list is non-null and has at least one entry, since XOR with
                    // true negates the empty check.
                    if ((allRoles == null || allRoles.isEmpty()) ^ true) {
                        // Example: a list holding one role selects it and shows its name; a list
                        // of three clears selectedRole and shows the prompt so the user picks one.
                        if (allRoles.size() == 1) {
                            addUserFragment.selectedRole = allRoles.get(0);
                            View root = addUserFragment.getView();
                            appCompatTextView = (AppCompatTextView) (root == null ? null : root.findViewById(R.id.roleTv));
                            Role role = addUserFragment.selectedRole;
                            roleText = (role == null || (roleName = role.getRoleName()) == null) ? "" : roleName;
                            appCompatTextView.setText(roleText);
                            return;
                        }
                        addUserFragment.selectedRole = null;
                        View root = addUserFragment.getView();
                        appCompatTextView = (AppCompatTextView) (root != null ? root.findViewById(R.id.roleTv) : null);
                        roleText = addUserFragment.getString(R.string.select_user_role);
                        appCompatTextView.setText(roleText);
                        return;
                    }
                    // With a null or empty list there is no role to assign: a short toast
                    // (duration 0 is Toast.LENGTH_SHORT) is shown and the host activity is
                    // finished.
                    Toast.makeText(addUserFragment.getContext(), addUserFragment.getString(R.string.no_role_found), 0).show();
                    addUserFragment.requireActivity().finish();
                    return;
                }
                return;
            }
        }
    }
}
