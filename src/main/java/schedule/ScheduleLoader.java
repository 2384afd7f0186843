package schedule;

// Loads schedules; the component only names it as a provider type.
public class ScheduleLoader {
}
