/*
 * Returns the value under the field's name, which is null both when the key is absent and when it
 * is mapped to null.
 */
package app.addedit;

import com.caltedor.android.model.UIField;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class UiFieldUtil {
    public static Object getFieldValue(UIField field, HashMap fieldValues) {
        Intrinsics.checkNotNull(field);
        return fieldValues.get(field.getName());
    }
}
