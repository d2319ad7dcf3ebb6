/*
 * Holds one shared PublishSubject of AnalyticsEvent. Producers call onNext through getEventSubject
 * and listeners subscribe through asObservable. Both return the same subject, so a subscriber sees
 * only events sent after it subscribed.
 */
package app.analytics;

import io.reactivex.subjects.PublishSubject;

import io.reactivex.Observable;

public final class AnalyticsEventBus {
    public static final AnalyticsEventBus INSTANCE = new AnalyticsEventBus();
    
    private AnalyticsEventBus() {}
    
    private final PublishSubject<AnalyticsEvent> eventSubject = PublishSubject.create();
    
    public PublishSubject<AnalyticsEvent> getEventSubject() {
        return eventSubject;
    }
    
    public Observable<AnalyticsEvent> asObservable() {
        return eventSubject;
    }
}
