package app.analytics;

import ps.b_2;

import ur.Observable;

public final class AnalyticsEventBus {
    public static final AnalyticsEventBus INSTANCE = new AnalyticsEventBus();
    
    private AnalyticsEventBus() {}
    
    /**
     * One instance serves every publisher and reader in the process.
     */
    private final b_2<AnalyticsEvent> eventSubject = b_2.R();
    
    public b_2<AnalyticsEvent> getEventSubject() {
        return eventSubject;
    }
    
    public Observable<AnalyticsEvent> asObservable() {
        // Returns this same object widened to Observable, not a separate copy.
        return eventSubject;
    }
}
