/*
 * Value object that pairs a default prize URL with a locale-specific one, either of which may be
 * null. equals, hashCode and toString all use both fields, so two items with the same pair of URLs
 * are equal and hash alike.
 */
package prizes;

import kotlin.jvm.internal.Intrinsics;

public final class PrizesItem {
   private final String defaultPrizeUrl;
   private final String localisedUrl;

   public PrizesItem(String defaultPrizeUrl, String localisedUrl) {
      this.defaultPrizeUrl = defaultPrizeUrl;
      this.localisedUrl = localisedUrl;
   }

   public final String getDefaultPrizeUrl() {
      return this.defaultPrizeUrl;
   }

   public final String getLocalisedUrl() {
      return this.localisedUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrizesItem)) {
         return false;
      } else {
         PrizesItem item = (PrizesItem)other;
         if (!Intrinsics.areEqual(this.defaultPrizeUrl, item.defaultPrizeUrl)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.localisedUrl, item.localisedUrl);
         }
      }
   }

   @Override
   public int hashCode() {
      String url = this.defaultPrizeUrl;
      int localisedHash = 0;
      int defaultHash;
      if (url == null) {
         defaultHash = 0;
      } else {
         defaultHash = url.hashCode();
      }

      int result = defaultHash * 31;
      url = this.localisedUrl;
      if (url != null) {
         localisedHash = url.hashCode();
      }

      return result + localisedHash;
   }

   @Override
   public String toString() {
      return "PrizesItem(defaultPrizeUrl=" + this.defaultPrizeUrl + ", localisedUrl=" + this.localisedUrl + ')';
   }
}
