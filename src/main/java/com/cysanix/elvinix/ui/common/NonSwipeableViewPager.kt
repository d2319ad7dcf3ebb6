/*
 * A ViewPager whose touch handling can be switched off, so that while disableSwipes is true pages
 * change only from code.
 */
package com.cysanix.elvinix.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet) :
	ViewPager(context, attrs) {
	
	var disableSwipes = true
	
	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		// Returning false never takes touches from child pages and ignores drags on the pager
		// itself.
		return if (disableSwipes) false else super.onInterceptTouchEvent(ev)
	}
	
	override fun onTouchEvent(ev: MotionEvent?): Boolean {
		return if (disableSwipes) false else super.onTouchEvent(ev)
	}
	
}
