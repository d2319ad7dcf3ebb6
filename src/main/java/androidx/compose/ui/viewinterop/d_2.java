/*
 * Static helpers for Compose view interop: the public methods a to d only forward to the private
 * methods e to h. One pair negates an int or a float. Another maps an int to one of two
 * NestedScrollSource.Companion values. The last places an Android View at the rounded root
 * position of a LayoutNode, keeping the view's measured size.
 */
package androidx.compose.ui.viewinterop;

import android.view.View;

import androidx.compose.ui.layout.LayoutCoordinatesKt;

import androidx.compose.ui.node.LayoutNode;

public abstract class d_2 {

    private static final float f(int value) {
        // The cast to float runs before the negation, so Integer.MIN_VALUE gives 2.14748365E9f
        // instead of overflowing the way int negation would; 3 gives -3.0f.
        return (float) value * -1;
    }

    private static final float g(float value) {
        return value * (-1.0f);
    }

    private static final int h(int value) {
        // Only zero selects Companion.a(); every other value, positive or negative, selects
        // Companion.b().
        return value == 0
                ? androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.a()
                : androidx.compose.ui.input.nestedscroll.NestedScrollSource.Companion.b();
    }

    public static final void a(View view, LayoutNode placeable) {
        e(view, placeable);
    }

    public static final float b(int value) {
        return f(value);
    }

    public static final float c(float value) {
        return g(value);
    }

    public static final int d(int value) {
        return h(value);
    }

    private static final void e(View view, LayoutNode placeable) {
        long position = LayoutCoordinatesKt.positionInRoot(placeable.getCoordinates());
        int left = kotlin.math.MathKt.roundToInt(androidx.compose.ui.geometry.Offset.o(position));
        int top = kotlin.math.MathKt.roundToInt(androidx.compose.ui.geometry.Offset.p(position));
        // The view's size comes from its measured width and height, so it must be measured first;
        // for example, a position rounding to (10, 20) and a 100x50 measured view give layout
        // bounds 10, 20, 110, 70.
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }
}
