package app.account2

import androidx.fragment.app.Fragment

/**
 * A fragment that keeps the views it looks up by id until its view is destroyed; [clearViewCache] drops
 * them so a new view hierarchy gets fresh look-ups.
 */
abstract class CachedViewsFragment : Fragment() {
    abstract fun clearViewCache()
}
