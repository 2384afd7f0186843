// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.utils;

/**
 * Maps chart values to pixels; handed to renderers when they draw their labels.
 */
public class Transformer {
}
