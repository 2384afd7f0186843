package notification;

// ShowNotification: the type the Dagger component gives showNotificationProvider; no member is used.
public class ShowNotification {
}
