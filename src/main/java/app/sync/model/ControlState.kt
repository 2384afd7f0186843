/*
 * Sealed hierarchy of control states. Singleton objects mark states that carry no data. Class
 * variants carry a PIN input value, a toggle flag, a selected control name, or a loaded paging
 * list with an optional title.
 */
package app.sync.model

import app.pin.ParamPinInput
import com.caltedor.android.custom.paging.PagingItem

sealed class ControlState {

    object Empty : ControlState()

    object Cancelled : ControlState()

    object Refreshing : ControlState()

    object Submitted : ControlState()

    class Ready(
        val value: ParamPinInput
    ) : ControlState()

    class Toggled(
        val enabled: Boolean
    ) : ControlState()

    class ControlSelected(
        val controlName: String
    ) : ControlState()

    class ListLoaded(
        val data: ArrayList<PagingItem>,
        val title: String?
    ) : ControlState()

}
