package app.events;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Delivers each UIEvent's content at most once, even when the same event is emitted again.
 */
public final class EventObserver implements Observer {

    private final Function1 onUnconsumedContent;

    public EventObserver(Function1 onEventUnconsumedContent) {
        Intrinsics.checkNotNullParameter(onEventUnconsumedContent, "onEventUnconsumedContent");
        this.onUnconsumedContent = onEventUnconsumedContent;
    }

    @Override
    public void onChanged(Object t) {
        dispatch((UIEvent) t);
    }

    /**
     * A null event, an already handled event and null content all end without invoking the
     * callback.
     */
    public void dispatch(UIEvent event) {

        if (event != null) {
            Object content = event.getContentIfNotHandled();
            if (content != null) {
                onUnconsumedContent.invoke(content);
            }
        }
    }
}
