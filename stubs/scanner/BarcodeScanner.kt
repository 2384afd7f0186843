// Stand-in for ML Kit's barcode scanning client (not to be had here; its result type, ML Kit's
// Barcode, is served): decodes the barcodes of an image with ZXing and hands them back as ML Kit
// barcodes.
package scanner

import android.graphics.Point
import android.graphics.Rect
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.Closeable
import java.util.concurrent.Executors

class BarcodeScanner(private val options: ScanOptions) : Closeable {

    private val executor = options.executor ?: Executors.newSingleThreadExecutor()

    /** Finds the barcodes of the image: a list with the one barcode found, or an empty list. */
    fun scan(image: InputImage): Task<List<Barcode>> =
        Tasks.call(executor) { listOfNotNull(decode(image)) }

    override fun close() {
        if (options.executor == null) (executor as java.util.concurrent.ExecutorService).shutdown()
    }

    private fun decode(image: InputImage): Barcode? {
        val source = luminanceOf(image) ?: return null
        val reader = MultiFormatReader().apply {
            setHints(mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.POSSIBLE_FORMATS to formatsOf(options.formats)))
        }
        val result = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            return null
        }
        val format = FORMATS.entries.firstOrNull { it.value == result.barcodeFormat }?.key ?: Barcode.FORMAT_UNKNOWN
        return Barcode(ZxingBarcode(result.text, result.rawBytes, format))
    }

    private fun luminanceOf(image: InputImage): LuminanceSource? {
        image.bitmapInternal?.let { bitmap ->
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            return RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        }
        // An image with neither a bitmap nor a byte buffer, such as one made from a media Image,
        // gives an empty list here, while ML Kit scans it; rotationDegrees is also ignored.
        val buffer = image.byteBuffer ?: return null
        val data = ByteArray(buffer.remaining()).also { buffer.duplicate().get(it) }
        // The luminance plane of NV21 and YV12 comes first, one byte a pixel.
        return PlanarYUVLuminanceSource(data, image.width, image.height, 0, 0, image.width, image.height, false)
    }

    private fun formatsOf(bits: Int): List<BarcodeFormat> =
        if (bits == 0) FORMATS.values.toList() else FORMATS.filterKeys { bits and it != 0 }.values.toList()

    private class ZxingBarcode(val text: String?, val bytes: ByteArray?, val barcodeFormat: Int) : BarcodeSource {
        override fun getFormat() = barcodeFormat
        // The value type is always TYPE_TEXT, with no structured fields, box or corners, while ML
        // Kit sets the type from the content (URL, Wi-Fi, contact and so on) and gives the
        // bounding box and corner points.
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue() = text
        override fun getRawValue() = text
        override fun getRawBytes() = bytes
        override fun getCornerPoints(): Array<Point>? = null
    }

    private companion object {
        val FORMATS = mapOf(
            Barcode.FORMAT_CODE_128 to BarcodeFormat.CODE_128,
            Barcode.FORMAT_CODE_39 to BarcodeFormat.CODE_39,
            Barcode.FORMAT_CODE_93 to BarcodeFormat.CODE_93,
            Barcode.FORMAT_CODABAR to BarcodeFormat.CODABAR,
            Barcode.FORMAT_DATA_MATRIX to BarcodeFormat.DATA_MATRIX,
            Barcode.FORMAT_EAN_13 to BarcodeFormat.EAN_13,
            Barcode.FORMAT_EAN_8 to BarcodeFormat.EAN_8,
            Barcode.FORMAT_ITF to BarcodeFormat.ITF,
            Barcode.FORMAT_QR_CODE to BarcodeFormat.QR_CODE,
            Barcode.FORMAT_UPC_A to BarcodeFormat.UPC_A,
            Barcode.FORMAT_UPC_E to BarcodeFormat.UPC_E,
            Barcode.FORMAT_PDF417 to BarcodeFormat.PDF_417,
            Barcode.FORMAT_AZTEC to BarcodeFormat.AZTEC
        )
    }
}
