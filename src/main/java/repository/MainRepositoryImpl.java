package repository;

// MainRepositoryImpl: the type of mainRepository in the Dagger component; no member is used.
public class MainRepositoryImpl {
}
