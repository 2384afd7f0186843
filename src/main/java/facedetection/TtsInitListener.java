/*
 * Sets the fragment's text-to-speech language once the engine reports its initialization result,
 * using the device's primary locale with English as the fallback.
 */
package facedetection;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final FaceDetectionFragment fragment;

    @Override
    public void onInit(int status) {
        final FaceDetectionFragment this_ = fragment;
        final int DEFAULT_STATE = FaceDetectionFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Only a SUCCESS status changes anything; any other status returns without touching the
        // engine.
        if (status == TextToSpeech.SUCCESS) {
            Context context = this_.requireActivity();
            Locale locale = null;
            if (context != null) {
                // From API 24 the configuration holds a locale list whose first entry is the
                // user's top preference; older versions expose a single locale field.
                if (Build.VERSION.SDK_INT >= 24) {
                    locale = context.getResources().getConfiguration().getLocales().get(0);
                } else {
                    locale = context.getResources().getConfiguration().locale;
                }
            }
            // The engine is read from the fragment, and when it is null no language is set.
            TextToSpeech textToSpeech = this_.textToSpeech;
            if (textToSpeech != null) {
                // Fall back to English when the device locale is unavailable
                if (locale == null) {
                    locale = Locale.ENGLISH;
                }
                textToSpeech.setLanguage(locale);
            }
        }
    }

    public TtsInitListener(FaceDetectionFragment f) {
        fragment = f;
    }
}
