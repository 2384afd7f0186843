package notification;

// NotificationDeletionPoster: the type the Dagger component gives notificationDeletionPosterProvider; no member is used.
public class NotificationDeletionPoster {
}
