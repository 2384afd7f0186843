package repository;

// AppNotificationsRepo: imported by the Dagger component, which uses no member of it.
public class AppNotificationsRepo {
}
