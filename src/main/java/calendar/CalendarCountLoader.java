package calendar;

/**
 * Loads the record counts of the calendar view; the component only names it as a provider's type.
 */
public class CalendarCountLoader {
}
