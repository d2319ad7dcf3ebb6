/*
 * Shows a header, a tappable title and a horizontal, snapping list of feed items inside one
 * inflated layout. The list adapter is built once during construction and sends item clicks
 * through the onClick field. bindContent replaces that field, sets the header, background and
 * title, and wires the title's click. setArticles feeds the adapter and can be called before or
 * after bindContent.
 */
package com.cysanix.rugby.premiership.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.cms.CmsCarouselAdapter
import ui.binding.HeaderListBinding
import app.fixtures.model.FeedItem
import recycler.MarginItemDecoration
import recycler.Margins
import recycler.SnapHelperAttacher
import app.util.AndroidUtils

class CmsCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding = HeaderListBinding.inflate(LayoutInflater.from(context))
    private lateinit var cmsAdapter: CmsCarouselAdapter

    /**
     * Stays null until bindContent supplies a callback; while null, item clicks are dropped by the
     * safe call in the adapter lambda.
     */
    private var onClick: ((FeedItem) -> Unit)? = null

    init {
        addView(viewBinding.root)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // The lambda reads onClick at click time, so a later bindContent changes the item click
        // target without rebuilding the adapter.
        cmsAdapter = CmsCarouselAdapter { onClick?.invoke(it) }
        viewBinding.list.apply {
            // Sizes go through AndroidUtils.dpToPx: 16 dp at the list's start and end, and the
            // entry keyed 0 carries 8 dp margins.
            addItemDecoration(
                MarginItemDecoration(
                    mapOf(0 to Margins(AndroidUtils.dpToPx(8))),
                    startMargin = AndroidUtils.dpToPx(16),
                    endMargin = AndroidUtils.dpToPx(16)
                )
            )
            // Horizontal and not reversed, so items run left to right.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = SnapHelperAttacher()
            snapHelper.attachToRecyclerView(this)
            adapter = cmsAdapter
        }
    }

    private fun invokeButtonCallback(buttonCallback: () -> Unit, view: View) =
        buttonCallback.invoke()

    fun bindContent(
        headerText: String,
        buttonText: String,
        buttonCallback: () -> Unit,
        clickCallback: ((FeedItem) -> Unit)? = null,
        showHeaderAction: Boolean,
        headerCallback: (() -> Unit)? = null,
        backgroundRes: Int,
        headerStyle: Int
    ) {
        this.onClick = clickCallback
        viewBinding.root.setBackgroundResource(backgroundRes)
        viewBinding.header.setTitle(headerText, headerStyle)
        viewBinding.header.setupCustomiseButton(showHeaderAction, headerCallback)
        // The title view works as the button: it shows buttonText and runs buttonCallback when
        // tapped.
        viewBinding.title.setText(buttonText)
        viewBinding.title.setOnClickListener { invokeButtonCallback(buttonCallback, it) }
    }

    /**
     * cmsAdapter is assigned in init, so it is set before any caller can reach this.
     */
    fun setArticles(articles: List<FeedItem>) = cmsAdapter.submitList(articles)
}
