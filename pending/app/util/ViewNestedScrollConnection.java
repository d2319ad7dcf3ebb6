/*
 * Bridges Compose nested scroll callbacks to the View nested scrolling system through a
 * NestedScrollingChildHelper bound to the wrapped view. Each pre-scroll and post-scroll call first
 * starts a nested scroll for the axes and type of the event. It then dispatches the deltas negated
 * and rounded away from zero, and converts the parent's consumed ints back into an Offset with
 * NestedScrollUtils.toOffset. One two-int consumed array is shared by both scroll paths and zeroed
 * before each dispatch. Both lazies use LazyThreadSafetyMode.NONE, so calls belong on a single
 * thread.
 */
package app.util;

import android.view.View;

import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.Velocity;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.ArraysKt;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.geometry.Offset;

// Forwards Compose nested scroll events to a View's nested scrolling parent.
final class ViewNestedScrollConnection implements NestedScrollConnection {
    /**
     * Two-int buffer from IntArrayFactory, created on first scroll and reused by every later
     * dispatch instead of allocating per event.
     */
    private final Lazy consumedArray;
    private final Lazy scroller;
    private final View view;

    /**
     * Lazy initializer for the helper: binds it to the outer view and turns nested scrolling on
     * for it before first use.
     */
    final class ScrollerFactory extends Lambda implements Function0 {
        ScrollerFactory() {
            super(0);
        }

        @Override
        public final NestedScrollingChildHelper invoke() {
            NestedScrollingChildHelper helper = new NestedScrollingChildHelper(ViewNestedScrollConnection.this.view);
            helper.setNestedScrollingEnabled(true);
            return helper;
        }
    }

    public ViewNestedScrollConnection(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        // NONE means neither lazy locks, so a first access racing from two threads could build two
        // instances.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        this.consumedArray = LazyKt.lazy(mode, IntArrayFactory.INSTANCE);
        this.scroller = LazyKt.lazy(mode, new ScrollerFactory());
        // The view itself is also marked as a nested scrolling child, separately from the helper's
        // own flag.
        ViewCompat.setNestedScrollingEnabled(view, true);
    }

    private final int[] getConsumedArray() {
        return (int[]) this.consumedArray.getValue();
    }

    private final NestedScrollingChildHelper getScroller() {
        return (NestedScrollingChildHelper) this.scroller.getValue();
    }

    /**
     * Pre-scroll: offers the available delta to the View parent before the Compose child scrolls,
     * and reports back what the parent took.
     */
    @Override
    public long g(long available, int source) {
        // If no parent accepts a nested scroll on these axes, nothing is dispatched and
        // Offset.Companion.c() is returned.
        if (!getScroller().startNestedScroll(NestedScrollUtils.scrollAxesOf(available), NestedScrollUtils.toViewType(source))) {
            return Offset.Companion.c();
        }
        int[] consumed = getConsumedArray();
        // The mask 6 leaves both index bounds at their defaults, so the whole array becomes zero;
        // the parent adds its consumption into it, and a value left from the previous event would
        // otherwise be reported again.
        ArraysKt.fill$default(consumed, 0, 0, 0, 6, null);
        // Each axis is rounded away from zero, then the sign is flipped for the View side: x = 2.3
        // gives ceil 3, sent as -3; x = -2.3 gives floor -3, sent as 3.
        getScroller().dispatchNestedPreScroll(-((int) (Offset.o(available) >= 0.0f ? Math.ceil(Offset.o(available)) : Math.floor(Offset.o(available)))), -((int) (Offset.p(available) >= 0.0f ? Math.ceil(Offset.p(available)) : Math.floor(Offset.p(available)))), consumed, null, NestedScrollUtils.toViewType(source));
        return NestedScrollUtils.toOffset(consumed, available);
    }

    /**
     * Post-scroll: passes what the Compose child consumed and what is still left to the View
     * parent, and returns the part the parent used.
     */
    @Override
    public long j(long consumedOffset, long available, int source) {
        if (!getScroller().startNestedScroll(NestedScrollUtils.scrollAxesOf(available), NestedScrollUtils.toViewType(source))) {
            return Offset.Companion.c();
        }
        int[] consumed = getConsumedArray();
        ArraysKt.fill$default(consumed, 0, 0, 0, 6, null);
        NestedScrollingChildHelper scroller = getScroller();
        int consumedX = -((int) (Offset.o(consumedOffset) >= 0.0f ? Math.ceil(Offset.o(consumedOffset)) : Math.floor(Offset.o(consumedOffset))));
        int consumedY = -((int) (Offset.p(consumedOffset) >= 0.0f ? Math.ceil(Offset.p(consumedOffset)) : Math.floor(Offset.p(consumedOffset))));
        int availableX = -((int) (Offset.o(available) >= 0.0f ? Math.ceil(Offset.o(available)) : Math.floor(Offset.o(available))));
        // The y sign is computed as 1, 0 or -1, which picks ceil for zero or positive and floor
        // for negative, the same rounding as the other axes.
        float ySign = (Offset.p(available) > 0.0f ? 1 : (Offset.p(available) == 0.0f ? 0 : -1));
        // No window offset is requested; the parent writes its consumption into the zeroed
        // consumed array read on the next line.
        scroller.dispatchNestedScroll(consumedX, consumedY, availableX, -((int) (ySign >= 0.0f ? Math.ceil((double) Offset.p(available)) : Math.floor((double) Offset.p(available)))), null, NestedScrollUtils.toViewType(source), consumed);
        return NestedScrollUtils.toOffset(consumed, available);
    }

    /**
     * Fling: offers the negated velocity to the View parent, ends the nested scroll, and returns
     * the velocity as used or Velocity.Companion.a().
     */
    @Override
    public Object k(long available, Continuation continuation) {
        // The || short-circuits: dispatchNestedFling runs only when the pre-fling was declined,
        // and it is told the child consumed the fling.
        boolean handled = getScroller().dispatchNestedPreFling((-1.0f) * Velocity.h(available), (-1.0f) * Velocity.i(available)) || getScroller().dispatchNestedFling((-1.0f) * Velocity.h(available), (-1.0f) * Velocity.i(available), true);
        // 0 and 1 are the touch and non-touch nested scroll types. Each active one is stopped,
        // touch first.
        if (getScroller().hasNestedScrollingParent(0)) {
            getScroller().stopNestedScroll(0);
        }
        if (getScroller().hasNestedScrollingParent(1)) {
            getScroller().stopNestedScroll(1);
        }
        // When neither call was handled, the returned velocity is replaced by
        // Velocity.Companion.a().
        if (!handled) {
            available = Velocity.Companion.a();
        }
        return Velocity.b(available);
    }
}
