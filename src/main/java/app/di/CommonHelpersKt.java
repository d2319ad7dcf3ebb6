/*
 * Static helpers for UI and data code. They decorate lists with margins, look up players in a
 * fixture, map status codes to colour ids, read raw resources as text, and format dates and
 * amounts. The helpers share no state and can be called in any order.
 */
package app.di;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import recycler.MarginItemDecoration;
import recycler.Margins;
import app.fixtures.model.FixtureItem;
import app.fixtures.model.PlayerItem;
import app.fixtures.model.TeamItem;
import app.resources.ColorIds;
import app.util.AndroidUtils;
import app.util.DateUtilsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.Charsets;

public abstract class CommonHelpersKt {
   /**
    * Builds a decoration from a map with keys 1 and 2, each mapped to Margins, plus two further
    * 16dp values. Every dp value is converted to pixels through AndroidUtils.dpToPx each time this
    * runs.
    */
   public static final MarginItemDecoration createSpacingDecoration(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "<this>");
      return new MarginItemDecoration(MapsKt.mapOf(new Pair[]{
         TuplesKt.to(1, new Margins(AndroidUtils.dpToPx(16), AndroidUtils.dpToPx(8), AndroidUtils.dpToPx(16), 0)), TuplesKt.to(2, new Margins(0, AndroidUtils.dpToPx(8), 0, 0))
      }), AndroidUtils.dpToPx(16), AndroidUtils.dpToPx(16));
   }

   /**
    * Searches the home players first, then the away players, and returns the first player whose id
    * equals id. A null team or a null player list is skipped, and a null id matches nothing, so
    * the result is null. For example, if id 7 appears in both teams, the home player is returned.
    */
   public static final PlayerItem findItemById(FixtureItem fixture, Long id) {
      Intrinsics.checkNotNullParameter(fixture, "<this>");
      TeamItem homeTeam = fixture.getHomeTeam();
      if (homeTeam != null) {
         List homePlayers = homeTeam.getPlayers();
         if (homePlayers != null) {
            PlayerItem found = null;
            Iterator iterator = homePlayers.iterator();
            while (iterator.hasNext()) {
               PlayerItem player = (PlayerItem)iterator.next();
               // The null test comes first, so a null id is never unboxed. The comparison uses
               // primitive long values rather than Long references.
               if (id != null && player.getId() == id.longValue()) {
                  found = player;
                  break;
               }
            }

            if (found != null) {
               return found;
            }
         }
      }

      TeamItem awayTeam = fixture.getAwayTeam();
      if (awayTeam != null) {
         List awayPlayers = awayTeam.getPlayers();
         if (awayPlayers != null) {
            for (Object element : awayPlayers) {
               PlayerItem player = (PlayerItem)element;
               if (id != null && player.getId() == id.longValue()) {
                  return player;
               }
            }

            return null;
         }
      }

      return null;
   }

   /**
    * Returns the ColorIds entry for codes 1 to 15; for example, 3 gives status3. Any other value,
    * including null, 0 or 16, falls through to statusOther.
    */
   public static final int mapStatusToLabel(Integer status) {
      if (status != null && status.intValue() == 1) {
         return ColorIds.status1;
      }
      if (status != null && status.intValue() == 2) {
         return ColorIds.status2;
      }
      if (status != null && status.intValue() == 3) {
         return ColorIds.status3;
      }
      if (status != null && status.intValue() == 4) {
         return ColorIds.status4;
      }
      if (status != null && status.intValue() == 5) {
         return ColorIds.status5;
      }
      if (status != null && status.intValue() == 6) {
         return ColorIds.status6;
      }
      if (status != null && status.intValue() == 7) {
         return ColorIds.status7;
      }
      if (status != null && status.intValue() == 8) {
         return ColorIds.status8;
      }
      if (status != null && status.intValue() == 9) {
         return ColorIds.status9;
      }
      if (status != null && status.intValue() == 10) {
         return ColorIds.status10;
      }
      if (status != null && status.intValue() == 11) {
         return ColorIds.status11;
      }
      if (status != null && status.intValue() == 12) {
         return ColorIds.status12;
      }
      if (status != null && status.intValue() == 13) {
         return ColorIds.status13;
      }
      if (status != null && status.intValue() == 14) {
         return ColorIds.status14;
      }
      if (status != null && status.intValue() == 15) {
         return ColorIds.status15;
      }
      return ColorIds.statusOther;
   }

   /**
    * Opens the raw resource, decodes the whole stream as UTF-8 and returns it as one string. The
    * reader is closed on both the success path and the failure path.
    */
   public static final String readRawResource(Context context, int rawResource) {
      Intrinsics.checkNotNullParameter(context, "context");
      InputStream stream = context.getResources().openRawResource(rawResource);
      Intrinsics.checkNotNullExpressionValue(stream, "context.resources.openRawResource(rawResource)");
      Charset charset = Charsets.UTF_8;
      InputStreamReader inputReader = new InputStreamReader(stream, charset);
      // The freshly built InputStreamReader is never a BufferedReader, so this always wraps it in
      // a BufferedReader with an 8192-character buffer.
      BufferedReader reader = (Object)inputReader instanceof BufferedReader ? (BufferedReader)(Object)inputReader : new BufferedReader(inputReader, 8192);
      String text;
      try {
         text = TextStreamsKt.readText(reader);
      } catch (Throwable e) {
         try {
            throw e;
         } finally {
            // Closes the reader while keeping the original exception as the one thrown. Any error
            // raised while closing is attached to it as suppressed.
            CloseableKt.closeFinally(reader, e);
         }
      }
      // Closes the reader on the success path with no pending cause, so an error raised while
      // closing propagates to the caller.
      CloseableKt.closeFinally(reader, null);
      return text;
   }

   /**
    * Builds the full weekday name, a comma, the day number, DateUtilsKt.ordinalSuffix of that day,
    * a space, then the full month name and year. DateTimeFormatter.ofPattern uses the default
    * locale for the names.
    */
   public static final String formatFullDate(LocalDate date) {
      Intrinsics.checkNotNullParameter(date, "<this>");
      StringBuilder builder = (new StringBuilder()).append(DateTimeFormatter.ofPattern("EEEE, d").format(date));
      int dayOfMonth = date.getDayOfMonth();
      builder = builder.append(DateUtilsKt.ordinalSuffix(dayOfMonth))
         .append(" ")
         .append(DateTimeFormatter.ofPattern("MMMM yyyy").format(date));
      String formatted = builder.toString();
      Intrinsics.checkNotNullExpressionValue(formatted, "StringBuilder().apply(builderAction).toString()");
      return formatted;
   }

   /**
    * Spans from the day before the given date to the day after it, with the month and year taken
    * from the given date itself. For example, for the 10th the day numbers are 9 and 11, each
    * followed by its ordinal suffix and joined by " - ".
    */
   public static final String formatDateRange(LocalDate date) {
      Intrinsics.checkNotNullParameter(date, "<this>");
      LocalDate startDate = date.minusDays(1L);
      LocalDate endDate = date.plusDays(1L);
      StringBuilder builder = (new StringBuilder())
         .append(startDate.getDayOfMonth())
         .append(DateUtilsKt.ordinalSuffix(startDate.getDayOfMonth()))
         .append(" - ")
         .append(endDate.getDayOfMonth());
      int endDay = endDate.getDayOfMonth();
      builder = builder.append(DateUtilsKt.ordinalSuffix(endDay))
         .append(" ")
         .append(DateTimeFormatter.ofPattern("MMMM yyyy").format(date));
      String formatted = builder.toString();
      Intrinsics.checkNotNullExpressionValue(formatted, "StringBuilder().apply(builderAction).toString()");
      return formatted;
   }

   /**
    * Scales to hundredths and rounds with roundToInt, which rounds halves up: 0.125 becomes 12.5
    * and then 13. NaN throws IllegalArgumentException, and results beyond the Int range are
    * clamped to Int.MAX_VALUE or Int.MIN_VALUE.
    */
   public static final int toCents(double value) {
      int cents = MathKt.roundToInt(value * 100);
      return cents;
   }
}
