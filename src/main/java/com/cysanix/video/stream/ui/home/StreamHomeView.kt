/*
 * Reads the optaId attribute from the VideoHomeView styleable, builds a StreamVideoCollection for
 * it and passes it to the inherited start. The collection is cleared when the view leaves the
 * window, and click handlers set on the view are forwarded to the collection's callback.
 */
package com.cysanix.video.stream.ui.home

import android.content.Context
import android.util.AttributeSet
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.StreamVideoCollection
import com.cysanix.video.stream.core.models.StreamVideo
import com.cysanix.video.ui.home.VideoHomeView

/**
 * View representing a Stream video-home module
 */
class StreamHomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : VideoHomeView(context, attrs, defStyleAttr) {
    private val collection: StreamVideoCollection

    var onClick: ((StreamVideo) -> Unit)? = null
        set(value) {
            field = value
            // Keeps the collection's callback in step with the property, and null is passed
            // through as well.
            collection.callback = value
        }

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.VideoHomeView, 0, 0)
        val optaId: String? = attributes.getString(R.styleable.VideoHomeView_optaId)
        attributes.recycle()

        // requireNotNull throws IllegalArgumentException when the layout supplies no optaId, so
        // the attribute is mandatory.
        collection = StreamVideoCollection(requireNotNull(optaId), 1)
        start(collection)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        collection.clear()
    }
}
