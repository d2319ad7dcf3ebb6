/*
 * Shared base for bottom sheets whose action button shows progress. showState switches the button,
 * its text and its Lottie loader per LoadStatus, and runs the caller's callbacks. Every lookup
 * goes through the open findCachedView, so a subclass that overrides it supplies the views. On
 * COMPLETE, the sheet also asks whichever known parent fragment hosts it to reload.
 */
package app.tickets3

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.flow.ColorIds
import app.flow.ViewIds
import app.ticketing.TicketingMenuFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tickets.AccountsFragment

/**
 * Base bottom sheet that shows a LOADING / COMPLETE / ERROR state on its action button.
 * Owns the cached view-by-id lookup and the shared showState logic.
 */
open class StatefulBottomSheet : BottomSheetDialogFragment() {

    /**
     * Used only when a subclass does not override findCachedView and clearViewCache.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The action button, its text and its loader must all exist in the subclass layout. Otherwise
     * the non-null casts throw.
     */
    fun showState(
        state: LoadStatus,
        onLoading: () -> Unit,
        onComplete: () -> Unit,
        onError: () -> Unit
    ) {
        when (state) {
            LoadStatus.LOADING -> {
                // onLoading runs before the button changes, while onComplete and onError run after
                // it is restored.
                onLoading()
                (findCachedView(ViewIds.actionButton) as FrameLayout).setBackgroundResource(ColorIds.actionButtonLoadingBackground)
                (findCachedView(ViewIds.actionButton) as FrameLayout).isClickable = false
                (findCachedView(ViewIds.actionButtonText) as TextView).visibility = View.GONE
                (findCachedView(ViewIds.actionButtonLoader) as LottieAnimationView).apply {
                    visibility = View.VISIBLE
                    repeatCount = LottieDrawable.INFINITE
                    // Loops frames 0 to 16 of the animation until COMPLETE or ERROR cancels it.
                    setMinAndMaxFrame(0, 16)
                    playAnimation()
                }
            }
            // COMPLETE stops the loader and makes the button clickable again. Whichever listed fragment type
            // the result of parentFragment matches gets refreshed; any other type is skipped.
            LoadStatus.COMPLETE -> {
                (findCachedView(ViewIds.actionButton) as FrameLayout).isClickable = true
                (findCachedView(ViewIds.actionButtonText) as TextView).visibility = View.VISIBLE
                (findCachedView(ViewIds.actionButtonLoader) as LottieAnimationView).apply {
                    cancelAnimation()
                    visibility = View.GONE
                }
                // Runs before the parent refresh, so the sheet's own views are reset first.
                onComplete()
                (parentFragment as? TicketWalletFragment)?.refresh()
                (parentFragment as? TicketingMenuFragment)?.startDelayedRefresh()
                (parentFragment as? AccountsFragment)?.reloadAccounts()
            }
            LoadStatus.ERROR -> {
                (findCachedView(ViewIds.actionButton) as FrameLayout).isClickable = true
                (findCachedView(ViewIds.actionButtonText) as TextView).visibility = View.VISIBLE
                (findCachedView(ViewIds.actionButtonLoader) as LottieAnimationView).apply {
                    cancelAnimation()
                    visibility = View.GONE
                }
                onError()
            }
            else -> {
                (findCachedView(ViewIds.actionButtonLoader) as LottieAnimationView).visibility = View.GONE
                (findCachedView(ViewIds.actionButtonText) as TextView).visibility = View.VISIBLE
                (findCachedView(ViewIds.actionButton) as FrameLayout).isClickable = true
                onComplete()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dispatches to a subclass override when one exists.
        clearViewCache()
    }
}
