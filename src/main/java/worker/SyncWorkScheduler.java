package worker;

// Schedules sync work; the component only names it as a provider type.
public class SyncWorkScheduler {
}
