/*
 * Subscribes to the subject of Tracking's event bus before each test, records everything posted,
 * and disposes the subscription afterwards. The first test drives a bare lifecycle registry
 * through resume and pause after startScreenTracking, once with no wait and once with a 50 ms
 * wait. It expects one ScreenEvent, carrying the same Screen, only after the longer visit. The
 * second test hosts a three-page ViewPager with two Screens under trackPager, changes page twice
 * and detaches the pager. It expects one event for each page that was left and has a Screen.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.analytics2.Screen;
import app.analytics2.ScreenEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screen trackers post a ScreenEvent for the screen that was left on Tracking's event bus. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTrackingTest {
    /**
     * The assertions read this list right after the triggering call, with no waiting.
     */
    private final List<Object> posted = new ArrayList<>();
    private Disposable subscription;

    @Before
    @SuppressWarnings("unchecked")
    public void listen() {
        // Posted items are kept as Object and cast to ScreenEvent only in the assertions.
        subscription = Tracking.instance.getEventBus().getSubject().subscribe(posted::add);
    }

    @After
    public void stop() {
        // The bus is a shared instance, so without disposal this subscription would keep filling
        // the list of a finished test.
        subscription.dispose();
    }

    @Test
    public void aScreenViewedLongerThan30MsIsPostedWhenItPauses() throws Exception {
        // createUnsafe skips LifecycleRegistry's main-thread check; the owner is a lambda
        // implementing LifecycleOwner.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(() -> null);
        Screen screen = new Screen("League Settings", "predictor", null, 0L);
        ScreenTrackerKt.startScreenTracking(lifecycle, screen, null);

        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Going from RESUMED back to STARTED delivers ON_PAUSE, which is when the tracker decides
        // whether to post.
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertEquals("a pause straight after resuming posts nothing", 0, posted.size());

        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // 50 ms clears the 30 ms threshold named in the test with margin for timer granularity.
        Thread.sleep(50);
        lifecycle.setCurrentState(Lifecycle.State.STARTED);
        assertEquals(1, posted.size());
        assertSame(screen, ((ScreenEvent) posted.get(0)).getScreen());
    }

    @Test
    public void aPagerPostsThePageLeftOnEachSelectionAndTheShownPageOnDetach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The pages are the views themselves, so a view matches only its own object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is an empty FrameLayout added to the pager, which is all
                // instantiateItem needs to do for the page view to exist.
                View page = new FrameLayout(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(pager);
        // Only pages 0 and 1 get a Screen, and list order matches page index.
        List<Screen> screens = Arrays.asList(new Screen("Table", null, null, 0L), new Screen("Form", null, null, 0L));
        ViewPagerTrackingKt.trackPager(pager, screens, activity, 0);

        // With smoothScroll false each selection applies at once, so each page change is delivered
        // before the next call.
        pager.setCurrentItem(1, false);
        pager.setCurrentItem(2, false);
        // Removing the pager from its parent detaches it from the window; that is when the page
        // then shown would be posted.
        root.removeView(pager);

        assertEquals("page 2 has no screen, so its time is not posted", 2, posted.size());
        // Events arrive in the order pages were left: page 0 on the first selection, page 1 on the
        // second.
        assertSame(screens.get(0), ((ScreenEvent) posted.get(0)).getScreen());
        assertSame(screens.get(1), ((ScreenEvent) posted.get(1)).getScreen());
    }
}
