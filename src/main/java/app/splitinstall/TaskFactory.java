/*
 * Provides shared DEFAULT and ALTERNATE DateParser instances from two constructors that store no
 * state.
 */
package app.splitinstall;

public final class TaskFactory implements DateParser {
    public static final DateParser ALTERNATE = new TaskFactory(null);
    public static final DateParser DEFAULT = new TaskFactory();

    public TaskFactory() {}

    public TaskFactory(byte[] marker) {}
}
