package fileproperty;

import androidx.lifecycle.Observer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

import app.upload.FilePropertyListLoader;
import app.upload.FilePropertyPreviewViewModel;
import urlsettings.UrlSettingsAdapter;
import urlsettings.UrlSettingsListFragment;

/**
 * Each constructor fixes kind from the target's type, so the cast in a() always matches the stored
 * target.
 */
public final class FilePropertyObserver implements Observer {
    public final int kind;
    public final Object target;

    public FilePropertyObserver(FilePropertyPreviewFragment filePropertyPreviewFragment) {
        this.kind = 0;
        this.target = filePropertyPreviewFragment;
    }

    public FilePropertyObserver(FilePropertyPreviewViewModel filePropertyPreviewViewModel) {
        this.kind = 1;
        this.target = filePropertyPreviewViewModel;
    }

    public FilePropertyObserver(UrlSettingsListFragment urlSettingsListFragment) {
        this.kind = 2;
        this.target = urlSettingsListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                FilePropertyPreviewFragment filePropertyPreviewFragment = (FilePropertyPreviewFragment) this.target;
                ArrayList list = (ArrayList) obj;
                int i = FilePropertyPreviewFragment.DEFAULT_VALUE;
                PropertyAdapter adapter = filePropertyPreviewFragment.getAdapter();
                // The contents are replaced in place, so the adapter keeps the same list instance.
                // ArrayList.addAll rejects null, so this branch needs a non-null value.
                adapter.getPropertyList().clear();
                adapter.getPropertyList().addAll(list);
                adapter.notifyDataSetChanged();
                return;
            case 1:
                FilePropertyPreviewViewModel filePropertyPreviewViewModel = (FilePropertyPreviewViewModel) this.target;
                // Null values are ignored. Only a non-null value starts the loader coroutine.
                if (obj != null) {
                    BuildersKt.launch(filePropertyPreviewViewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> new FilePropertyListLoader(filePropertyPreviewViewModel, obj).execute(continuation));
                }
                return;
            default:
                UrlSettingsListFragment urlSettingsListFragment = (UrlSettingsListFragment) this.target;
                ArrayList list2 = (ArrayList) obj;
                int i2 = UrlSettingsListFragment.defaultFlag;
                UrlSettingsAdapter adapter2 = urlSettingsListFragment.getAdapter();
                // The list is handed to the differ instead of being copied into the adapter.
                adapter2.differ.submitList(list2);
                return;
        }
    }
}
