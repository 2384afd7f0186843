package alerts;

// View model of the alerts screen; a key of the component's view model map.
public class AlertViewModel {
}
