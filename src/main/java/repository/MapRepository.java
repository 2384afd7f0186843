package repository;

// MapRepository: the type the Dagger component gives mapRepositoryProvider; no member is used.
public class MapRepository {
}
