package worker;

// Schedules data sync work; the component only names it as a provider type.
public class DataSyncWorkScheduler {
}
