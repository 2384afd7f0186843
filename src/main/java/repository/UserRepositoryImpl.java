package repository;

// UserRepositoryImpl: the type the Dagger component gives userRepositoryImplProvider; no member is used.
public class UserRepositoryImpl {
}
