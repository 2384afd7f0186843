package analytics;

// Analytics that records nothing; a key of the component's view model map.
public class NoOpAnalytics {
}
