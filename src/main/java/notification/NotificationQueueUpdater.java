package notification;

// NotificationQueueUpdater: the type the Dagger component gives notificationQueueUpdaterProvider; no member is used.
public class NotificationQueueUpdater {
}
