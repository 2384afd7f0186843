package repository;

// RecordRepository: the type the Dagger component gives recordRepositoryProvider; no member is used.
public class RecordRepository {
}
