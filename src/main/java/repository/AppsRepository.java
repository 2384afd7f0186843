package repository;

// AppsRepository: the type the Dagger component gives appsRepositoryProvider; no member is used.
public class AppsRepository {
}
