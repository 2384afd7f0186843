package repository;

// BiometricRepository: the type the Dagger component gives biometricRepositoryProvider; no member is used.
public class BiometricRepository {
}
