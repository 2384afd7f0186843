package jf;

/**
 * One bar entry of the bar renderers: its x position, its value, the stacked values (null when not
 * stacked) and the sum of the negative stacked values as a positive number.
 */
public class ChartEntry {
    public float x;
    public float y;
    public float[] yVals;
    public float negativeSum;
}
