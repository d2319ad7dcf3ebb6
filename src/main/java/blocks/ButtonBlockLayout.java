/*
 * Draws a button-type content block as a full-width Material button inside a Compose restart
 * group. The block's title, passed through the style's text transform, becomes the label. A click
 * hands the block's link and deep link to the navigation link handler. The modifier and style are
 * resolved first, from the caller or from the defaults, and are then captured by the click
 * handler, the label lambda and the restart lambda.
 */
package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import bridge.BridgeBlockScope;
import app.poll.BridgeTheme;
import app.poll.UtilsKt;

import navigation.BridgeNavigation;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.Shape;

public abstract class ButtonBlockLayout {
   private static final ContentBlock.ButtonBlock SAMPLE_BLOCK = new ContentBlock.ButtonBlock("2", "client", "Button title", "https://thisisalink.com", null, null);

   /**
    * Setting bit 4 of defaults ignores the passed modifier in favour of an empty Modifier. Setting
    * bit 8 ignores the passed style and reads the theme's button block style. The scope and block
    * must be non-null, or the Intrinsics checks throw before any group is opened.
    */
   public static final void renderButton(final BridgeBlockScope scope, final ContentBlock.ButtonBlock block, Modifier modifier, final ButtonBlockStyle style, Composer composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(block, "block");
      // This restart group stays open until endRestartGroup at the bottom, and every early part of
      // the body runs inside it. The scope it returns is what lets Compose re-run only this
      // function.
      Composer $composer = composer.startRestartGroup(124060560);
      final Modifier actualModifier =
         (defaults & 4) != 0 ? Modifier.Companion : modifier;
      final ButtonBlockStyle actualStyle = (defaults & 8) != 0 ? BridgeTheme.INSTANCE.getBlockStyles($composer, 6).getButtonBlockStyle() : style;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(124060560, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockLayout (BridgeButtonBlockLayout.kt:45)");
      }

      // The handler reads link and deep link from the captured block at click time, not at
      // composition time, and passes both to the global link handler.
      final class OnClick extends Lambda implements Function0 {
         OnClick() {
            super(0);
         }

         public final void click() {
            BridgeNavigation.getLinkHandler().invoke(block.getLink(), block.getDeepLink());
         }

         @Override
         public Object invoke() {
            click();
            return Unit.INSTANCE;
         }
      }
      OnClick onClick = new OnClick();
      // The caller's modifier is extended, not replaced, so the button spans the full available
      // width on top of whatever the caller set.
      Modifier fillModifier = SizeKt.fillMaxWidth(actualModifier, 1.0F);
      Shape shape = actualStyle.getShape();
      androidx.compose.material.ButtonDefaults buttonDefaults = androidx.compose.material.ButtonDefaults.INSTANCE;
      long backgroundColor = actualStyle.getBackgroundColor();
      // Only the background colour is taken from the style here; the other three colour arguments
      // are passed as zero.
      androidx.compose.material.ButtonColors colors = buttonDefaults.a(backgroundColor, 0L, 0L, 0L, $composer, 32768, 14);
      PaddingValues contentPadding = actualStyle.getContentPadding();
      final class ButtonContent extends Lambda implements kotlin.jvm.functions.Function3 {
         ButtonContent() {
            super(3);
         }

         @Override
         public Object invoke(Object o, Object o1, Object o2) {
            content((RowScope) o, (Composer) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
         }

         public final void content(RowScope $this$Button, Composer contentComposer, int contentChanged) {
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            // The label body is skipped only when the composer is skipping and the flags show no
            // change; otherwise the title is read and drawn again.
            if ((contentChanged & 0x51) != 16 || !contentComposer.getSkipping()) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(-2067425888, contentChanged, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockLayout.<anonymous> (BridgeButtonBlockLayout.kt:57)");
               }

               String title = block.getTitle();
               // A block without a title still gets a button, with an empty label, instead of
               // failing.
               if (title == null) {
                  title = "";
               }

               // The title goes through the style's transform first. With IdentityTransform, a
               // title such as "Button title" is shown unchanged. The style's text style is the
               // only styling argument given.
               TextKt.b(UtilsKt.applyTextTransform(title, actualStyle.getTextTransform(), contentComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, actualStyle.getTextStyle(), contentComposer, 0, 0, 32766);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }

            } else {
               contentComposer.skipToGroupEnd();
            }
         }
      }
      // The label lambda is wrapped under a fixed key so Compose can keep the same instance across
      // recompositions of this function.
      androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -2067425888, true, new ButtonContent());
      androidx.compose.material.ButtonKt.Button(onClick, fillModifier, false, null, null, shape, null, colors, contentPadding, content, $composer, 805306368, 92);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // endRestartGroup gives null when nothing read here can invalidate this scope, and then no
      // restart lambda is registered.
      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         final class RenderButton extends Lambda implements Function2 {
            RenderButton() {
               super(2);
            }

            public final void restart(Composer restartComposer, int ignored) {
               // The original defaults mask is passed again. If it asked for the theme style, a
               // restart reads the theme again instead of using the captured style, and bit 4
               // likewise keeps the empty modifier.
               renderButton(scope, block, actualModifier, actualStyle, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((Composer) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         scopeUpdate.updateScope(new RenderButton());
      }

   }
}
