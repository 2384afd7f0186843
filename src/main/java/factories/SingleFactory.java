/*
 * Each get() call reads the single provider anew and wraps what it yields in the use case that
 * index selects. The cast must fit that case, so a provider of the wrong type is not caught at
 * construction. It fails with a ClassCastException only when get() is called.
 */
package factories;

import app.domain.usecase.GetAppUnreadNotificationsCount;
import app.domain.usecase.RemoveServerNotification;
import app.main.SaveAppSelectionUseCase;
import app.main.SaveClientSelection;
import app.repository.MainRepository;
import app.repository.NotificationRepo;
import app.repository.TemplateService;
import javax.inject.Provider;
import marketplace.GetLatestTemplateVersion;
import marketplace.UpdateTemplateApp;

/**
 * One-dependency factory of the app component: index picks the use case get() builds from what
 * the single provider yields; a new object on every call.
 */
public final class SingleFactory implements uo.a_2 {
    public final Provider provider;

    /** 11/12 app/client selection, 16/18 template version/update, 25/28 notifications. */
    public final int index;

    public SingleFactory(Provider provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Object get() {
        // An index outside the six cases is accepted by the constructor and fails only here.
        // Example: index 13 throws IllegalArgumentException with "No binding for index 13" on
        // every get() call.
        switch (index) {
            case 11:
                return new SaveAppSelectionUseCase((MainRepository) provider.get());
            case 12:
                return new SaveClientSelection((MainRepository) provider.get());
            case 16:
                return new GetLatestTemplateVersion((TemplateService) provider.get());
            case 18:
                return new UpdateTemplateApp((TemplateService) provider.get());
            case 25:
                return new GetAppUnreadNotificationsCount((NotificationRepo) provider.get());
            case 28:
                return new RemoveServerNotification((NotificationRepo) provider.get());
            default:
                throw new IllegalArgumentException("No binding for index " + index);
        }
    }
}
