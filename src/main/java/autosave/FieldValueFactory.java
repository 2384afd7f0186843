package autosave;

import com.caltedor.android.model.UIField;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the error that is thrown by operations that have no implementation.
 */
public final class FieldValueFactory {
    // Checks the field argument, then builds the error for an operation that is not implemented.
    public static NotImplementedError create(UIField field, String paramName, String message) {
        // A null field throws first, with paramName used as the reported parameter name.
        Intrinsics.checkNotNullParameter(field, paramName);
        return new NotImplementedError(message);
    }
}
