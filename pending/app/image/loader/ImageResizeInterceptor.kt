package app.image.loader

import e5.b_2
import j5.j_2
import k5.c_2
import okhttp3.HttpUrl.Companion.toHttpUrl

object ImageResizeInterceptor : b_2 {

    override suspend fun a(chain: b_2.a_2): j_2 {
        val data = chain.b().m()
        // Falls back to 1920 when the size is not a c_2.a_2.
        val size = (chain.size.b() as? c_2.a_2)?.a ?: DIMENSION_HEIGHT
        val extras = chain.b().E().g("BRIDGE_RESIZE_FLAG")?.b() == true
        val shouldResize = (data as? String)?.startsWith(CDN_HOST) == true && extras

        // Only CDN URLs are rewritten. Each gets format=webp, and width is added only when
        // BRIDGE_RESIZE_FLAG is true and size is positive.
        return if ((data as? String)?.startsWith(CDN_HOST) == true) {
            val url = (data as String).toHttpUrl().newBuilder().addQueryParameter("format", "webp")
            if (shouldResize && size > 0) {
                url.addQueryParameter(WIDTH_PARAM, size.toString())
            }
            chain.a(chain.b().R().d(url.build()).a())
        } else {
            chain.a(chain.b())
        }
    }

    private const val CDN_HOST = "https://media-cdn.clubmedia.example/"
    private const val WIDTH_PARAM = "width"
    private const val DIMENSION_HEIGHT = 1920
}
