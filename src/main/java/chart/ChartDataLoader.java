package chart;

// Loads chart data; the component only names it as a provider type.
public class ChartDataLoader {
}
