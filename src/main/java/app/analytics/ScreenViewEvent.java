/*
 * Value record of one screen view, built by ScreenTimer.endScreen, with equals, hashCode and
 * toString computed over all four fields.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenViewEvent extends AnalyticsEvent {
    private final String screenName;
    private final long startTime;
    private final long duration;
    
    public ScreenViewEvent(String screenName, String contentDescription, long startTime, long duration) {
        // Passes null to the base's marker constructor, which ignores it.
        super(null);
        this.screenName = screenName;
        this.contentDescription = contentDescription;
        this.startTime = startTime;
        this.duration = duration;
    }
    
    /**
     * May be null; it has no getter and is read only by equals, hashCode and toString.
     */
    private final String contentDescription;
    
    public long getDuration() {
        return duration;
    }
    
    public String getScreenName() {
        return screenName;
    }
    
    public long getStartTime() {
        return startTime;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof ScreenViewEvent)) return false;
        final ScreenViewEvent other = (ScreenViewEvent) o;
        if (!Intrinsics.areEqual(this.screenName, other.screenName)) return false;
        if (!Intrinsics.areEqual(this.contentDescription, other.contentDescription)) return false;
        // Longs are compared by value; Intrinsics.areEqual above treats two nulls as equal.
        if (this.startTime != other.startTime) return false;
        return this.duration == other.duration;
    }
    
    @Override
    public int hashCode() {
        // screenName must be non-null here, while a null contentDescription contributes 0; each
        // step multiplies by 31 and then adds the next field's hash.
        int result = this.screenName.hashCode();
        result = 31 * result + (this.contentDescription == null ? 0 : this.contentDescription.hashCode());
        result = 31 * result + Long.hashCode(this.startTime);
        result = 31 * result + Long.hashCode(this.duration);
        return result;
    }
    
    @Override
    public String toString() {
        return "ScreenViewEvent(screenName=" + this.screenName + ", contentDescription=" + this.contentDescription + ", startTime=" + this.startTime + ", duration=" + this.duration + ")";
    }
}
