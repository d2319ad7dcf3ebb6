/*
 * Holds a birth date as three display strings (year, month name, day), built by the registration
 * view model's setBirthDate; the constructor throws if any part is null.
 */
package app.registration;

import kotlin.jvm.internal.Intrinsics;

public final class DateOfBirth {
   private final String year;
   private final String month;
   private final String day;

   public DateOfBirth(String year, String month, String day) {
      Intrinsics.checkNotNullParameter(year, "year");
      Intrinsics.checkNotNullParameter(month, "month");
      Intrinsics.checkNotNullParameter(day, "day");
      this.year = year;
      this.month = month;
      this.day = day;
   }

   public final String getDay() {
      return this.day;
   }

   public final String getMonth() {
      return this.month;
   }

   public final String getYear() {
      return this.year;
   }
}
