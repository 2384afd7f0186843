/*
 * Keeps the save form view dialog in step with its permission state, with kind choosing the
 * observed value. Kind 0 selects the spinner entry for a permission type, and kind 1 submits the
 * permission list to the selection adapter. Kind 2 shows or hides the permission list group and
 * sets its title. Kinds 3 and above set the loading indicator and the refresh button from a
 * boolean. Those last two read the view model's current permissionType, so Private and Public hide
 * their view whatever the boolean says. Branches that touch views look them up through the
 * fragment's root view, which must already exist.
 */
package app.formview;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.model.formview.FormViewPermissionType;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.scheduling.ScheduledRunnable;

/**
 * Updates the save form view dialog from its permission state.
 */
public final class PermissionViewObserver implements Observer {
    public final SaveFormViewDialogFragment fragment;
    /**
     * 0 is the type selection, 1 the list, 2 the type-dependent group, 3 the progress bar, and
     * anything else the refresh button. The observed value must match the branch's cast.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        switch (kind) {
            case 0: {
                SaveFormViewDialogFragment this$0 = fragment;
                FormViewPermissionType formViewPermissionType = (FormViewPermissionType) obj;
                int i = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null type selects the first entry. Otherwise the index is the type's position
                // in getPermissionTypeList, so the spinner must list types in that same order.
                int indexOf = formViewPermissionType == null ? 0 : FormViewPermissionType.Companion.getPermissionTypeList().indexOf(formViewPermissionType);
                View view = this$0.getView();
                ((Spinner) (view == null ? null : view.findViewById(R.id.fieldSpinner))).setSelection(indexOf, false);
                return;
            }
            case 1: {
                SaveFormViewDialogFragment this$02 = fragment;
                ArrayList arrayList = (ArrayList) obj;
                int i2 = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                FormViewSelectionAdapter formViewSelectionAdapter = this$02.permissionListAdapter;
                // Throws UninitializedPropertyAccessException until the dialog has created the
                // adapter, so the adapter must exist before this observer receives a list.
                if (formViewSelectionAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionListAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                formViewSelectionAdapter.differ.submitList(arrayList);
                if (arrayList.size() > 0) {
                    // Only non-empty lists schedule a ScheduledRunnable for the adapter, 100 ms
                    // later, on the current thread's looper.
                    new Handler().postDelayed(new ScheduledRunnable(formViewSelectionAdapter), 100L);
                    return;
                }
                return;
            }
            case 2: {
                SaveFormViewDialogFragment this$03 = fragment;
                FormViewPermissionType formViewPermissionType2 = (FormViewPermissionType) obj;
                int i3 = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullExpressionValue(formViewPermissionType2, "it");
                // The group is visible (0) only for SpecificRole or SpecificPeople. For other
                // types it is INVISIBLE (4), which still keeps its layout space.
                View view2 = this$03.getView();
                ((Group) (view2 == null ? null : view2.findViewById(R.id.permissionListGroup))).setVisibility((formViewPermissionType2 instanceof FormViewPermissionType.SpecificRole || (formViewPermissionType2 instanceof FormViewPermissionType.SpecificPeople)) ? 0 : 4);
                // The title follows the same two types and is empty for any other type.
                boolean d2 = Intrinsics.areEqual(formViewPermissionType2, FormViewPermissionType.SpecificPeople.INSTANCE);
                String r;
                if (d2) {
                    r = this$03.getString(R.string.select_users);
                    Intrinsics.checkNotNullExpressionValue(r, "{\n                getString(R.string.select_users)\n            }");
                } else if (Intrinsics.areEqual(formViewPermissionType2, FormViewPermissionType.SpecificRole.INSTANCE)) {
                    r = this$03.getString(R.string.select_roles);
                    Intrinsics.checkNotNullExpressionValue(r, "{\n                getString(R.string.select_roles)\n            }");
                } else {
                    r = "";
                }
                View view3 = this$03.getView();
                ((TextView) (view3 != null ? view3.findViewById(R.id.permissionSelectionTittleTextView) : null)).setText(r);
                return;
            }
            case 3: {
                SaveFormViewDialogFragment this$04 = fragment;
                Boolean loadingState = (Boolean) obj;
                int i4 = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // Checked against the view model's current type, not the observed value, so
                // Private or Public hides the bar even while loading.
                if (Intrinsics.areEqual(this$04.getViewModel().permissionType.getValue(), FormViewPermissionType.Private.INSTANCE) || Intrinsics.areEqual(this$04.getViewModel().permissionType.getValue(), FormViewPermissionType.Public.INSTANCE)) {
                    View view4 = this$04.getView();
                    ((ProgressBar) (view4 != null ? view4.findViewById(R.id.userLoadingView) : null)).setVisibility(4);
                    return;
                }
                View view5 = this$04.getView();
                ProgressBar progressBar = (ProgressBar) (view5 != null ? view5.findViewById(R.id.userLoadingView) : null);
                Intrinsics.checkNotNullExpressionValue(loadingState, "it");
                // Example: with SpecificPeople, a loadingState of true shows the bar (0) and false
                // sets it to 4.
                progressBar.setVisibility(loadingState.booleanValue() ? 0 : 4);
                return;
            }
            default:
                SaveFormViewDialogFragment this$05 = fragment;
                Boolean loadingState2 = (Boolean) obj;
                int i5 = SaveFormViewDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (Intrinsics.areEqual(this$05.getViewModel().permissionType.getValue(), FormViewPermissionType.Private.INSTANCE) || Intrinsics.areEqual(this$05.getViewModel().permissionType.getValue(), FormViewPermissionType.Public.INSTANCE)) {
                    View view6 = this$05.getView();
                    ((ImageView) (view6 == null ? null : view6.findViewById(R.id.refreshButton))).setVisibility(4);
                    return;
                }
                View view7 = this$05.getView();
                ImageView imageView = (ImageView) (view7 == null ? null : view7.findViewById(R.id.refreshButton));
                Intrinsics.checkNotNullExpressionValue(loadingState2, "it");
                // The refresh button follows loadingState by the same rule as the progress bar:
                // visible only while true.
                if (loadingState2.booleanValue()) {
                    z = true;
                } else {
                    z = false;
                }
                imageView.setVisibility(z ? 0 : 4);
        }
    }

    public PermissionViewObserver(SaveFormViewDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
