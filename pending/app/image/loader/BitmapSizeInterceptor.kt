package app.image.loader

import android.graphics.drawable.BitmapDrawable
import e5.b_2
import j5.e_2
import j5.j_2

private const val MEGABYTE = 1024 * 1024
/**
 * A 2560×2048 ARGB_8888 bitmap at 4 bytes per pixel is exactly 20,971,520 bytes, so it is
 * rejected.
 */
private const val MAX_IMAGE_SIZE = 20 * MEGABYTE

object BitmapSizeInterceptor : b_2 {
    override suspend fun a(chain: b_2.a_2): j_2 {
        val request = chain.b()
        val result = chain.a(request)
        val bitmap = (result.a() as? BitmapDrawable)?.bitmap

        // Results that are not a BitmapDrawable pass through unchanged.
        return if (bitmap != null && bitmap.byteCount >= MAX_IMAGE_SIZE) {
            return e_2(
                request.t(),
                request,
                RuntimeException("Bitmap is too large (${bitmap.byteCount} bytes)")
            )
        } else {
            result
        }
    }
}
