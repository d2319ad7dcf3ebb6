package app.theme;

import kotlin.jvm.internal.Intrinsics;

import i0.s0_2;
import i0.v1_2;

import u1.j0_2;

/**
 * Four text styles, each in its own holder. update() replaces them together while the instance
 * itself is kept.
 */
public final class AppTypography {
   private final s0_2 subhead;
   private final s0_2 caption2;
   private final s0_2 title2;
   private final s0_2 callout;

   /**
    * ThemeKt's defaultTypography relies on this argument order: title2, callout, subhead,
    * caption2.
    */
   public AppTypography(j0_2 title2, j0_2 callout, j0_2 subhead, j0_2 caption2) {
      Intrinsics.checkNotNullParameter(title2, "title2");
      Intrinsics.checkNotNullParameter(callout, "callout");
      Intrinsics.checkNotNullParameter(subhead, "subhead");
      Intrinsics.checkNotNullParameter(caption2, "caption2");
      this.title2 = v1_2.g(title2, null, 2, null);
      this.callout = v1_2.g(callout, null, 2, null);
      this.subhead = v1_2.g(subhead, null, 2, null);
      this.caption2 = v1_2.g(caption2, null, 2, null);
   }

   private final void setCallout(j0_2 style) {
      this.callout.setValue(style);
   }

   private final void setCaption2(j0_2 style) {
      this.caption2.setValue(style);
   }

   private final void setSubhead(j0_2 style) {
      this.subhead.setValue(style);
   }

   private final void setTitle2(j0_2 style) {
      this.title2.setValue(style);
   }

   public final j0_2 getCallout() {
      return (j0_2)this.callout.getValue();
   }

   public final j0_2 getCaption2() {
      return (j0_2)this.caption2.getValue();
   }

   public final j0_2 getSubhead() {
      return (j0_2)this.subhead.getValue();
   }

   public final j0_2 getTitle2() {
      return (j0_2)this.title2.getValue();
   }

   /**
    * Copies every style from newTypography into this instance's holders. Passing this same
    * instance leaves the values unchanged.
    */
   public final void update(AppTypography newTypography) {
      Intrinsics.checkNotNullParameter(newTypography, "newTypography");
      this.setTitle2(newTypography.getTitle2());
      this.setCallout(newTypography.getCallout());
      this.setSubhead(newTypography.getSubhead());
      this.setCaption2(newTypography.getCaption2());
   }
}
