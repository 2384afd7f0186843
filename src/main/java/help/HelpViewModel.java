package help;

/** Help screen view model; a key of the component's view model map. */
public class HelpViewModel {
}
