package notification;

// NotificationWorkScheduler: the type the Dagger component gives notificationWorkSchedulerProvider; no member is used.
public class NotificationWorkScheduler {
}
