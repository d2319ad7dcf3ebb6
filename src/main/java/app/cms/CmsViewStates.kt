package app.cms

import app.events.UIEvent
import app.fixtures.model.FeedItem

// The Kotlin forms of the team news and round previews states (Java classes written like data
// classes): the default constructor and copy with named arguments.

/** The starting state: no items, not loading, no error. */
fun TeamNewsViewState(): TeamNewsViewState = TeamNewsViewState(emptyList(), false, null)

fun TeamNewsViewState.copy(
    cmsItems: List<FeedItem> = this.cmsItems,
    loading: Boolean = this.loading,
    loadingError: UIEvent? = this.loadingError,
): TeamNewsViewState = copy(cmsItems, loading, loadingError)

/** The starting state: no items, not loading, no error. */
fun RoundPreviewsViewState(): RoundPreviewsViewState = RoundPreviewsViewState(emptyList(), false, null)

fun RoundPreviewsViewState.copy(
    cmsItems: List<FeedItem> = this.cmsItems,
    loading: Boolean = this.loading,
    loadingError: UIEvent? = this.loadingError,
): RoundPreviewsViewState = copy(cmsItems, loading, loadingError)
