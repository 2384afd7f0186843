/*
 * The scanner fragment is created once in onCreate and reports back through BarCodeResultListener.
 * Each callback sets the activity result and then calls finish(), so the caller gets its answer as
 * the screen closes.
 */
package com.caltedor.android.view.barcodeScan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import barcode.scanner.BarCodeScannerFragment
import com.caltedor.android.R
import com.caltedor.android.base.AppBaseActivity
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * Hosts the barcode scanner and returns the scanned code ("Data") and its format ("CodeFormat").
 */
class BarCodeScannerActivity : AppBaseActivity(), BarCodeScannerFragment.BarCodeResultListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bar_code_scanner)
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it here would throw away its state.
        if (savedInstanceState == null) {
            val fragment = BarCodeScannerFragment()
            fragment.arguments = Bundle().apply {
                // Forwards the caller's IsParentSearch flag to the fragment, defaulting to false
                // when the extra is absent.
                putBoolean("IsParentSearch", intent.getBooleanExtra("IsParentSearch", false))
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    override fun onBarcodeScanned(barcode: Barcode) {
        // rawValue can be null for codes ML Kit cannot read as text. The format is ML Kit's
        // integer format constant.
        setResult(Activity.RESULT_OK, Intent().putExtra("Data", barcode.rawValue).putExtra("CodeFormat", barcode.format))
        finish()
    }

    override fun onScanCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
