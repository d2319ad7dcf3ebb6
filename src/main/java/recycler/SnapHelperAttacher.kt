package recycler

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps a scrolled carousel so that the item nearest the centre settles in the middle
 * (attach it with attachToRecyclerView).
 */
class SnapHelperAttacher : LinearSnapHelper()
