/*
 * Makes a WebView a vertical nested-scrolling child, so an enclosing parent can react to drags
 * over web content. onTouchEvent opens a vertical nested scroll when the finger goes down. On each
 * move it offers the drag to the parent first, then reports what the page itself would scroll and
 * what is left over. It ends the nested scroll on up, cancel or a second pointer, and then every
 * non-null event still reaches the WebView's own handling.
 */
package com.belralin.icutils.utils.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedScrollWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs),
    NestedScrollingChild {

    private var mLastTouchY: Int = 0
    /**
     * Output buffers reused on every move for the parent's offset and consumed distance; only
     * index 1, the y value, is read.
     */
    private val mScrollOffset = IntArray(2)
    private val mScrollConsumed = IntArray(2)
    private var mNestedOffsetY: Int = 0
    private val mChildHelper = NestedScrollingChildHelper(this)

    init {
        this.isNestedScrollingEnabled = true
    }


    /**
     * Reports vertical drags to the nested scrolling parent before the WebView handles the event.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        val trackedEvent = MotionEvent.obtain(event)
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mNestedOffsetY = 0
                mLastTouchY = y
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: a last y of 500 and a current y of 470 give
                // 30.
                var deltaY = mLastTouchY - y
                if (dispatchNestedPreScroll(0, deltaY, mScrollConsumed, mScrollOffset)) {
                    deltaY -= mScrollConsumed[1]
                    trackedEvent.offsetLocation(0f, mScrollOffset[1].toFloat())
                    mNestedOffsetY += mScrollOffset[1]
                }
                mLastTouchY = y - mScrollOffset[1]
                val oldY = scrollY
                // The page cannot scroll above 0, so with scrollY 10 and deltaY -25 the page
                // consumes -10 and the parent receives -15 as unconsumed.
                val newScrollY = Math.max(0, oldY + deltaY)
                val dyConsumed = newScrollY - oldY
                val dyUnconsumed = deltaY - dyConsumed
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, mScrollOffset)) {
                    mLastTouchY -= mScrollOffset[1]
                    trackedEvent.offsetLocation(0f, mScrollOffset[1].toFloat())
                    mNestedOffsetY += mScrollOffset[1]
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_DOWN -> stopNestedScroll()
            MotionEvent.ACTION_UP -> stopNestedScroll()
        }
        trackedEvent.recycle()
        return super.onTouchEvent(event)
    }
}
