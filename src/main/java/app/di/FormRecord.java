package app.di;

/**
 * Argument of the component's subcomponent factories, which ignore it; no members are used.
 */
public class FormRecord {
}
