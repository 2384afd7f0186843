package app.dashboard.model

import android.nfc.NdefRecord
import java.nio.charset.Charset

/**
 * Reads the records of an NDEF message into named items: a text record gives its text, a URI
 * record its URI, any other record its payload read as UTF-8.
 */
object NdefRecordsReader {

    class NdefItem(val name: String)

    @JvmStatic
    fun read(records: Array<NdefRecord>): List<NdefItem> = records.map { NdefItem(textOf(it)) }

    private fun textOf(record: NdefRecord): String {
        val payload = record.payload ?: return ""
        if (record.tnf == NdefRecord.TNF_WELL_KNOWN && record.type.contentEquals(NdefRecord.RTD_TEXT) && payload.isNotEmpty()) {
            // The status byte holds the encoding (bit 7) and the length of the language code.
            val status = payload[0].toInt()
            val charset = if (status and 0x80 == 0) Charsets.UTF_8 else Charset.forName("UTF-16")
            val languageLength = status and 0x3F
            return String(payload, 1 + languageLength, payload.size - 1 - languageLength, charset)
        }
        record.toUri()?.let { return it.toString() }
        return String(payload, Charsets.UTF_8)
    }
}
