/*
 * Leaderboard header: a FrameLayout whose only work is inflating view_leaderboard_header into
 * itself when constructed.
 */
package com.cysanix.fs.leaderboard.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import leaderboard.R

class LeaderboardHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.view_leaderboard_header, this)
    }
}
