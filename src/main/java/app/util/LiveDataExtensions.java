/*
 * Registers lifecycle-bound LiveData observers given as Kotlin functions. observeNonNull filters
 * out null values before calling the function; observe passes every value through, null included.
 */
package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataExtensions {

    public static final void observeNonNull(LiveData liveData, LifecycleOwner lifecycleOwner, Function1 observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        liveData.observe(lifecycleOwner, value -> invokeIfNotNull(observer, value));
    }

    private static final void invokeIfNotNull(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Null emissions are dropped, so the observer only ever receives non-null values.
        if (value != null) {
            observer.invoke(value);
        }
    }

    public static final void observe(LiveData liveData, LifecycleOwner lifecycleOwner, Function1 observer) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        liveData.observe(lifecycleOwner, value -> invokeObserver(observer, value));
    }

    private static final void invokeObserver(Function1 observer, Object value) {
        Intrinsics.checkNotNullParameter(observer, "$observer");
        observer.invoke(value);
    }
}
