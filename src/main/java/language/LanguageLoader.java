package language;

/** Language loader binding of the app component (its provider field only names the type). */
public class LanguageLoader {
}
