package repository;

// StorageRepository: the type the Dagger component gives storageRepositoryProvider; no member is used.
public class StorageRepository {
}
