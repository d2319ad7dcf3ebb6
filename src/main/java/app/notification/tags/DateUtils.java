/*
 * Returns the date-time one week after the given value, or one week from the current time when
 * given null; noon on a Monday yields noon the next Monday.
 */
package app.notification.tags;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public abstract class DateUtils {
public static final LocalDateTime plusOneWeek(LocalDateTime date) {
        LocalDateTime now;
        if (date == null) {
            now = LocalDateTime.now();
        } else {
            now = date;
        }
        LocalDateTime localDateTime = now.plusWeeks(1L);
        Intrinsics.checkNotNullExpressionValue(localDateTime, "date ?: LocalDateTime.now()).plusWeeks(1)");
        return localDateTime;
    }
}
