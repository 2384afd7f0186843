/*
 * Looks up a string resource through the holder's context, passes it with the tag to t1.e_2.i, and
 * returns it.
 */
package app.fieldlist;

public final class ResourceHelper {
    public static String getString3(MultiLineItemViewHolder holder, int key, String tag) {
        String valueString = holder.getContext2().getString(key);
        t1.e_2.i(valueString, tag);
        return valueString;
    }
}
