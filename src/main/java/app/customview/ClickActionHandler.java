/*
 * Turns a click into an action on one stored string, using the clicked view's context. Kind 1
 * passes the string to ActivityWindowHelper.openDialer, kind 2 passes it to
 * ActivityWindowHelper.openMessenger, and kind 0 or any other value opens it as a link through
 * ClickableLinkSpan.openLink. Both kind and value are fixed at construction.
 */
package app.customview;

import app.workflow.ClickableLinkSpan;
import app.util.ActivityWindowHelper;

/** Shared View.OnClickListener that acts on a stored string value;
 * {@code kind} selects opening it as a link, dialing it or messaging
 * it. */
public final class ClickActionHandler implements android.view.View.OnClickListener {

    /**
     * Kind 1 dials and kind 2 messages. Any other value, negative ones included, opens the string
     * as a link.
     */
    public final int kind;
    public final String value;

    public ClickActionHandler(String value, int kind) {
        this.kind = kind;
        // Every branch stores value unchanged, so kind only makes a difference later, in onClick.
        switch (kind) {
            case 1:
                this.value = value;
                break;
            case 2:
                this.value = value;
                break;
            default:
                this.value = value;
                break;
        }
    }

    @Override
    public final void onClick(android.view.View it) {
        // The context comes from the view that was clicked, so the handler needs no context of its
        // own and can be shared.
        switch (kind) {
            case 0:
                String value = this.value;
                ClickableLinkSpan.openLink(it.getContext(), value);
                break;
            case 1:
                String value2 = this.value;
                android.content.Context context = it.getContext();
                ActivityWindowHelper.openDialer(context, value2);
                break;
            case 2:
                String value3 = this.value;
                android.content.Context context2 = it.getContext();
                ActivityWindowHelper.openMessenger(context2, value3);
                break;
            default:
                String value4 = this.value;
                ClickableLinkSpan.openLink(it.getContext(), value4);
                break;
        }
    }
}
