package repository;

// ChartRepositoryImpl: the type the Dagger component gives chartRepositoryImplProvider; no member is used.
public class ChartRepositoryImpl {
}
