/*
 * Reports whether the field's name is a key in the map, so a key mapped to null still counts.
 */
package app.addedit;

import com.caltedor.android.model.UIField;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FieldPresenceUtil {
    public static boolean hasField(UIField field, HashMap fieldValues) {
        Intrinsics.checkNotNull(field);
        return fieldValues.containsKey(field.getName());
    }
}
