/*
 * Immutable value of days, hours, minutes and seconds with data-class style equality, hashing and
 * toString.
 */
package app.util;

public final class TimeLeft {
    private final int days;
    private final int hours;
    private final int minutes;
    private final int seconds;

    public final int getDays() {
        return this.days;
    }

    public final int getHours() {
        return this.hours;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeLeft)) {
            return false;
        }
        TimeLeft other = (TimeLeft) obj;
        return this.days == other.days && this.hours == other.hours && this.minutes == other.minutes && this.seconds == other.seconds;
    }

    @Override
    public int hashCode() {
        // Combines the four fields in order with multiplier 31, matching the fields that equals
        // compares.
        return (((((Integer.hashCode(this.days) * 31) + Integer.hashCode(this.hours)) * 31) + Integer.hashCode(this.minutes)) * 31) + Integer.hashCode(this.seconds);
    }

    @Override
    public String toString() {
        return "TimeLeft(days=" + this.days + ", hours=" + this.hours + ", minutes=" + this.minutes + ", seconds=" + this.seconds + ')';
    }

    /**
     * Values are stored as given with no range check or carry: hours 30 stays 30 instead of
     * becoming one day and 6 hours.
     */
    public TimeLeft(int days, int hours, int minutes, int seconds) {
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }
}
