/*
 * Turns an integer into English ordinal text by looking at its decimal digits, for example 1 gives
 * 1st, 22 gives 22nd, 113 gives 113th.
 */
package league;

import kotlin.text.StringsKt;

public abstract class OrdinalFormatter {
   /**
    * Works on the string form, so 0 gives 0th and -2 gives -2nd.
    */
   public static final String toOrdinal(int number) {
      String text = String.valueOf(number);
      String ordinal;
      // 11, 12 and 13 (also as the last two digits) take "th"
      if (StringsKt.last(text) == '1' && !text.endsWith("11")) {
         ordinal = text + "st";
      } else if (StringsKt.last(text) == '2' && !text.endsWith("12")) {
         ordinal = text + "nd";
      } else if (StringsKt.last(text) == '3' && !text.endsWith("13")) {
         ordinal = text + "rd";
      } else {
         ordinal = text + "th";
      }

      return ordinal;
   }
}
