/*
 * Serves as shared singleton callbacks. It formats slider labels as whole numbers, logs failures
 * under the "BaseActivity" tag, and forwards hostnames to p_2.a. The a method has no body, and the
 * four constants differ only in the int they pass in.
 */
package app.ui.callbacks;

import aq.p_2;
import aq.q_2;

import com.google.android.material.slider.LabelFormatter;

import app.workflow.Logger;

import java.util.List;

/* One class serving several single-method callbacks. */
public final class CallbackHub implements LabelFormatter, vh.a_2, com.google.android.play.core.tasks.OnFailureListener, q_2 {
    public static final CallbackHub INSTANCE_0 = new CallbackHub(0);
    public static final CallbackHub INSTANCE_1 = new CallbackHub(1);
    public static final CallbackHub INSTANCE_2 = new CallbackHub(2);
    public static final CallbackHub INSTANCE_3 = new CallbackHub(3);

    @Override
    public String getFormattedValue(float value) {
        // The cast truncates toward zero, so 3.9 shows as "3" and -2.7 as "-2".
        return String.valueOf((int) value);
    }

    @Override
    public void onFailure(Exception e) {
        // String.valueOf turns a null message into the text "null", so the logger always receives
        // a string.
        Logger.error("BaseActivity", String.valueOf(e.getMessage()));
    }

    public CallbackHub(int variant) {
    }

    /* Errors passed here are ignored. */
    @Override
    public void a(Object err) {
    }

    public List c(String hostname) {
        return p_2.a(hostname);
    }
}
