// Stand-in for MPAndroidChart (not to be had here): a small chart library with the members the app uses; charts draw plain bars, lines and slices.
package com.github.mikephil.charting.components;

/**
 * One entry of a legend, as held in the legend's computed lists.
 */
public class LegendEntry {
}
