package notification;

// NotificationChannelCreator: the type the Dagger component gives notificationChannelCreatorProvider; no member is used.
public class NotificationChannelCreator {
}
