/*
 * Adapts a LiveData observer to UIEvent values. Each change asks the event for
 * getContentIfNotHandled and forwards the content to the callback only when it is non-null.
 */
package app.events;

import androidx.lifecycle.Observer;

import com.belralin.icutils.utils.ui.UIEvent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class EventObserver<T> implements Observer<UIEvent<T>> {

    private final Function1<? super T, kotlin.Unit> onUnconsumedContent;

    public EventObserver(Function1<? super T, kotlin.Unit> onEventUnconsumedContent) {
        Intrinsics.checkNotNullParameter(onEventUnconsumedContent, "onEventUnconsumedContent");
        this.onUnconsumedContent = onEventUnconsumedContent;
    }

    @Override
    public void onChanged(UIEvent<T> t) {
        dispatch(t);
    }

    public void dispatch(UIEvent<T> event) {

        // A null event and null content are both ignored, so the callback never receives null.
        if (event != null) {
            T content = event.getContentIfNotHandled();
            if (content != null) {
                onUnconsumedContent.invoke(content);
            }
        }
    }
}
