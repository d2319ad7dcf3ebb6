package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads an image, corrects its orientation and scales it into a 400x400 PNG.
 */
object BitmapLoader {
    private fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        // Returns a new bitmap. Width and height swap for 90 and 270 degrees. Passing true smooths
        // with bilinear filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Runs on the IO dispatcher. Throws if the URI cannot be opened or decoded, since
     * requireNotNull rejects a null bitmap.
     */
    suspend fun loadBitmap(context: Context, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
        // 1. Load Image
        var bitmap = requireNotNull(context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) })

        // 2. Correct orientation
        try {
            // ExifInterface reads the image through the content resolver. If it cannot be opened
            // or read, this throws, and the catch keeps the bitmap unrotated.
            val orientation = requireNotNull(context.contentResolver.openInputStream(uri)).use {
                ExifInterface(it).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
            }
            bitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                else -> bitmap
            }
        } catch (e: Exception) {
            // Orientation could not be read; keep the bitmap as decoded
        }

        // 3. Scale image to 400x400 and center crop image
        val scale = (maxOf(400f / bitmap.width, 400f / bitmap.height))
        // The larger ratio makes the image cover the whole 400x400 square. For example, 800x600
        // gives scale 0.667, so it becomes 533x400 with dx -66.7, and the sides are cropped
        // evenly.
        val (scaledWidth, scaledHeight) = (scale * bitmap.width) to (scale * bitmap.height)
        val (dx, dy) = (400 - scaledWidth) / 2f to (400 - scaledHeight) / 2f
        val dst = RectF(dx, dy, scaledWidth + dx, scaledHeight + dy)
        val outputBitmap: Bitmap = Bitmap.createBitmap(400, 400, bitmap.config!!).also {
            Canvas(it).drawBitmap(bitmap, null, dst, null)
        }

        // 4. Convert image to ByteArray
        val avatarBytes = ByteArrayOutputStream()
            .use {
                // PNG is lossless, so the quality value 0 is ignored.
                outputBitmap.compress(Bitmap.CompressFormat.PNG, 0, it)
                it.toByteArray()
            }
        return@withContext avatarBytes
    }
}
