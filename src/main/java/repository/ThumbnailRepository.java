package repository;

// ThumbnailRepository: the type the Dagger component gives thumbnailRepositoryProvider; no member is used.
public class ThumbnailRepository {
}
