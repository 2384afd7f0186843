/*
 * Builds either of two bindings from eight dependency providers, chosen by an integer id. Each
 * get() reads all eight providers, casts each value to the parameter type at that position and
 * returns a new object. A slot means a different type per id: p2 is a SyncManager for id 0 but a
 * GetSelectedLanguage for id 2. Any other id throws an AssertionError that holds it.
 */
package records;

import android.content.Context;
import app.couch.CouchRepository;
import app.database.UserAppDao;
import app.details.LoadFormUseCase;
import app.di.factory.GetSelectedLanguage;
import app.form.SaveRecord;
import app.main.LoadAllAppList;
import app.main.SaveAppSelectionUseCase;
import app.repository.FileRepository;
import app.repository.RecordRepo;
import app.settings.SettingsViewModel;
import app.settings2.RemoveUserPreferenceWorks;
import app.settings2.SaveUserPreferenceWorks;
import app.sync.SyncManager;
import app.upload2.UploadVideo;
import javax.inject.Provider;
import marketplace.GetLatestTemplateVersion;
import marketplace.UpdateTemplateApp;

/**
 * One provider class for the two bindings built from eight dependencies: id 0 the record save
 * use case, id 2 the settings view model.
 */
public final class EightArgumentFactory implements uo.a_2 {
    /**
     * These are positional slots, and only p1 has the same type, Context, in both cases.
     */
    public final Provider<?> p1;
    public final Provider<?> p2;
    public final Provider<?> p3;
    public final Provider<?> p4;
    public final Provider<?> p5;
    public final Provider<?> p6;
    public final Provider<?> p7;
    public final Provider<?> p8;

    /**
     * Fixed at construction; only 0 and 2 have a case.
     */
    public final int id;

    public EightArgumentFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6,
            Provider p7, Provider p8, int id) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.p8 = p8;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                // The providers are read in slot order, p1 to p8, so their get() calls run in that
                // order before the constructor.
                return new SaveRecord((Context) p1.get(), (SyncManager) p2.get(), (RecordRepo) p3.get(),
                        (CouchRepository) p4.get(), (FileRepository) p5.get(), (UploadVideo) p6.get(),
                        (LoadFormUseCase) p7.get(), (UserAppDao) p8.get());
            case 2:
                return new SettingsViewModel((Context) p1.get(), (GetSelectedLanguage) p2.get(),
                        (SaveUserPreferenceWorks) p3.get(), (RemoveUserPreferenceWorks) p4.get(),
                        (GetLatestTemplateVersion) p5.get(), (UpdateTemplateApp) p6.get(), (LoadAllAppList) p7.get(),
                        (SaveAppSelectionUseCase) p8.get());
            default:
                throw new AssertionError(id);
        }
    }
}
