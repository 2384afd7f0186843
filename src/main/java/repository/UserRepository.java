package repository;

// UserRepository: the type the Dagger component gives userRepositoryProvider; no member is used.
public class UserRepository {
}
