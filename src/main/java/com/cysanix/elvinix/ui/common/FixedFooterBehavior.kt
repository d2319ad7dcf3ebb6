/*
 * A scrolling-view behaviour that also gives the child a bottom padding equal to the unused scroll
 * range of the AppBarLayout. The padding is recomputed each time the app bar moves and is applied
 * only when it changes.
 */
package com.cysanix.elvinix.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FixedFooterBehavior(context: Context, attributeSet: AttributeSet): AppBarLayout.ScrollingViewBehavior(context, attributeSet) {
    /**
     * Cached from the first callback; the cast assumes the dependency is an AppBarLayout.
     */
    private var appBar: AppBarLayout? = null

    private fun computeOffset(dependency: AppBarLayout?): Int {
        // Example: a range of 200 with top at -50 gives 150, fully collapsed (top -200) gives 0,
        // and a null bar gives 0.
        return (dependency?.totalScrollRange ?: 0) + (dependency?.top ?: 0)
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (appBar == null) {
            appBar = dependency as AppBarLayout
        }
        val changed = super.onDependentViewChanged(parent, child, dependency)
        val offset = computeOffset(appBar)
        // Skipping equal values avoids a layout request on every scroll step.
        val shouldUpdate = offset != child.paddingBottom
        if (shouldUpdate) {
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, offset)
            child.requestLayout()
        }
        // Tells CoordinatorLayout whether the base positioning or the padding changed the child.
        return changed || shouldUpdate
    }
}
