package app.account2

import androidx.fragment.app.Fragment

/**
 * Declares no members, so it adds nothing to Fragment.
 */
abstract class BaseViewCacheFragment : Fragment()
