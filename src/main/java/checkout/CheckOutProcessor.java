package checkout;

// Processes record check-outs; the component only names it as a provider type.
public class CheckOutProcessor {
}
