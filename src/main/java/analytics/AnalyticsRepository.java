package analytics;

// Repository of analytics data; the component only names it as a provider type.
public class AnalyticsRepository {
}
