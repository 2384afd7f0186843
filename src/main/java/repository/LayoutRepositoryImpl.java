package repository;

// LayoutRepositoryImpl: the type the Dagger component gives layoutRepositoryImplProvider; no member is used.
public class LayoutRepositoryImpl {
}
