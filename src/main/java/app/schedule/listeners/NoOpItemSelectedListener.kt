/*
 * Implements AdapterView.OnItemSelectedListener with both callbacks empty, so selection changes on
 * a spinner using it have no effect.
 */
package app.schedule.listeners

import android.view.View
import android.widget.AdapterView

class NoOpItemSelectedListener : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // No action
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No action
    }
}
