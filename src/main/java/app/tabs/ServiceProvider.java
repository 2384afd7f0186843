/*
 * One factory class that builds one of six view models, chosen by the kind code given at
 * construction. The constructor stores the single source provider in every case. get resolves that
 * provider and casts the result to the type that kind expects, so the source must supply a
 * LoadCachedAppList, a Context, a RepositoryFiles, a SyncManager or an UpdatePictureUseCase to
 * match. Otherwise the cast throws.
 */
package app.tabs;

import android.content.Context;

import app.details.RepositoryFiles;
import javax.inject.Provider;
import app.main.LoadCachedAppList;
import app.update.viewmodel.UpdatePictureViewModel;
import app.recording.viewmodel.RecordAudioViewModel;
import app.recordvideo.RecordVideoViewModel;
import app.repository.viewmodel.CloudFilePickerViewModel;
import app.sync.SyncManager;
import app.update.UpdatePictureUseCase;
import app.viewmodel.SyncViewModel;

public final class ServiceProvider implements uo.a_2 {
    public final int kind;
    public final Provider source;

    public ServiceProvider(Provider provider, int i) {
        this.kind = i;
        // Every branch assigns the same provider, so the kind affects only which view model get
        // builds.
        switch (i) {
            case 1:
                this.source = provider;
                return;
            case 2:
                this.source = provider;
                return;
            case 3:
                this.source = provider;
                return;
            case 4:
                this.source = provider;
                return;
            case 5:
                this.source = provider;
                return;
            default:
                this.source = provider;
                return;
        }
    }

    @Override // inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                return new TabViewModel((LoadCachedAppList) this.source.get());
            case 1:
                return new RecordAudioViewModel((Context) this.source.get());
            case 2:
                return new RecordVideoViewModel((Context) this.source.get());
            case 3:
                return new CloudFilePickerViewModel((RepositoryFiles) this.source.get());
            case 4:
                return new SyncViewModel((SyncManager) this.source.get());
            // Any kind outside 0 to 4 falls through to this branch and builds an
            // UpdatePictureViewModel.
            default:
                return new UpdatePictureViewModel((UpdatePictureUseCase) this.source.get());
        }
    }
}
