package sync;

// Schedules syncs; the FCM service's injector reads it from a provider.
public class SyncScheduler {
}
