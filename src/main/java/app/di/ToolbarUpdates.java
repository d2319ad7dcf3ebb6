/*
 * Class-wide channel for ToolbarUpdate values, backed by one RxJava PublishSubject that emitUpdate
 * feeds and getUpdates exposes. A PublishSubject keeps no history, so a subscriber sees only
 * updates emitted after it subscribes.
 */
package app.di;

import io.reactivex.subjects.PublishSubject;

public final class ToolbarUpdates {
    public static final ToolbarUpdates INSTANCE = new ToolbarUpdates();
    private static final PublishSubject updates;
    public static final int BUFFER_SIZE = 8;

    static {
        PublishSubject subject = PublishSubject.create();
        updates = subject;
    }

    private ToolbarUpdates() {
    }

    public final io.reactivex.Observable<ToolbarUpdate> getUpdates() {
        return updates;
    }

    public static final kotlin.Unit emitUpdate(ToolbarUpdate update) {
        kotlin.Unit result;
        // A null update is dropped and the method returns null; a delivered update returns Unit.
        if(update != null) {
            updates.onNext(update);
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }
}
