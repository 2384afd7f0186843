package schedule;

// Syncs schedules with the server; the component only names it as a provider type.
public class ScheduleSync {
}
