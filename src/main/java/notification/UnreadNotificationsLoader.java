package notification;

// UnreadNotificationsLoader: the type the Dagger component gives unreadNotificationsLoaderProvider; no member is used.
public class UnreadNotificationsLoader {
}
