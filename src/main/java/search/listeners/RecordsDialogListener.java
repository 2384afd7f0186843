/*
 * Responds to a dialog button by switching the fragment's statusView to a loading message, then
 * constructing a DeleteRecordCoroutine for one record. The record id comes from the captured
 * record map, and forceReload and pageIndex pass through unchanged. The coroutine object is given
 * to a_2.i together with the view model's scope, and onClick returns without waiting on it.
 */
package search.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.caltedor.android.R;
import com.caltedor.android.custom.CompositeAnimationView;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;

import app.ui.util.AppExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;

import search.viewmodel.DeleteRecordCoroutine;
import search.viewmodel.SearchEntityViewModel;

/**
 * All four fields are captured at construction; the dialog and which arguments of onClick are not
 * read.
 */
public final class RecordsDialogListener implements DialogInterface.OnClickListener {
    public final EntitySearchFragment fragment;
    public final HashMap entityRecordsMap;
    public final boolean forceReload;
    public final int pageIndex;

    public RecordsDialogListener(EntitySearchFragment entitySearchFragment, HashMap hashMap, boolean forceReload, int pageIndex) {
        this.fragment = entitySearchFragment;
        this.entityRecordsMap = hashMap;
        this.forceReload = forceReload;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        EntitySearchFragment fragment = this.fragment;
        HashMap entityRecordsMap = this.entityRecordsMap;
        boolean forceReload = this.forceReload;
        int pageIndex = this.pageIndex;
        EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(entityRecordsMap, "$entityRecordsMap");
        View view = fragment.getView();
        // With no fragment view the lookup yields null, and the check below throws before any
        // state changes.
        CompositeAnimationView compositeView = (CompositeAnimationView) (view == null ? null : view.findViewById(R.id.statusView));
        Intrinsics.checkNotNullExpressionValue(compositeView, "statusView");
        String string = fragment.getString(R.string.str_loading_please_wait);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_loading_please_wait)");
        int defaultState = CompositeAnimationView.DEFAULT_STATE;
        // The loading state is shown before viewModel is checked, so an unset viewModel throws
        // with the status view already showing the message.
        compositeView.showState(0, string, null, null);
        SearchEntityViewModel searchEntityViewModel = fragment.viewModel;
        if (searchEntityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        String recordId = AppExtensionsKt.getRecordId(entityRecordsMap);
        // A map without a record id yields null, which is replaced by an empty string so the
        // constructor always gets a non-null id.
        String safeRecordId = recordId == null ? "" : recordId;
        kotlinx.coroutines.a_2.i(searchEntityViewModel.getScope(), null, 0, new DeleteRecordCoroutine(searchEntityViewModel, safeRecordId, forceReload, pageIndex, null), 3, null);
    }
}
