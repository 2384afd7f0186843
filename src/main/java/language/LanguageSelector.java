package language;

/** Language selector binding of the app component (its provider field only names the type). */
public class LanguageSelector {
}
