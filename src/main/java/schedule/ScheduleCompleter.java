package schedule;

// Marks a schedule complete; the component only names it as a provider type.
public class ScheduleCompleter {
}
