package repository;

// RemoteConfigRepository: the type the Dagger component gives remoteConfigRepositoryProvider; no member is used.
public class RemoteConfigRepository {
}
