package chart;

// Builds chart filters; the component only names it as a provider type.
public class ChartFilterBuilder {
}
