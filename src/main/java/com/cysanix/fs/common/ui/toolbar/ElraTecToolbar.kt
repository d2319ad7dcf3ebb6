/*
 * A toolbar view that inflates its layout when built and shows or hides its back button based on a
 * boolean resource. Its setters push a title, subtitle, logo, background colour, background image
 * and play icon into child views, looking each one up by id on every call. The settings button is
 * a public field set during init. setSubtitle and setPlayIcon also make their views visible, and
 * nothing in this class hides them again.
 */
package com.cysanix.fs.common.ui.toolbar

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import commonui.Bools
import commonui.Ids
import commonui.Layouts
import imageloader2.load

class ElraTecToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var settingsButton: View

    init {
        inflate(context, Layouts.fan_score_toolbar, this)
        // This lookup must come after inflate, because the child views only exist once the layout
        // has been added to this view.
        settingsButton = findViewById<ImageView>(Ids.toolbar_settings)

        // The back button is only shown when the resource flag enables it
        if (resources.getBoolean(Bools.show_toolbar_back)) {
            findViewById<ImageView>(Ids.toolbar_back).visibility = View.VISIBLE
            // The back press is forwarded only when the context is an Activity; with any other
            // context the click does nothing.
            findViewById<ImageView>(Ids.toolbar_back).setOnClickListener {
                (context as? Activity)?.onBackPressed()
            }
        } else {
            findViewById<ImageView>(Ids.toolbar_back).visibility = View.GONE
        }
    }

    fun setTitle(title: CharSequence, clickable: Boolean = true) {
        findViewById<TextView>(Ids.toolbar_title).apply {
            text = title
            if (clickable) {
                // LinkMovementMethod makes link spans in the title respond to taps. When clickable
                // is false, any earlier movement method is left in place rather than cleared.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    fun setBackground(@DrawableRes resId: Int) {
        findViewById<CollapsingToolbarLayout>(Ids.toolbar_layout).setBackgroundResource(resId)
    }

    fun setBackgroundImage(url: String) {
        findViewById<ImageView>(Ids.toolbar_background_image).load(url)
    }

    fun setLogo(@DrawableRes resId: Int?) {
        // Passing null clears the logo. Otherwise the drawable is resolved through the view's own
        // context.
        if (resId == null) {
            findViewById<ImageView>(Ids.toolbar_logo).setImageDrawable(null)
        } else {
            findViewById<ImageView>(Ids.toolbar_logo).setImageDrawable(ContextCompat.getDrawable(context, resId))
        }
    }

    fun setOnBackgroundClickedListener(callback: () -> Unit) {
        findViewById<CollapsingToolbarLayout>(Ids.toolbar_layout).apply {
            // A view holds only one click listener, so each call replaces the callback set by the
            // previous call.
            setOnClickListener { callback.invoke() }
        }
    }

    fun setPlayIcon(@DrawableRes resId: Int) {
        findViewById<ImageView>(Ids.toolbar_play_icon).setImageResource(resId)
        findViewById<ImageView>(Ids.toolbar_play_icon).visibility = View.VISIBLE
    }

    fun setSubtitle(subtitle: String) {
        findViewById<TextView>(Ids.toolbar_subtitle).visibility = View.VISIBLE
        findViewById<TextView>(Ids.toolbar_subtitle).text = subtitle
    }
}
