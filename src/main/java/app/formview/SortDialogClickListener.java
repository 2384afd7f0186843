/*
 * Handles the sorting criteria dialog's buttons. Kind 0 dismisses the dialog. Any other kind reads
 * the chosen field and sort direction and stores them as a SortDefinition on the view model. It
 * then passes a SortingCriteriaUpdate with the view model's scope to a further call and dismisses.
 * If no field is chosen, a toast is shown and the dialog stays open.
 */
package app.formview;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.caltedor.android.R;
import com.caltedor.android.model.SortingType;
import com.caltedor.android.model.formview.SortDefinition;

import java.util.ArrayList;
import java.util.Objects;

import app.form.FieldUtils;
import app.formview3.FieldViewData;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Click handling for the sorting criteria dialog.
 */
public final class SortDialogClickListener implements View.OnClickListener {
    public final SortingCriteriaDialogFragment fragment;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                SortingCriteriaDialogFragment fragment = this.fragment;
                int INDEX = SortingCriteriaDialogFragment.INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            default: {
                SortingCriteriaDialogFragment fragment = this.fragment;
                int INDEX = SortingCriteriaDialogFragment.INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view2 = fragment.getView();
                View view3 = view2 == null ? null : view2.findViewById(R.id.fieldSpinner);
                // The spinner's positions include a leading no-field entry, so a field's position
                // is one more than its index in the view model list.
                int selectedItemPosition = ((Spinner) view3).getSelectedItemPosition();

                //the first spinner entry selects no field
                if (selectedItemPosition == 0) {
                    Toast.makeText(fragment.requireContext(), R.string.warning_add_sorting_criteria, Toast.LENGTH_SHORT).show();
                } else {
                    Object obj = fragment.getViewModel().getRolesList().getValue();
                    Intrinsics.checkNotNull(obj);
                    // Example: position 3 reads element 2. The value of getRolesList must be
                    // non-null, or checkNotNull throws, and it must hold FieldViewData in the
                    // spinner's order.
                    FieldViewData fieldViewData = (FieldViewData) ((ArrayList) obj).get(selectedItemPosition - 1);

                    String selectedFieldID = FieldUtils.normalizeFieldName(fieldViewData.getUiField());

                    View view4 = fragment.getView();
                    View view5 = view4 == null ? null : view4.findViewById(R.id.sortingTypeGroup);
                    int checkedRadioButtonId = ((RadioGroup) view5).getCheckedRadioButtonId();

                    SortingType sortingType;
                    // If neither radio button is checked, getCheckedRadioButtonId returns -1 and
                    // ascending is used.
                    if (checkedRadioButtonId == R.id.ascendingRadioButton) {
                        sortingType = SortingType.Asc.INSTANCE;
                    } else if (checkedRadioButtonId == R.id.descendingRadioButton) {
                        sortingType = SortingType.Desc.INSTANCE;
                    } else {
                        sortingType = SortingType.Asc.INSTANCE;
                    }

                    //store the sort definition and apply it
                    FormViewModifierViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(selectedFieldID, "selectedFieldID");
                    Intrinsics.checkNotNullParameter(sortingType, "sortingType");
                    // The definition is set on the view model before the SortingCriteriaUpdate is
                    // created with that same view model.
                    viewModel.setSortDefinition(new SortDefinition(selectedFieldID, sortingType));
                    kotlinx.coroutines.a_2.i(viewModel.getScope(), null, 0, new SortingCriteriaUpdate(viewModel, null), 3, null);
                    fragment.dismiss();
                }
                return;
            }
        }
    }

    public SortDialogClickListener(SortingCriteriaDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
