package app.tables

import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import ui.binding.TabbedPagerBinding

/** The pager of competitions. */
internal val TabbedPagerBinding.viewPager: ViewPager2 get() = pager

/** The logo of the selected competition. */
internal val TabbedPagerBinding.compLogo: ImageView get() = icon
