/*
 * Runs a screen that waits for an NFC tag and returns what it read to the calling activity. While
 * resumed, it routes every discovered tag to itself through foreground dispatch, so each tag
 * arrives in onNewIntent on the running instance. That method takes the tag's NDEF messages, or
 * builds one from a text description of the tag's ID and technologies, and turns the tag ID into a
 * MessageParcel. A parcel ends the screen with RESULT_OK. Otherwise a toast is shown and the
 * screen keeps waiting. The hex and decimal helpers only feed the description text.
 */
package com.caltedor.android.view.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import app.dashboard.model.NdefRecordsReader
import app.workflow.AppUtils
import app.workflow.Logger
import app.workflow.MessageParcel

class NFCScanActivity : ThemeActivity() {
    /**
     * The Lazy is kept as its own field so the system lookup waits until first use in onCreate. A
     * null adapter means the device reports no NFC support.
     */
    private val adapterLazy = lazy { NfcAdapter.getDefaultAdapter(this) }
    private val nfcAdapter by adapterLazy

    override fun getMode(): Int =
        ThemeCollection.ThemeData.MODE_ADD

    companion object {
        /**
         * Passed to PendingIntent.getActivity as both the request code and the flags.
         */
        const val DEFAULT_FLAG = 0
        /**
         * Same key as the literal "Data" put on the result intent in onNewIntent. Callers read the
         * MessageParcel under it.
         */
        const val EXTRA_DATA = "Data"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nfcscan)

        // Both a missing adapter and a disabled one close the screen. finish() does not return
        // from onCreate, so the click listeners below are still set before the activity goes away.
        nfcAdapter?.also {

            if (!it.isEnabled) {
                Toast.makeText(
                    applicationContext, getString(R.string.nfc_disabled),
                    Toast.LENGTH_LONG
                ).show()
                finish()
            }
        } ?: run {
            Toast.makeText(
                applicationContext, getString(R.string.nfc_not_supported),
                Toast.LENGTH_LONG
            ).show()
            finish()
        }
        // Cancel reports RESULT_CANCELED with an empty intent. The back arrow below finishes
        // without setting any result.
        findViewById<Button>(R.id.cancelBtn).setOnClickListener {
            val intent = Intent()
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }

        findViewById<ImageView>(R.id.btnback).setOnClickListener { finish() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the three NFC discovery actions are handled. Any other intent yields null and falls
        // through to the error toast.
        val data = if (intent.action == NfcAdapter.ACTION_TAG_DISCOVERED
            || intent.action == NfcAdapter.ACTION_TECH_DISCOVERED
            || intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED
        ) {
            // Null for tags without NDEF data, which triggers the fallback below.
            val messages = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)
            val id = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID)
            // Without NDEF messages, a single synthetic message is built. It holds one TNF_UNKNOWN
            // record with an empty type, the tag ID as record ID and the description text as
            // payload, so the reader below always gets at least one message.
            val ndefMessages = messages?.map { it as NdefMessage }?.toTypedArray()
                ?: run {
                    // Evaluates to the description string. It is null when the intent carries no
                    // Tag, and the record then gets a null payload.
                    val payload = with(StringBuilder()) {
                        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)

                        tag?.let {
                            append("ID (hex): ").append(toHex(it.id)).append('\n')
                            append("ID (reversed hex): ").append(
                                AppUtils.toReversedHex(it.id)
                            ).append('\n')
                            append("ID (dec): ").append(toDec(it.id)).append('\n')
                            append("ID (reversed dec): ").append(toReversedDec(it.id)).append('\n')
                            append("Technologies: ")

                            // The first 17 characters of each tech class name are dropped before
                            // listing. The trailing ", " is deleted right after the loop.
                            it.techList.forEach { tech ->
                                append(tech.substring(17)).append(", ")
                            }

                            delete(length - 2, length)

                            // Extra details are added only for the two MIFARE technologies. Other
                            // techs appear only in the list above.
                            it.techList.forEach { tech ->
                                if (tech == MifareClassic::class.java.name) {
                                    append('\n')
                                    // Stays "Unknown" when the reported type matches none of the
                                    // three constants.
                                    var type = "Unknown"

                                    // Any exception from getting or querying the MIFARE Classic
                                    // tag is written into the text instead of ending the scan.
                                    try {
                                        val mifareTag = MifareClassic.get(it)

                                        when (mifareTag.type) {
                                            MifareClassic.TYPE_CLASSIC -> type = "Classic"
                                            MifareClassic.TYPE_PLUS -> type = "Plus"
                                            MifareClassic.TYPE_PRO -> type = "Pro"
                                        }
                                        append("Mifare Classic type: ")
                                        append(type)
                                        append('\n')

                                        append("Mifare size: ")
                                        append(mifareTag.size.toString() + " bytes")
                                        append('\n')

                                        append("Mifare sectors: ")
                                        append(mifareTag.sectorCount)
                                        append('\n')

                                        append("Mifare blocks: ")
                                        append(mifareTag.blockCount)
                                    } catch (e: Exception) {
                                        append("Mifare classic error: ").append(e.message)
                                    }
                                }

                                if (tech == MifareUltralight::class.java.name) {
                                    append('\n')
                                    val mifareUlTag = MifareUltralight.get(it)
                                    var type = "Unknown"
                                    when (mifareUlTag.type) {
                                        MifareUltralight.TYPE_ULTRALIGHT -> type = "Ultralight"
                                        MifareUltralight.TYPE_ULTRALIGHT_C -> type = "Ultralight C"
                                    }
                                    append("Mifare Ultralight type: ").append(type)
                                }
                            }

                            toString()
                        }
                    }

