package certificates;

// Handles certificate signing requests; a key of the component's view model map.
public class CsrHandler {
}
