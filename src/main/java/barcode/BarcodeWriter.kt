package barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

/**
 * Draws a ticket's code (a QR code or a linear barcode) as a black-on-white bitmap with zxing.
 */
class BarcodeWriter {

    /** Encodes [data] in [barcodeFormat] at the given size; zxing throws WriterException on data it can't encode. */
    fun encodeBitmap(data: String, barcodeFormat: BarcodeFormat, imageWidth: Int, imageHeight: Int): Bitmap {
        val hints = mapOf(EncodeHintType.MARGIN to 0)
        return toBitmap(MultiFormatWriter().encode(data, barcodeFormat, imageWidth, imageHeight, hints))
    }

    private fun toBitmap(matrix: BitMatrix): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
