package repository;

// RecordUpdateRepository: the type the Dagger component gives recordUpdateRepositoryProvider; no member is used.
public class RecordUpdateRepository {
}
