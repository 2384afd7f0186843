package worker;

// Schedules JSON update work; the component only names it as a provider type.
public class JsonUpdateWorkScheduler {
}
