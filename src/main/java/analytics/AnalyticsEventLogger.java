package analytics;

// Logs analytics events; the component only names it as a provider type.
public class AnalyticsEventLogger {
}
