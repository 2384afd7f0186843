package filter;

/** Filter builder binding of the app component (its provider field only names the type). */
public class FilterBuilder {
}
