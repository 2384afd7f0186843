package repository;

// LayoutRepository: the type the Dagger component gives layoutRepositoryProvider; no member is used.
public class LayoutRepository {
}
