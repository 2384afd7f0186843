package repository;

// ProfileRepository: the type the Dagger component gives profileRepositoryProvider; no member is used.
public class ProfileRepository {
}
