package recordsync;

import android.content.Context;
import app.couch.CouchRepository;
import app.form.UploadUIControlFilesUseCase;
import app.main.LoadAllAppList;
import app.main.MainDataLoader;
import app.main.SaveAppSelectionUseCase;
import app.main.SwitchAppUseCase;
import app.paging.search.PagedSearchRepository;
import app.repository.FileRepository;
import app.search.FieldFilterQueryBuilder;
import app.search.IdentifierFieldQuery;
import app.search.ProcessSearchQuery;
import app.search.SearchQueryResolver;
import app.sync.SyncManager;
import app.upload2.UploadVideo;
import javax.inject.Provider;
import repositories.SearchRepository;

/**
 * One provider class for the bindings built from three dependencies; get() switches on the id
 * the component passes.
 */
public final class TernaryFactory implements uo.a_2 {
    public final Provider<?> first;

    public final Provider<?> second;

    public final Provider<?> third;

    public final int id;

    public TernaryFactory(Provider first, Provider second, Provider third, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new SwitchAppUseCase((LoadAllAppList) first.get(), (SaveAppSelectionUseCase) second.get(),
                        (MainDataLoader) third.get());
            case 5:
                // save attachments: uploads the files of the form's UI controls
                return new UploadUIControlFilesUseCase((FileRepository) first.get(), (UploadVideo) second.get(),
                        (Context) third.get());
            case 7:
                return new ProcessSearchQuery((SearchQueryResolver) first.get(), (FieldFilterQueryBuilder) second.get(),
                        (IdentifierFieldQuery) third.get());
            case 10:
                // local data source: the paged search over the remote and local (couch) repositories
                return new PagedSearchRepository((SearchRepository) first.get(), (CouchRepository) second.get(),
                        (SyncManager) third.get());
            default:
                throw new AssertionError(id);
        }
    }
}
