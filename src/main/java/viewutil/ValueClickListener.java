/*
 * Binds a string to a listener so that a view click passes that string to the listener's invoke
 * method. The constructor stores the kind, the listener and the value. onClick rereads both fields
 * on each click and neither returns nor stores anything.
 */
package viewutil;

import android.view.View;

import gp.l_2;

public final class ValueClickListener implements View.OnClickListener {
    public final int kind;
    public final l_2 listener;
    public final String value;

    /**
     * The value is kept as given and sent unchanged on every click; for example, a listener built
     * with value "A" receives "A" each time the view is tapped.
     */
    public ValueClickListener(l_2 function1, String str, int i) {
        this.kind = i;
        this.listener = function1;
        this.value = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // All branches make the same call, so the kind number never changes the result passed to
        // the listener.
        switch (this.kind) {
            case 0:
                l_2 listener2 = this.listener;
                String value = this.value;
                t1.e_2.j(listener2, "$listener");
                t1.e_2.j(value, "$value");
                listener2.invoke(value);
                return;
            case 1:
                l_2 listener3 = this.listener;
                String value2 = this.value;
                t1.e_2.j(listener3, "$listener");
                t1.e_2.j(value2, "$value");
                listener3.invoke(value2);
                return;
            case 2:
                l_2 listener4 = this.listener;
                String value3 = this.value;
                t1.e_2.j(listener4, "$listener");
                t1.e_2.j(value3, "$value");
                listener4.invoke(value3);
                return;
            default:
                l_2 listener5 = this.listener;
                String value4 = this.value;
                t1.e_2.j(listener5, "$listener");
                t1.e_2.j(value4, "$value");
                listener5.invoke(value4);
                return;
        }
    }
}
