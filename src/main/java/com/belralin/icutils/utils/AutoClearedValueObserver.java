package com.belralin.icutils.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A [Lifecycle Observer] used by [AutoClearedValue] that reacts when its
 * [Lifecycle] reaches ON_DESTROY.
 */
public final class AutoClearedValueObserver implements LifecycleObserver {

    /**
     * Called by the observed Lifecycle only when it dispatches ON_DESTROY; other lifecycle events
     * never reach this method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        throw null;
    }
}
