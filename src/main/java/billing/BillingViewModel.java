package billing;

// View model of the billing screen; a key of the component's view model map.
public class BillingViewModel {
}
