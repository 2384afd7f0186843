package content;

// Service for content; a key of the component's view model map.
public class ContentService {
}
