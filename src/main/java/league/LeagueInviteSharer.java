/*
 * Opens the system share chooser with a league invitation text built from a string resource filled
 * with the league name and PIN.
 */
package league;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import app.feature.league.LeagueStrings;

public final class LeagueInviteSharer {
   private final Context context;

   public LeagueInviteSharer(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
   }

   public final void shareInvitation(String leagueName, String leaguePin) {
      Intrinsics.checkNotNullParameter(leagueName, "leagueName");
      Intrinsics.checkNotNullParameter(leaguePin, "leaguePin");
      // Format arguments are passed name first, then PIN, so the resource's placeholders must be
      // in that order.
      String message = this.context.getString(LeagueStrings.INVITE_MESSAGE, leagueName, leaguePin);
      Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.stri…t, leagueName, leaguePin)");
      // A plain-text send intent that carries the message as the text extra and a fixed subject.
      Intent intent = (new Intent()).setAction("android.intent.action.SEND").putExtra("android.intent.extra.TEXT", message).putExtra("android.intent.extra.SUBJECT", "League invitation").setType("text/plain");
      Intrinsics.checkNotNullExpressionValue(intent, "Intent()\n            .se…   .setType(\"text/plain\")");
      // Wrapping the intent in a chooser makes the system list every app that can take the text,
      // under the title "Share league".
      this.context.startActivity(Intent.createChooser(intent, "Share league").addFlags(268435456));
   }
}
