package app.notification.tags;

import et.t_2;

import java.time.LocalDateTime;

public abstract class DateUtils {
/**
 * A null date falls back to the current local time. The result is always exactly seven days after
 * the base.
 */
public static final LocalDateTime plusOneWeek(LocalDateTime date) {
        LocalDateTime now;
        if (date == null) {
            now = LocalDateTime.now();
        } else {
            now = date;
        }
        LocalDateTime localDateTime = now.plusWeeks(1L);
        t_2.f(localDateTime, "date ?: LocalDateTime.now()).plusWeeks(1)");
        return localDateTime;
    }
}
