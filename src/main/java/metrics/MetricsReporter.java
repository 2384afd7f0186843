package metrics;

// MetricsReporter: the type the Dagger component gives metricsReporterProvider; no member is used.
public class MetricsReporter {
}
