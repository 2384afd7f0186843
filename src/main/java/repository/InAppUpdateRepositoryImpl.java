package repository;

// InAppUpdateRepositoryImpl: the type the Dagger component gives inAppUpdateRepositoryImplProvider; no member is used.
public class InAppUpdateRepositoryImpl {
}
