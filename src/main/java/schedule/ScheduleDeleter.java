package schedule;

// Deletes a schedule; the component only names it as a provider type.
public class ScheduleDeleter {
}
