/*
 * Builds one of two objects on each get(), picked by the id fixed at construction, pulling every
 * argument freshly from the seven providers it was given. The providers are raw, so their values
 * are cast only at build time; a provider wired to the wrong slot fails with ClassCastException
 * only when get() runs. Any id other than 1 or 3 throws AssertionError carrying that id.
 */
package session;

import android.app.NotificationManager;
import android.content.Context;

import app.couch.CouchRepository;
import app.database.UserAppDao;
import app.domain.usecase.GetAppNotifications;
import app.domain.usecase.GetSearchNotification;
import app.domain.usecase.PostDeleteNotificationWorks;
import app.domain.usecase.RemoveLocalNotification;
import app.domain.usecase.RemoveServerNotification;
import app.form.SaveRecordList;
import app.notification.router.NotificationViewModel;
import app.repository.FileRepository;
import app.repository.RecordRepo;
import app.sync.SyncManager;
import app.upload2.UploadVideo;
import javax.inject.Provider;

// Switching provider over seven dependencies: id 1 builds the save-record coordinator
// (SaveRecordList), id 3 the notification screen's view model; each get() builds a new one.
public final class SevenArgumentFactory implements uo.a_2 {
    /**
     * Slot order matters: for id 1 the first slot must supply a Context, for id 3 a
     * PostDeleteNotificationWorks; the same seven providers serve whichever id was chosen.
     */
    private final Provider first;
    private final Provider second;
    private final Provider third;
    private final Provider fourth;
    private final Provider fifth;
    private final Provider sixth;
    private final Provider seventh;
    private final int id;

    public SevenArgumentFactory(Provider first, Provider second, Provider third, Provider fourth,
            Provider fifth, Provider sixth, Provider seventh, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.id = id;
    }

    @Override
    public Object get() {
        // The slots are cast in the order of each constructor's parameters.
        switch (id) {
            case 1:
                return new SaveRecordList((Context) first.get(), (SyncManager) second.get(),
                        (RecordRepo) third.get(), (CouchRepository) fourth.get(), (FileRepository) fifth.get(),
                        (UploadVideo) sixth.get(), (UserAppDao) seventh.get());
            case 3:
                return new NotificationViewModel((PostDeleteNotificationWorks) first.get(),
                        (GetAppNotifications) second.get(), (RemoveLocalNotification) third.get(),
                        (RemoveServerNotification) fourth.get(), (GetSearchNotification) fifth.get(),
                        (NotificationManager) sixth.get(), (SyncManager) seventh.get());
            // Ids 0 and 2 have no case either, so they reach this throw like any other unknown id.
            default:
                throw new AssertionError(id);
        }
    }
}