                    arrayOf<NdefMessage>(
                        NdefMessage(
                            arrayOf(
                                NdefRecord(
                                    NdefRecord.TNF_UNKNOWN, ByteArray(0), id,
                                    payload?.encodeToByteArray()
                                )
                            )
                        )
                    )
                }

            // The result ID comes from EXTRA_ID as reversed hex, not from the records. With no ID,
            // the empty string is used.
            val uuid = if (id != null) {
                AppUtils.toReversedHex(id)
            } else {
                ""
            }

            // The fallback always supplies one message, so this is false only when the intent's
            // own NDEF array is empty.
            if (ndefMessages.isNotEmpty()) {
                val items = NdefRecordsReader.read(ndefMessages[0].records)
                items.forEach { item -> item.name }
                MessageParcel(uuid, uuid)
            } else {
                null
            }
        } else {
            null
        }

        // A parcel closes the screen with RESULT_OK. On failure the toast is shown and the
        // activity stays open, so another tag can be scanned.
        if (data != null) {
            Logger.debug("NFCScanActivity", "Nfc UUID = " + data.uid)
            val returnIntent = Intent()
            returnIntent.putExtra("Data", data)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            Toast.makeText(
                this, getString(R.string.nfc_scan_problem),
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun onPause() {
        nfcAdapter?.also {
            // Dispatch is turned off only while finishing. On other pauses it stays enabled, and
            // onResume enables it again each time.
            if (isFinishing) {
                it.disableForegroundDispatch(this)
            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Null filters and tech lists make the adapter deliver every tag to this activity.
        // FLAG_ACTIVITY_SINGLE_TOP makes the pending intent reach the running instance through
        // onNewIntent instead of starting a new one.
        nfcAdapter?.also {
            val intent = Intent(this, NFCScanActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            val pendingIntent = PendingIntent.getActivity(this, DEFAULT_FLAG, intent, DEFAULT_FLAG)
            it.enableForegroundDispatch(this, pendingIntent, null, null)
        }
    }

    // Hex pairs from the last byte to the first, separated by spaces.
    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        // Example: bytes 04 A1 0F give "0f a1 04". The '0' pads single-digit bytes, and
        // Integer.toHexString yields lowercase letters.
        for (i in bytes.indices.reversed()) {
            val b = bytes[i].toInt() and 0xff
            if (b < 0x10) {
                sb.append('0')
            }
            sb.append(Integer.toHexString(b))
            if (i > 0) {
                sb.append(" ")
            }
        }
        return sb.toString()
    }

    // The first byte is the least significant one.
    private fun toDec(bytes: ByteArray): Long {
        // Example: bytes 01 02 give 1 + 2*256 = 513. After eight bytes the factor wraps to 0, so
        // later bytes add nothing. An eighth byte of 0x80 or more makes the result negative.
        var result = 0L
        var factor = 1L
        for (i in bytes.indices) {
            result += (bytes[i].toLong() and 0xffL) * factor
            factor *= 256L
        }
        return result
    }

    // The last byte is the least significant one.
    private fun toReversedDec(bytes: ByteArray): Long {
        // Example: bytes 01 02 give 2 + 1*256 = 258. The same eight-byte limit applies, counted
        // from the last byte.
        var result = 0L
        var factor = 1L
        for (i in bytes.indices.reversed()) {
            result += (bytes[i].toLong() and 0xffL) * factor
            factor *= 256L
        }
        return result
    }
}
