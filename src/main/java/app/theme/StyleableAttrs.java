/*
 * Holds one shared static array of sixteen attribute resource ids in ascending numeric order, with
 * no other members.
 */
package app.theme;

public final class StyleableAttrs {
    public static final int[] attributeIds = {
            2130969041,
            2130969042,
            2130969043,
            2130969044,
            2130969225,
            2130969271,
            2130969272,
            2130969273,
            2130969274,
            2130969275,
            2130969276,
            2130969277,
            2130969278,
            2130969279,
            2130969280,
            2130969571
    };
}
