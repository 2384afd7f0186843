package terms;

// The app's terms; a key of the component's view model map.
public class AppTerms {
}
