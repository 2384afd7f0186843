package repository;

// ThumbnailRepositoryImpl: the type the Dagger component gives thumbnailRepositoryImplProvider; no member is used.
public class ThumbnailRepositoryImpl {
}
