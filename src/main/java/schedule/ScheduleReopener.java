package schedule;

// Reopens a completed schedule; the component only names it as a provider type.
public class ScheduleReopener {
}
