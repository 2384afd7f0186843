/*
 * Turns each field in a new field list into a localized label, sets those labels as the
 * fieldSpinner's adapter, and selects the entry whose id matches the rule set's field name. The
 * match is written into an IntRef that the dialog passes in. Its value before this call remains
 * the selection when nothing matches. If the rule set names one of the two creation-date fields
 * and the position is still 0 after the first pass, the list is scanned again for the other name.
 */
package app.formview;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.caltedor.android.R;
import com.caltedor.android.model.FieldTitleKt;
import com.caltedor.android.model.workflow.RuleSet;

import java.util.ArrayList;

import androidx.lifecycle.Observer;
import app.formview3.FieldViewData;
import app.ui.util.AppExtensionsKt;
import app.ui.util.IdListHelper;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref.IntRef;
import android.text.TextUtils;

/**
 * Fills the filter criteria dialog's field spinner and selects the current field.
 */
public final class FieldSpinnerObserver implements Observer {
    /**
     * Null when there is no rule. In that case no field is matched, and the selection comes only
     * from positionHolder.
     */
    public final RuleSet ruleSet;
    public final FilterCriteriaDialog fragment;
    /**
     * Shared with the dialog. It receives the index of the matched field and is read back for the
     * final selection.
     */
    public final IntRef positionHolder;

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        RuleSet ruleSet = this.ruleSet;
        IntRef intRef = this.positionHolder;
        FilterCriteriaDialog this$0 = this.fragment;
        // The observed value must be an ArrayList of FieldViewData, or the cast fails.
        Iterable<FieldViewData> it = (ArrayList) obj;
        int i2 = FilterCriteriaDialog.defaultIndex;
        Intrinsics.checkNotNullParameter(intRef, "$selectedFilterFieldPosition");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "fieldList");
        // Sized to the list's count, or to 10 when the iterable is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));

        int i3 = 0;
        for (Object next : it) {
            int i4 = i3 + 1;
            // Guards against the index wrapping negative past Integer.MAX_VALUE elements.
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FieldViewData fieldViewData = (FieldViewData) next;

            //
            // If we have a rule set, select the field it refers to.
            //
            if (ruleSet != null) {
                String name = fieldViewData.getId();
                String ruleFieldName = AppExtensionsKt.getFieldName(ruleSet);
                z = Intrinsics.areEqual(name, ruleFieldName);
            } else {
                z = false;
            }
            // A later matching field overwrites an earlier one, so the last match wins.
            if (z) {
                intRef.element = i3;
            }
            Context context = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String localizedString = FieldTitleKt.getLocalizedString(fieldViewData.getTitle(), context);

            arrayList.add(localizedString);
            i3 = i4;
        }
        ArrayList aperform = IdListHelper.toIdList(arrayList);
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this$0.requireContext(), R.layout.layout_add_form_view_spinner_item, aperform);
        arrayAdapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item);
        // Requires the fragment's view to exist. With no view the spinner reference is null and
        // setAdapter throws.
        View view = this$0.getView();
        ((Spinner) (view == null ? null : view.findViewById(R.id.fieldSpinner))).setAdapter(arrayAdapter);

        //
        // Try the other name of the creation date field
        //
        if (ruleSet != null) {
            // Position 0 means either no match in the first pass or a match on the first field. In
            // both cases the alternative name is tried.
            if (intRef.element == 0) {
                String ruleFieldName2 = AppExtensionsKt.getFieldName(ruleSet);
                String str = "";
                // Example: a rule on CreateDate with fields [Title, DateCreated] leaves the
                // position at 0 after the first pass. This pass then sets it to 1.
                if (Intrinsics.areEqual(ruleFieldName2, "CreateDate")) {
                    str = "DateCreated";
                } else if (Intrinsics.areEqual(ruleFieldName2, "DateCreated")) {
                    str = "CreateDate";
                }
                // An empty str means the rule's field is neither creation-date name, so there is
                // no second pass.
                if (!TextUtils.isEmpty(str)) {
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    int i5 = 0;
                    for (Object next2 : it) {
                        int i6 = i5 + 1;
                        if (i5 < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        if (Intrinsics.areEqual(((FieldViewData) next2).getId(), str)) {
                            intRef.element = i5;
                        }
                        arrayList2.add(Unit.INSTANCE);
                        i5 = i6;
                    }
                }
            }
        }
        // Applies the index without animation. The adapter set above must already be in place so
        // the index refers to the new entries.
        View view3 = this$0.getView();
        ((Spinner) (view3 != null ? view3.findViewById(R.id.fieldSpinner) : null)).setSelection(intRef.element, false);
    }

    public FieldSpinnerObserver(RuleSet ruleSet, IntRef intRef, FilterCriteriaDialog filterCriteriaDialog) {
        this.ruleSet = ruleSet;
        this.positionHolder = intRef;
        this.fragment = filterCriteriaDialog;
    }
}
