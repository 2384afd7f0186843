/*
 * Enables NFC in the shadow package manager and adapter and starts the scan screen. It then
 * delivers an NDEF-discovered intent with a two-byte tag id and one URI record, and checks that
 * the screen returns the id as hex in reversed byte order.
 */
package com.caltedor.android.view.nfc

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import app.session.AppDataCache
import app.workflow.MessageParcel
import com.caltedor.android.model.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NFCScanActivityTest {

    @Test
    fun scannedNdefTagIsReturnedWithItsReversedId() {
        AppDataCache.applyUserViewModel(UserViewModel("u1"))
        val app = RuntimeEnvironment.getApplication()
        // Without the NFC feature the platform gives no default adapter, so the feature is set
        // before the adapter is looked up and enabled.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        val controller = Robolectric.buildActivity(NFCScanActivity::class.java).setup()

        // newIntent hands the intent to the running activity, the way a tag discovered while the
        // screen is open arrives.
        controller.newIntent(Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_ID, byteArrayOf(0x01, 0x0A))
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES,
                arrayOf(NdefMessage(NdefRecord.createUri("https://example.com/tag")))))

        val shadow = shadowOf(controller.get())
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        val data = shadow.resultIntent.getParcelableExtra<MessageParcel>(NFCScanActivity.EXTRA_DATA)!!
        // Bytes 0x01, 0x0A reversed give 0x0A, 0x01, written as lowercase hex pairs: 0a01.
        assertEquals("0a01", data.uid)
    }
}
