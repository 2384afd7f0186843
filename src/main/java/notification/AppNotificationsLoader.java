package notification;

// AppNotificationsLoader: the type the Dagger component gives appNotificationsLoaderProvider; no member is used.
public class AppNotificationsLoader {
}
