package crash;

/** Crash reporter binding of the app component (its provider field only names the type). */
public class CrashReporter {
}
