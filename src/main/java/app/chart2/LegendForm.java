package app.chart2;

/**
 * The form (shape) drawn for one legend entry; Legend keeps one per entry.
 */
public class LegendForm {
}
