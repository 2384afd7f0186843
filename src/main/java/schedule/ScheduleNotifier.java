package schedule;

// Sends schedule notifications; the component only names it as a provider type.
public class ScheduleNotifier {
}
