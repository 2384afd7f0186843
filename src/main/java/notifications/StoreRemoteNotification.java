package notifications;

import app.repository.AppSessionStore;
import app.repository.NotificationRepo;

// StoreRemoteNotification: what the FCM service is given to store an incoming remote notification,
// over the notifications repository and the session store.
public class StoreRemoteNotification {
    public final NotificationRepo notificationRepo;
    public final AppSessionStore sessionStore;

    public StoreRemoteNotification(NotificationRepo notificationRepo, AppSessionStore sessionStore) {
        this.notificationRepo = notificationRepo;
        this.sessionStore = sessionStore;
    }
}
