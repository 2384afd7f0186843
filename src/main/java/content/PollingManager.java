package content;

// Manages polling for content; a key of the component's view model map.
public class PollingManager {
}
