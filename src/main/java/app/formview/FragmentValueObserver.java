/*
 * Reacts to values from the form edit screen, with kind choosing the handling. Kind 0 passes the
 * new list, inside an OnViewCreatedContinuation, to a call together with the fragment's lifecycle
 * scope. Kind 1 hides the back button when the value is true. Kind 2 reports an edit title built
 * from a form view, and any other kind reports a copy title built from a form view title. Both
 * titles go to the fragment's StringCallback, and nothing is sent when the value or the callback
 * is null.
 */
package app.formview;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.custom.customviews.BackNextButtonGroup;
import com.caltedor.android.model.formview.FormView;
import com.caltedor.android.model.formview.FormViewTitle;
import com.caltedor.android.model.formview.FormViewTitleKt;

import java.util.ArrayList;

import app.base.StringCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

/**
 * Observes the form edit screen's values.
 */
public final class FragmentValueObserver implements Observer {
    public final FormEditFragment fragment;
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        View view = null;
        StringCallback callback = null;

        switch (kind) {
            case 0: {
                FormEditFragment formEditFragment = fragment;
                ArrayList arrayList = (ArrayList) obj;
                int i2 = FormEditFragment.defaultCode;
                Intrinsics.checkNotNullParameter(formEditFragment, "this$0");
                // The list is not read here. It only travels inside the OnViewCreatedContinuation
                // passed with the fragment's lifecycle scope.
                kotlinx.coroutines.a_2.i(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(formEditFragment), null, 0, new OnViewCreatedContinuation(formEditFragment, arrayList, null), 3, null);
                return;
            }
            case 1: {
                Fragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = FormEditFragment.defaultCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true hides the button. False leaves its visibility unchanged, so once
                // hidden it is not shown again by this observer.
                if (bool) {
                    View view2 = fragment.getView();
                    if (view2 != null) {
                        view = view2.findViewById(R.id.backNextButtonGroup);
                    }
                    ((AppCompatButton) ((BackNextButtonGroup) view).findViewById(R.id.tvBack)).setVisibility(8);
                    return;
                }
                return;
            }
            case 2: {
                FormEditFragment formEditFragment = fragment;
                FormView formView = (FormView) obj;
                int i2 = FormEditFragment.defaultCode;
                Intrinsics.checkNotNullParameter(formEditFragment, "this$0");
                // A null form view, or a fragment with no callbacks, produces no title.
                if (formView != null) {
                    StringCallback callback2 = formEditFragment.getCallbacks();
                    if (callback2 != null) {
                        FormViewTitle title = formView.getTitle();
                        Context context = formEditFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // The localized title is inserted into the edit_name string resource.
                        String string = formEditFragment.getString(R.string.edit_name, FormViewTitleKt.getLocalizedTitle(title, context));
                        Intrinsics.checkNotNullExpressionValue(string, "getString(\n                        R.string.edit_name,\n                        it.title.getLocalizedTitle(requireContext())\n                    )");
                        callback2.accept(string);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                FormEditFragment formEditFragment = fragment;
                FormViewTitle formViewTitle = (FormViewTitle) obj;
                int i2 = FormEditFragment.defaultCode;
                Intrinsics.checkNotNullParameter(formEditFragment, "this$0");
                if (formViewTitle != null) {
                    StringCallback callback3 = formEditFragment.getCallbacks();
                    if (callback3 != null) {
                        callback = callback3;
                    }
                    if (callback != null) {
                        Context context = formEditFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        // Same steps as kind 2, but it uses the copy_name resource and takes a
                        // bare FormViewTitle as input.
                        String string2 = formEditFragment.getString(R.string.copy_name, FormViewTitleKt.getLocalizedTitle(formViewTitle, context));
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(\n                        R.string.copy_name,\n                        it.getLocalizedTitle(requireContext())\n                    )");
                        callback.accept(string2);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    public FragmentValueObserver(FormEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
