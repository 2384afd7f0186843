/*
 * Sealed hierarchy of input requests. Each variant pairs an EntityDataConfig with one kind of
 * payload: a PIN string, barcode data, a file string, a field value event or an NFC message
 * parcel. Every subclass overrides requestParam and passes it to the base constructor, so callers
 * can read requestParam without checking which variant they hold.
 */
package app.sync.model

import telsania.EntityDataConfig
import app.workflow.MessageParcel
import autosave.FieldValueEvent
import com.caltedor.android.model.BarcodeData

sealed class InputRequest(open val requestParam: EntityDataConfig) {

    class PinInput(
        override val requestParam: EntityDataConfig,
        val pin: String
    ) : InputRequest(requestParam)


    class BarcodeInput(
        override val requestParam: EntityDataConfig,
        val barcodeData: BarcodeData
    ) : InputRequest(requestParam)

    class FileInput(
        override val requestParam: EntityDataConfig,
        val file: String
    ) : InputRequest(requestParam)

    class UiControlInput(
        override val requestParam: EntityDataConfig,
        val uiControlInputData: FieldValueEvent
    ) : InputRequest(requestParam)

    class NfcInput(
        override val requestParam: EntityDataConfig,
        val nfcData: MessageParcel
    ) : InputRequest(requestParam)

}
