package schedule;

// Searches schedules; the component only names it as a provider type.
public class ScheduleSearcher {
}
