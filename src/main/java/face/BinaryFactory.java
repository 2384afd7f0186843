/*
 * Builds one of the component's objects that take two constructor arguments, chosen by a type
 * number fixed at construction. get() asks firstProvider and then secondProvider for the
 * arguments, casts them to the classes the chosen constructor takes, and returns the result. The
 * same class thus serves many bindings, each instance wired with its own providers and number.
 */
package face;

import api.CalteDorService;
import api.ThumbnailApi;
import api.requests.UrlProvider;
import app.face.FaceIdentify;
import app.face.FaceRegister;
import app.face.FaceUpdate;
import app.form.CheckCheckOutParamData;
import app.form.CheckOutUseCase;
import app.main.GetFullMenuList;
import app.main.GetMenuGridListViewData;
import app.main.GetSearchMenuList;
import app.main.LoadCachedAppList;
import app.main.MenuTreeLoader;
import app.repository.BiometricRepo;
import app.repository.FileRepository;
import app.repository.RecordRepo;
import app.search.ProcessCountFilterQuery;
import app.search.count.GetSearchCountForCalenderView;
import app.search.count.GetSearchCountForKanbanView;
import app.search.count.SearchCounts;
import app.sync.SyncManager;
import app.thumbnail.ThumbnailRepoImpl;
import app.upload2.UploadCloudFile;
import fingerprint.FingerPrintIdentifier;
import fingerprint.FingerprintRegister;
import fingerprint.FingerprintUpdate;
import repositories.SearchRepository;

/**
 * Provider of the component's two-dependency bindings; the type number picks the class get()
 * builds, and the two providers give its constructor arguments in order.
 */
public final class BinaryFactory implements uo.a_2 {
    /**
     * 0-5 face and fingerprint use cases, 12-13 menus, 18 check-in, 19-20 search counts, 24 file
     * upload, 28-29 search and thumbnail repositories; any other number fails in get().
     */
    public final int type;
    /**
     * Raw providers: nothing checks their instances' types until get() casts them.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;

    /**
     * The number is not checked here; an unknown one fails only when get() is called.
     */
    public BinaryFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Builds a new instance on each call unless the providers cache; a provider wired in the wrong
     * slot fails here with ClassCastException.
     */
    @Override // uo.a_2
    public Object get() {
        // Numbers are not contiguous: 6-11, 14-17, 21-23, 25-27 and anything below 0 or above 29
        // fall to default.
        switch (this.type) {
            case 0:
                // Java evaluates arguments left to right, so in every case firstProvider.get()
                // runs before secondProvider.get(). Cases 0 to 5 take the same pair, a
                // SearchRepository and a BiometricRepo.
                return new FaceIdentify((SearchRepository) this.firstProvider.get(), (BiometricRepo) this.secondProvider.get());
            case 1:
                return new FaceRegister((SearchRepository) this.firstProvider.get(), (BiometricRepo) this.secondProvider.get());
            case 2:
                return new FaceUpdate((SearchRepository) this.firstProvider.get(), (BiometricRepo) this.secondProvider.get());
            case 3:
                return new FingerPrintIdentifier((SearchRepository) this.firstProvider.get(), (BiometricRepo) this.secondProvider.get());
            case 4:
                return new FingerprintRegister((SearchRepository) this.firstProvider.get(), (BiometricRepo) this.secondProvider.get());
            case 5:
                return new FingerprintUpdate((SearchRepository) this.firstProvider.get(), (BiometricRepo) this.secondProvider.get());
            case 12:
                // Cases 12 and 13 both need GetSearchMenuList, in the second slot for 12 and the
                // first for 13.
                return new GetMenuGridListViewData((LoadCachedAppList) this.firstProvider.get(), (GetSearchMenuList) this.secondProvider.get());
            case 13:
                return new MenuTreeLoader((GetSearchMenuList) this.firstProvider.get(), (GetFullMenuList) this.secondProvider.get());
            case 18:
                // The check-in provider: the check-out use case built on the record repository.
                return new CheckOutUseCase((RecordRepo) this.firstProvider.get(), (CheckCheckOutParamData) this.secondProvider.get());
            case 19:
                // Calendar and Kanban counts take the same SearchCounts and
                // ProcessCountFilterQuery pair.
                return new GetSearchCountForCalenderView((SearchCounts) this.firstProvider.get(), (ProcessCountFilterQuery) this.secondProvider.get());
            case 20:
                return new GetSearchCountForKanbanView((SearchCounts) this.firstProvider.get(), (ProcessCountFilterQuery) this.secondProvider.get());
            case 24:
                return new UploadCloudFile((FileRepository) this.firstProvider.get(), (SyncManager) this.secondProvider.get());
            case 28:
                // Type 28 builds the SearchRepository that cases 0 to 5 take first; 28 and 29 both
                // take a UrlProvider second.
                return new SearchRepository((CalteDorService) this.firstProvider.get(), (UrlProvider) this.secondProvider.get());
            case 29:
                return new ThumbnailRepoImpl((ThumbnailApi) this.firstProvider.get(), (UrlProvider) this.secondProvider.get());
            default:
                // Type 6, for instance, fails with "No binding of type 6".
                throw new IllegalArgumentException("No binding of type " + this.type);
        }
    }
}
