package repository;

// TrackingRepository: the type the Dagger component gives trackingRepositoryProvider; no member is used.
public class TrackingRepository {
}
