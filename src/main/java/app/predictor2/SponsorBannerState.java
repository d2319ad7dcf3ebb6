/*
 * Carries the sponsor banner settings for a header and a footer: for each, an image URL, a link
 * URL and a background color string. Every field may be null, and no value is checked or parsed
 * here. equals compares all six fields null-safely through Intrinsics.areEqual, and hashCode
 * treats each null field as 0, so the two stay consistent whatever is missing.
 */
package app.predictor2;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorBannerState {
   private final String footerBackgroundColor;
   private final String footerImageUrl;
   private final String footerLinkUrl;
   private final String headerBackgroundColor;
   private final String headerImageUrl;
   private final String headerLinkUrl;

   /**
    * Arguments run header image, header link and header color, then the same three for the footer.
    * Nulls are accepted for any of them.
    */
   public SponsorBannerState(String headerImageUrl, String headerLinkUrl, String headerBackgroundColor, String footerImageUrl, String footerLinkUrl, String footerBackgroundColor) {
      this.headerImageUrl = headerImageUrl;
      this.headerLinkUrl = headerLinkUrl;
      this.headerBackgroundColor = headerBackgroundColor;
      this.footerImageUrl = footerImageUrl;
      this.footerLinkUrl = footerLinkUrl;
      this.footerBackgroundColor = footerBackgroundColor;
   }

   public final String getFooterBackgroundColor() {
      return this.footerBackgroundColor;
   }

   public final String getFooterImageUrl() {
      return this.footerImageUrl;
   }

   public final String getFooterLinkUrl() {
      return this.footerLinkUrl;
   }

   public final String getHeaderBackgroundColor() {
      return this.headerBackgroundColor;
   }

   public final String getHeaderImageUrl() {
      return this.headerImageUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SponsorBannerState)) {
         return false;
      } else {
         SponsorBannerState that = (SponsorBannerState)other;
         if (!Intrinsics.areEqual(this.headerImageUrl, that.headerImageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headerLinkUrl, that.headerLinkUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.headerBackgroundColor, that.headerBackgroundColor)) {
            return false;
         } else if (!Intrinsics.areEqual(this.footerImageUrl, that.footerImageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.footerLinkUrl, that.footerLinkUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.footerBackgroundColor, that.footerBackgroundColor)) {
            return false;
         }

         return true;
      }
   }

   public final String getHeaderLinkUrl() {
      return this.headerLinkUrl;
   }

   @Override
   public int hashCode() {
      // Starts at 0 and is replaced only when footerBackgroundColor is non-null, which gives the
      // same result as the explicit null branches used for the other five fields.
      int footerBackgroundColorHash = 0;
      int headerImageUrlHash;
      if (this.headerImageUrl == null) {
         headerImageUrlHash = 0;
      } else {
         headerImageUrlHash = this.headerImageUrl.hashCode();
      }

      int headerLinkUrlHash;
      if (this.headerLinkUrl == null) {
         headerLinkUrlHash = 0;
      } else {
         headerLinkUrlHash = this.headerLinkUrl.hashCode();
      }

      int headerBackgroundColorHash;
      if (this.headerBackgroundColor == null) {
         headerBackgroundColorHash = 0;
      } else {
         headerBackgroundColorHash = this.headerBackgroundColor.hashCode();
      }

      int footerImageUrlHash;
      if (this.footerImageUrl == null) {
         footerImageUrlHash = 0;
      } else {
         footerImageUrlHash = this.footerImageUrl.hashCode();
      }

      int footerLinkUrlHash;
      if (this.footerLinkUrl == null) {
         footerLinkUrlHash = 0;
      } else {
         footerLinkUrlHash = this.footerLinkUrl.hashCode();
      }

      if (this.footerBackgroundColor != null) {
         footerBackgroundColorHash = this.footerBackgroundColor.hashCode();
      }

      // Combines the six hashes with multiplier 31 in constructor order. Example: all fields null
      // gives 0. If only headerImageUrl is set, with hash h, the result is h * 31^5 with int
      // overflow wrapping.
      return ((((headerImageUrlHash * 31 + headerLinkUrlHash) * 31 + headerBackgroundColorHash) * 31 + footerImageUrlHash) * 31 + footerLinkUrlHash) * 31 + footerBackgroundColorHash;
   }

   @Override
   public String toString() {
      return "SponsorBannerState(headerImageUrl=" + this.headerImageUrl + ", headerLinkUrl=" + this.headerLinkUrl + ", headerBackgroundColor=" + this.headerBackgroundColor + ", footerImageUrl=" + this.footerImageUrl + ", footerLinkUrl=" + this.footerLinkUrl + ", footerBackgroundColor=" + this.footerBackgroundColor + ")";
   }
}
