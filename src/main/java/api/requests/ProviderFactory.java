/*
 * Builds one of nine objects chosen by an integer id, resolving its two constructor arguments from
 * the two wrapped providers on each get() call. The id and both providers are fixed at
 * construction, so one instance always produces the same kind of object. Every get() returns a new
 * instance built from fresh provider results. Callers must pair each id with providers whose
 * results match the casts in get(), or a ClassCastException is thrown.
 */
package api.requests;

import app.database.UserAppDao;
import app.details.DocumentDetailsFabOptionsUseCase;
import app.details.GetDocumentsUseCase;
import app.details.GetPhotoDetailsFabOptions;
import app.details.GetPhotos;
import app.details.viewmodel.DocumentTabViewModel;
import app.details.viewmodel.PhotoTabViewModel;
import app.di.factory.GetLanguageViewDataList;
import app.di.factory.LanguageSettingsUseCase;
import app.domain.user.CreateClient;
import app.language.LanguageSelectionViewModel;
import app.login.coroutine.CreateClientViewModel;
import app.selsario.SelsaRioSelectionViewModel;
import app.routing.repository.UserRoutingDetailsRepo;
import settings.style.StyleSettingsViewModel;
import app.settings2.RemoveUserPreferenceWorks;
import app.settings2.SaveUserPreferenceWorks;
import app.upload.FilePropertyPreviewViewModel;
import app.upload2.GetCloudFileFromPropertyList;
import app.upload2.GetFilePropertyViewList;
import javax.inject.Provider;
import marketplace.GetAllPagedTemplatesByUser;
import marketplace.GetAllTemplatesBySeller;
import marketplace.viewmodel.AppMarketPlaceViewModel;

// Builds the instance selected by id from the two wrapped providers.
public final class ProviderFactory implements Provider {

    /**
     * Selects the branch in get(): 0 through 7 each name one class, and every other value falls to
     * the default branch.
     */
    public final int id;

    /**
     * Stores the id and both providers unchanged; which provider supplies which argument for a
     * given id is decided only by the casts in get().
     */
    public ProviderFactory(Provider firstProvider, Provider secondProvider, int id) {
        this.id = id;

        // Every branch, default included, assigns both final fields in the same way, so the id has
        // no effect here; each path must assign both fields for the final fields to be definitely
        // assigned.
        switch (id) {
            case 1 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 2 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 3 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 4 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 5 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 6 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 7 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            case 8 :
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
            default:
                this.firstProvider = firstProvider;
                this.secondProvider = secondProvider;
                return;
        }
    }

    @Override
    public Object get() {

        switch (id) {
            case 0:
                // Id 0 builds the URL provider from the routing repo and the app DAO.
                return new UrlProviderImpl((UserRoutingDetailsRepo) firstProvider.get(), (UserAppDao) secondProvider.get());
            case 1:
                // Here the second provider feeds the first constructor argument, the reverse of
                // ids 0 and 3 to 7; id 2 and the default branch use the same reversed order.
                return new DocumentTabViewModel((GetDocumentsUseCase) secondProvider.get(), (DocumentDetailsFabOptionsUseCase) firstProvider.get());
            case 2:
                return new PhotoTabViewModel((GetPhotos) secondProvider.get(), (GetPhotoDetailsFabOptions) firstProvider.get());
            case 3:
                return new CreateClientViewModel((CreateClient) firstProvider.get(), (UserRoutingDetailsRepo) secondProvider.get());
            case 4:
                return new AppMarketPlaceViewModel((GetAllPagedTemplatesByUser) firstProvider.get(), (GetAllTemplatesBySeller) secondProvider.get());
            case 5:
                return new LanguageSelectionViewModel((GetLanguageViewDataList) firstProvider.get(), (LanguageSettingsUseCase) secondProvider.get());
            case 6:
                return new SelsaRioSelectionViewModel((RemoveUserPreferenceWorks) firstProvider.get(), (SaveUserPreferenceWorks) secondProvider.get());
            case 7:
                return new StyleSettingsViewModel((SaveUserPreferenceWorks) firstProvider.get(), (RemoveUserPreferenceWorks) secondProvider.get());
            default:
                // Any id other than 0 through 7, such as 8 or -1, builds this view model.
                return new FilePropertyPreviewViewModel((GetFilePropertyViewList) secondProvider.get(), (GetCloudFileFromPropertyList) firstProvider.get());
        }
    }

    /**
     * Called once per get(); for ids 0 and 3 to 7 it fills the first constructor argument.
     */
    public final Provider firstProvider;

    /**
     * Also called once per get(); for ids 1, 2 and the default branch it fills the first
     * constructor argument.
     */
    public final Provider secondProvider;

}
