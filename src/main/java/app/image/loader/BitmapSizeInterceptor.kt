/*
 * A Coil interceptor that lets the request load normally, then replaces any bitmap result at or
 * above MAX_IMAGE_SIZE with an ErrorResult that carries the request's error drawable.
 */
package app.image.loader

import android.graphics.drawable.BitmapDrawable
import coil.intercept.Interceptor
import coil.request.ErrorResult
import coil.request.ImageResult

private const val MEGABYTE = 1024 * 1024
/**
 * 20 × 1,048,576 = 20,971,520 bytes; a 2000×3000 ARGB_8888 bitmap takes 24,000,000 bytes and is
 * rejected.
 */
private const val MAX_IMAGE_SIZE = 20 * MEGABYTE

object BitmapSizeInterceptor : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val result = chain.proceed(request)
        // Drawables that are not BitmapDrawable give null and pass through unchecked.
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap

        return if (bitmap != null && bitmap.byteCount >= MAX_IMAGE_SIZE) {
            return ErrorResult(
                request.error,
                request,
                RuntimeException("Bitmap is too large (${bitmap.byteCount} bytes)")
            )
        } else {
            result
        }
    }
}
