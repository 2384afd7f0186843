/*
 * Holds a public static array of thirteen fixed integer values named attrs.
 */
package app.pinview;

public final class PinViewAttrs {

   public static final int[] attrs = new int[]{16843056, 16843090, 2130968987, 2130968988, 2130969177, 2130969239, 2130969241, 2130969249, 2130969258, 2130969265, 2130969388, 2130969391, 2130969931};
}
