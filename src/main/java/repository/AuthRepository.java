package repository;

// AuthRepository: the type the Dagger component gives authRepositoryProvider; no member is used.
public class AuthRepository {
}
