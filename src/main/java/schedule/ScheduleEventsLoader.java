package schedule;

// Loads the events of schedules; the component only names it as a provider type.
public class ScheduleEventsLoader {
}
