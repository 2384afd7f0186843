package repository;

// UserRoutingDetailsRepository: the type the Dagger component gives userRoutingDetailsRepositoryProvider; no member is used.
public class UserRoutingDetailsRepository {
}
