/*
 * Hands each of the three arguments with its paired message to Intrinsics: the first text view
 * through i, and the context and second text view through j.
 */
package app.util;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import internal.Intrinsics;

public final class ViewArgsValidator {
    public static void validateViews(AppCompatTextView adContainer, String message1,
        Context context, String message2,
        AppCompatTextView txtAdLabel, String message3) {
        Intrinsics.i(adContainer, message1);
        Intrinsics.j(context, message2);
        Intrinsics.j(txtAdLabel, message3);
    }
}
