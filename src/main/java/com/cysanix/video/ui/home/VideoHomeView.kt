/*
 * Builds the card's views in code and implements the view side of the contract, which the
 * presenter created in start drives through the setters. Until start runs, the texts stay empty,
 * the badge stays hidden and taps do nothing. Each call to start replaces the presenter and loads
 * again.
 */
package com.cysanix.video.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.cysanix.video.core.VideoCollection
import imageloader2.loadImage

/**
 * The home screen's video card: the newest video of a collection (picture, category, date, title,
 * description, a premium badge on paid videos); a tap plays it. Subclasses give the collection to
 * [start].
 */
open class VideoHomeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), VideoHomeContract.View {

    private val hero = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP; adjustViewBounds = true }
    private val premiumBadge = TextView(context).apply { setText(R.string.vid_home_premium); visibility = View.GONE }
    private val category = TextView(context)
    private val date = TextView(context)
    private val title = TextView(context)
    private val description = TextView(context)
    private var presenter: VideoHomeContract.Presenter? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The inner FrameLayout stacks the badge over the hero image, pinned to its top end
            // corner. The badge therefore overlays the picture instead of taking a row of its own.
            addView(FrameLayout(context).apply {
                addView(hero, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                addView(premiumBadge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            })
            // Children of a vertical LinearLayout stack in the order they are added: category,
            // then date, title and description.
            listOf(category, date, title, description).forEach { addView(it) }
        })
        // Taps before start are ignored, because presenter is still null.
        setOnClickListener { presenter?.onClicked() }
    }

    /** Shows the first video of [collection] and plays it on a tap. */
    fun start(collection: VideoCollection) {
        // loadData runs on the new presenter inside also, before that presenter is stored in the
        // field.
        presenter = VideoHomePresenter(this, collection).also { it.loadData() }
    }

    override fun setTitle(title: String) {
        this.title.text = title
    }

    override fun setDescription(description: String) {
        this.description.text = description
    }

    /**
     * Unlike the other setters, this one accepts null. A null or empty category hides the row, so
     * no blank line is left above the date.
     */
    override fun setCategory(category: String?) {
        this.category.text = category
        this.category.visibility = if (category.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun setDate(date: String) {
        this.date.text = date
    }

    override fun setPremiumOverlay(premium: Boolean) {
        premiumBadge.visibility = if (premium) View.VISIBLE else View.GONE
    }

    /**
     * The URL may be null; the image loader gets it as it is.
     */
    override fun setHeroMedia(imageUrl: String?) {
        hero.loadImage(imageUrl)
    }

    /**
     * A short toast is used, so the message disappears on its own without any action from the
     * user.
     */
    override fun displayMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
