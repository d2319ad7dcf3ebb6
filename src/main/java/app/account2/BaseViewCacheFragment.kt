package app.account2

import androidx.fragment.app.Fragment

/**
 * Base of the ElraTec pages that keep the views they look up until their view is destroyed.
 */
abstract class BaseViewCacheFragment : Fragment() {
    /**
     * Drops the views a page cached. The base caches none; the pages that cache override this and
     * call it when their view is destroyed.
     */
    open fun clearViewCache() = Unit
}
