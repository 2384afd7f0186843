package repository;

// MenuRepository: imported by the Dagger component, which uses no member of it.
public class MenuRepository {
}
