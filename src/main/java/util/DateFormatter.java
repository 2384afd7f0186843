package util;

/**
 * Formats dates for display; ActivityInjectorComponent only names it as a provider's type.
 */
public class DateFormatter {
}
