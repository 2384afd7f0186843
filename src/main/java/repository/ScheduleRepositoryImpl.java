package repository;

// ScheduleRepositoryImpl: the type the Dagger component gives scheduleRepositoryImplProvider; no member is used.
public class ScheduleRepositoryImpl {
}
