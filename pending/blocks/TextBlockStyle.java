package blocks;

import y0.i1_2;

import app.poll.BridgeTheme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i0.j_2;
import i0.l_2;

public final class TextBlockStyle {
   public static final TextBlockStyle.Companion Companion = new TextBlockStyle.Companion((DefaultConstructorMarker)null);
   private final long color;
   private final long linkColor;
   private final long fontSize;
   private final Integer fontResource;

   private TextBlockStyle(long color, long linkColor, long fontSize, Integer fontResource) {
      this.color = color;
      this.linkColor = linkColor;
      this.fontSize = fontSize;
      this.fontResource = fontResource;
   }

   public TextBlockStyle(long color, long linkColor, long fontSize, Integer fontResource, DefaultConstructorMarker marker) {
      this(color, linkColor, fontSize, fontResource);
   }

   public final long getColor() {
      return this.color;
   }

   public final Integer getFontResource() {
      return this.fontResource;
   }

   public final long getFontSize() {
      return this.fontSize;
   }

   public final long getLinkColor() {
      return this.linkColor;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextBlockStyle)) {
         return false;
      } else {
         TextBlockStyle that = (TextBlockStyle)other;
         if (!i1_2.m(this.color, that.color)) {
            return false;
         } else if (!i1_2.m(this.linkColor, that.linkColor)) {
            return false;
         } else if (!h2.p_2.e(this.fontSize, that.fontSize)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fontResource, that.fontResource);
         }
      }
   }

   @Override
   public int hashCode() {
      int resourceHash = 0;
      int result = ((i1_2.s(this.color) * 31 + i1_2.s(this.linkColor)) * 31 + h2.p_2.i(this.fontSize)) * 31;
      Integer resource = this.fontResource;
      if (resource != null) {
         resourceHash = resource.hashCode();
      }

      return result + resourceHash;
   }

   @Override
   public String toString() {
      return "BridgeTextBlockStyle(color=" + i1_2.t(this.color) + ", linkColor=" + i1_2.t(this.linkColor) + ", fontSize=" + h2.p_2.j(this.fontSize) + ", fontResource=" + this.fontResource + ")";
   }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final TextBlockStyle defaultStyle(j_2 composer, int changed) {
            composer.e(-1325406645);
            if (l_2.M()) {
                l_2.X(-1325406645, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockStyle.Companion.default (BridgeTextBlockLayout.kt:45)");
            }

            TextBlockStyle style = new TextBlockStyle(BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(), BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(), BridgeTheme.INSTANCE.getTypography(composer, 6).getBody().m(), null, null);
            if (l_2.M()) {
                l_2.W();
            }

            composer.M();
            return style;
        }
    }
}
