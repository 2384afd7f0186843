/*
 * Routes clicks from the repository viewer's controls to the activity, choosing one of four
 * actions by the kind fixed at construction. Each branch first checks the stored activity for
 * null. It then goes back through navigation, toggles the add panel, reloads files through the
 * view model, or opens the file category dialog built from the view model's current filter.
 */
package app.cloud.callback;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.filepicker.FileCategoryDialog;

import com.caltedor.android.R;
import com.caltedor.android.view.repository.RepositoryViewerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.Intrinsics;

// Click handler for the buttons of RepositoryViewerActivity; kind selects the action
public final class RepositoryClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 toggles the add panel, 2 reloads all files, and any other value opens the
     * category dialog.
     */
    public final int kind;
    public final RepositoryViewerActivity activity;

    public RepositoryClickListener(RepositoryViewerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RepositoryViewerActivity activity;
        switch (this.kind){
            case 0: {
                activity = this.activity;
                // Fails fast with an exception if the activity reference is null instead of
                // dispatching on it.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the dispatcher so any enabled back callbacks run before the default
                // back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // When the panel is already visible the click goes to the activity's
                // showAddOptions. Otherwise the panel is opened here, with a cancel icon on the
                // button and a fade from half to full opacity.
                if (((FrameLayout) activity.findViewById(R.id.addContainer)).getVisibility() == View.VISIBLE) {
                    activity.showAddOptions();
                } else {
                    ((FloatingActionButton) activity.findViewById(R.id.addRepo)).setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_cancel, activity.getTheme()));
                    ((FrameLayout) activity.findViewById(R.id.addContainer)).setVisibility(View.VISIBLE);
                    ((FrameLayout) activity.findViewById(R.id.addContainer)).startAnimation(new AlphaAnimation(0.5F, 1.0F));
                    // The list inside the panel is refreshed each time it opens; a list without an
                    // adapter is skipped.
                    RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(R.id.addList)).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 2: {
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().loadAllFiles();
                break;
            }
            default: {
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog receives the current filter's category and record-files flag as
                // arguments under the keys FileCategory and IsRecordFiles.
                int value = activity.getViewModel().getFilter().getCategory();
                boolean recordFiles = activity.getViewModel().getFilter().isRecordFiles();
                FileCategoryDialog dialog = new FileCategoryDialog();
                Bundle args = new Bundle();
                args.putInt("FileCategory", value);
                args.putBoolean("IsRecordFiles", recordFiles);
                dialog.setArguments(args);
                dialog.setCancelable(true);
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The dialog is added without a container view under the tag BaseActivity; commit
                // schedules the addition rather than running it immediately.
                transaction.add(dialog, "BaseActivity");
                transaction.commit();
                break;
            }
        }
    }
}
