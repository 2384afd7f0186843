package language;

/** Language saver binding of the app component (its provider field only names the type). */
public class LanguageSaver {
}
