package chart;

// Loads chart settings; the component only names it as a provider type.
public class ChartSettingsLoader {
}
