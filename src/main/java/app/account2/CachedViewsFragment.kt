package app.account2

/** The base of the pages that keep their looked-up views until the view is destroyed. */
typealias CachedViewsFragment = BaseViewCacheFragment
