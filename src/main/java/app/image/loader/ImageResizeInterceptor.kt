/*
 * A Coil interceptor that rewrites requests whose data is a String starting with CDN_HOST. It
 * parses the string as an HttpUrl and adds format=webp. When the BRIDGE_RESIZE_FLAG parameter is
 * true, it also adds a size under WIDTH_PARAM. Every other request proceeds unchanged.
 */
package app.image.loader

import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.size.Dimension
import okhttp3.HttpUrl.Companion.toHttpUrl

object ImageResizeInterceptor : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val data = chain.request.data
        // Falls back to 1920 when the size is not a Dimension.Pixels.
        val size = (chain.size.height as? Dimension.Pixels)?.px ?: DIMENSION_HEIGHT
        // Only a Boolean true enables resizing; a missing parameter or any other value leaves it
        // off.
        val extras = chain.request.parameters.entry("BRIDGE_RESIZE_FLAG")?.value == true
        val shouldResize = (data as? String)?.startsWith(CDN_HOST) == true && extras

        return if ((data as? String)?.startsWith(CDN_HOST) == true) {
            val url = (data as String).toHttpUrl().newBuilder().addQueryParameter("format", "webp")
            // For example, a pixel height of 600 adds width=600, while a non-pixel height adds
            // width=1920.
            if (shouldResize && size > 0) {
                url.addQueryParameter(WIDTH_PARAM, size.toString())
            }
            // Builds a new request with the rewritten URL as its data and leaves the original
            // request unmodified.
            chain.proceed(chain.request.newBuilder().data(url.build()).build())
        } else {
            chain.proceed(chain.request)
        }
    }

    private const val CDN_HOST = "https://media-cdn.clubmedia.example/"
    private const val WIDTH_PARAM = "width"
    private const val DIMENSION_HEIGHT = 1920
}
