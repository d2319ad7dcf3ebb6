/*
 * Reduces a Prizes response to a PrizesItem. The first entry of the app list becomes the default
 * URL, or null when that list is empty. The localisation map's entry for the given locale becomes
 * the localised URL, or null when the map or the key is missing.
 */
package prizes;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import prizes.Prizes;

import kotlin.collections.CollectionsKt;

public final class PrizesMapper {
   public static final PrizesMapper INSTANCE = new PrizesMapper();

   private PrizesMapper() {
   }

   /**
    * The locale is used as a map key exactly as given, so a lookup with "en_GB" finds nothing
    * under "en-GB".
    */
   public final PrizesItem map(Prizes prizes, String locale) {
      Intrinsics.checkNotNullParameter(prizes, "prizes");
      String defaultUrl = (String)CollectionsKt.firstOrNull(prizes.getApp());
      Map localisation = prizes.getLocalisation();
      String localisedUrl = null;
      if (localisation != null) {
         localisedUrl = (String)localisation.get(locale);
      }

      return new PrizesItem(defaultUrl, localisedUrl);
   }
}
