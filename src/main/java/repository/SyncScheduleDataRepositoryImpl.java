package repository;

// SyncScheduleDataRepositoryImpl: the type of syncScheduleRepository in the Dagger component; no member is used.
public class SyncScheduleDataRepositoryImpl {
}
