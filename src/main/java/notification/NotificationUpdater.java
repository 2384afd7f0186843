package notification;

// NotificationUpdater: the type the Dagger component gives notificationUpdaterProvider; no member is used.
public class NotificationUpdater {
}
