package lookup;

/** Lookup screen view model; a key of the component's view model map. */
public class LookupViewModel {
}
