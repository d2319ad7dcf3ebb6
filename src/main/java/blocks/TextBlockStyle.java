/*
 * Holds the fixed look of Markdown text blocks: text colour, link colour, font size and an
 * optional font resource. TextBlockLayout passes it to the TextView factory and to Markwon's link
 * colour. equals and hashCode cover all four fields, and a missing font resource adds 0 to the
 * hash. The companion's defaultStyle builds one from the theme inside a replaceable group, so it
 * must be called during composition.
 */
package blocks;

import androidx.compose.ui.graphics.Color;

import app.poll.BridgeTheme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class TextBlockStyle {
   public static final TextBlockStyle.Companion Companion = new TextBlockStyle.Companion((DefaultConstructorMarker)null);
   private final long color;
   private final long linkColor;
   private final long fontSize;
   /**
    * Null means the TextView keeps its default typeface; otherwise it is a font resource ID loaded
    * through ResourcesCompat.
    */
   private final Integer fontResource;

   /**
    * Neither constructor checks its arguments; the marker-taking constructor is the public way in,
    * and its marker is ignored.
    */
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
         // Fields are compared in declaration order, and the first mismatch returns false; the
         // nullable font resource is compared with areEqual, so two nulls match.
         if (!Color.m(this.color, that.color)) {
            return false;
         } else if (!Color.m(this.linkColor, that.linkColor)) {
            return false;
         } else if (!androidx.compose.ui.unit.TextUnit.e(this.fontSize, that.fontSize)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.fontResource, that.fontResource);
         }
      }
   }

   @Override
   public int hashCode() {
      // resourceHash stays 0 when there is no font resource, so such a style hashes as the
      // three-field combination times 31.
      int resourceHash = 0;
      int result = ((Color.s(this.color) * 31 + Color.s(this.linkColor)) * 31 + androidx.compose.ui.unit.TextUnit.i(this.fontSize)) * 31;
      Integer resource = this.fontResource;
      if (resource != null) {
         resourceHash = resource.hashCode();
      }

      return result + resourceHash;
   }

   @Override
   public String toString() {
      return "BridgeTextBlockStyle(color=" + Color.t(this.color) + ", linkColor=" + Color.t(this.linkColor) + ", fontSize=" + androidx.compose.ui.unit.TextUnit.j(this.fontSize) + ", fontResource=" + this.fontResource + ")";
   }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Both the text colour and the link colour come from the theme's text colour, so by
         * default links look like the body text. The size comes from the theme's body typography,
         * and the font resource is null.
         */
        public final TextBlockStyle defaultStyle(Composer composer, int changed) {
            composer.startReplaceableGroup(-1325406645);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1325406645, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockStyle.Companion.default (BridgeTextBlockLayout.kt:45)");
            }

            TextBlockStyle style = new TextBlockStyle(BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(), BridgeTheme.INSTANCE.getColors(composer, 6).getTextColor(), BridgeTheme.INSTANCE.getTypography(composer, 6).getBody().m(), null, null);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            // The group must be closed before the style is returned, matching the start call at
            // the top of this method.
            composer.endReplaceableGroup();
            return style;
        }
    }
}
