/*
 * Click listener for the file property preview fragment. Kinds 0 and 1 both act as back navigation
 * through the host activity. Any other kind saves the adapter's current property list by launching
 * FilePropertySaveCoroutine on the view model's scope. That list is the one FilePropertyObserver
 * refills, so the save uses whatever the observer last loaded.
 */
package fileproperty;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.caltedor.android.model.FileProperty;

import java.util.ArrayList;

import app.upload.FilePropertyPreviewViewModel;
import app.upload.FilePropertySaveCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final FilePropertyPreviewFragment owner;

    public FragmentClickListener(FilePropertyPreviewFragment filePropertyPreviewFragment, int i) {
        this.kind = i;
        this.owner = filePropertyPreviewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Fragment filePropertyPreviewFragment = this.owner;
                int i = FilePropertyPreviewFragment.DEFAULT_VALUE;
                // requireActivity throws if the fragment is no longer attached, so a click that
                // arrives after detach would fail here.
                filePropertyPreviewFragment.requireActivity().onBackPressed();
                return;
            case 1:
                Fragment filePropertyPreviewFragment2 = this.owner;
                int i2 = FilePropertyPreviewFragment.DEFAULT_VALUE;
                filePropertyPreviewFragment2.requireActivity().onBackPressed();
                return;
            default:
                FilePropertyPreviewFragment filePropertyPreviewFragment3 = this.owner;
                int i3 = FilePropertyPreviewFragment.DEFAULT_VALUE;
                FilePropertyPreviewViewModel viewModel = filePropertyPreviewFragment3.getViewModel();
                // The adapter's list object itself is passed to the coroutine, not a snapshot.
                // Changes made to it before the save runs are included.
                ArrayList<FileProperty> list = filePropertyPreviewFragment3.getAdapter().getPropertyList();
                BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FilePropertySaveCoroutine(viewModel, list).execute(continuation));
                return;
        }
    }
}
