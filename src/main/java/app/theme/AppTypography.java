/*
 * Keeps four text styles in MutableState holders with structural equality, in the same pattern as
 * AppColors: getters read the holders, private setters write them, and update() copies all four
 * from another instance. provideTypographyLocal remembers one instance per composition and calls
 * update() on every pass, so readers see new styles while the provided object stays the same.
 */
package app.theme;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.text.TextStyle;

public final class AppTypography {
   private final MutableState subhead;
   private final MutableState caption2;
   private final MutableState title2;
   private final MutableState callout;

   /**
    * All four styles are required. A null fails its check before any holder is created.
    */
   public AppTypography(TextStyle title2, TextStyle callout, TextStyle subhead, TextStyle caption2) {
      Intrinsics.checkNotNullParameter(title2, "title2");
      Intrinsics.checkNotNullParameter(callout, "callout");
      Intrinsics.checkNotNullParameter(subhead, "subhead");
      Intrinsics.checkNotNullParameter(caption2, "caption2");
      this.title2 = SnapshotStateKt.mutableStateOf(title2, SnapshotStateKt.structuralEqualityPolicy());
      this.callout = SnapshotStateKt.mutableStateOf(callout, SnapshotStateKt.structuralEqualityPolicy());
      this.subhead = SnapshotStateKt.mutableStateOf(subhead, SnapshotStateKt.structuralEqualityPolicy());
      this.caption2 = SnapshotStateKt.mutableStateOf(caption2, SnapshotStateKt.structuralEqualityPolicy());
   }

   private final void setCallout(TextStyle style) {
      this.callout.setValue(style);
   }

   private final void setCaption2(TextStyle style) {
      this.caption2.setValue(style);
   }

   private final void setSubhead(TextStyle style) {
      this.subhead.setValue(style);
   }

   private final void setTitle2(TextStyle style) {
      this.title2.setValue(style);
   }

   public final TextStyle getCallout() {
      return (TextStyle)this.callout.getValue();
   }

   public final TextStyle getCaption2() {
      return (TextStyle)this.caption2.getValue();
   }

   public final TextStyle getSubhead() {
      return (TextStyle)this.subhead.getValue();
   }

   public final TextStyle getTitle2() {
      return (TextStyle)this.title2.getValue();
   }

   /**
    * Writes title2, callout, subhead and caption2 in turn. A style equal to the one already held
    * leaves that holder's readers undisturbed.
    */
   public final void update(AppTypography newTypography) {
      Intrinsics.checkNotNullParameter(newTypography, "newTypography");
      this.setTitle2(newTypography.getTitle2());
      this.setCallout(newTypography.getCallout());
      this.setSubhead(newTypography.getSubhead());
      this.setCaption2(newTypography.getCaption2());
   }
}
