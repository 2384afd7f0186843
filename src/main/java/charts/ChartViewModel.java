package charts;

// View model of the charts screen; a key of the component's view model map.
public class ChartViewModel {
}
