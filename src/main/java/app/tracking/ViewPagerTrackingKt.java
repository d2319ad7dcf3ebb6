/*
 * Adds screen-time tracking to a ViewPager using one ScreenTimer shared by two listeners. Each
 * page selection closes the previous page's interval, and detaching the pager reports the page
 * still showing. currentIndex must be the visible page, since it is timed first.
 */
package app.tracking;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class ViewPagerTrackingKt {
    public static final void trackPager(ViewPager $this$trackPager, List<app.analytics2.Screen> screens, Activity activity, int currentIndex) {
        final ScreenTimer timer = new ScreenTimer(screens, activity, currentIndex);
        $this$trackPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int page, float offset, int offsetPixels) {
            }

            public void onPageScrollStateChanged(int page) {
            }

            public void onPageSelected(int page) {
                timer.onPageChanged(page);
            }
        });
        $this$trackPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
            }

            public void onViewDetachedFromWindow(View v) {
                timer.reportCurrentScreen();
            }
        });
    }
}
