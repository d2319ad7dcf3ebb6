package blocks;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import bridge.BridgeBlockScope;
import app.poll.BridgeTheme;
import app.poll.UtilsKt;

import navigation.BridgeNavigation;

import e0.f1_2;

import i0.j_2;
import i0.l1_2;
import i0.l_2;

import t0.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import x.m0_2;
import x.s0_2;
import x.u0_2;

import y0.m2_2;

public abstract class ButtonBlockLayout {
   private static final ContentBlock.ButtonBlock SAMPLE_BLOCK = new ContentBlock.ButtonBlock("2", "client", "Button title", "https://thisisalink.com", null, null);

   public static final void renderButton(final BridgeBlockScope scope, final ContentBlock.ButtonBlock block, g_2 modifier, final ButtonBlockStyle style, j_2 composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(block, "block");
      j_2 $composer = composer.p(124060560);
      final g_2 actualModifier =
         (defaults & 4) != 0 ? g_2.w : modifier;
      final ButtonBlockStyle actualStyle = (defaults & 8) != 0 ? BridgeTheme.INSTANCE.getBlockStyles($composer, 6).getButtonBlockStyle() : style;
      if (l_2.M()) {
         l_2.X(124060560, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockLayout (BridgeButtonBlockLayout.kt:45)");
      }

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
      g_2 fillModifier = u0_2.m(actualModifier, 0.0F, 1, null);
      m2_2 shape = actualStyle.getShape();
      e0.b_2 buttonDefaults = e0.b_2.a;
      long backgroundColor = actualStyle.getBackgroundColor();
      e0.a_2 colors = buttonDefaults.a(backgroundColor, 0L, 0L, 0L, $composer, 32768, 14);
      m0_2 contentPadding = actualStyle.getContentPadding();
      final class ButtonContent extends Lambda implements kotlin.jvm.functions.Function3 {
         ButtonContent() {
            super(3);
         }

         @Override
         public Object L(Object o, Object o1, Object o2) {
            content((s0_2) o, (j_2) o1, ((Number) o2).intValue());
            return Unit.INSTANCE;
         }

         public final void content(s0_2 $this$Button, j_2 contentComposer, int contentChanged) {
            Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            if ((contentChanged & 0x51) != 16 || !contentComposer.s()) {
               if (l_2.M()) {
                  l_2.X(-2067425888, contentChanged, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeButtonBlockLayout.<anonymous> (BridgeButtonBlockLayout.kt:57)");
               }

               String title = block.getTitle();
               if (title == null) {
                  title = "";
               }

               f1_2.b(UtilsKt.applyTextTransform(title, actualStyle.getTextTransform(), contentComposer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, actualStyle.getTextStyle(), contentComposer, 0, 0, 32766);
               if (l_2.M()) {
                  l_2.W();
               }

            } else {
               contentComposer.A();
            }
         }
      }
      p0.a_2 content = p0.c_2.b($composer, -2067425888, true, new ButtonContent());
      e0.d_2.a(onClick, fillModifier, false, null, null, shape, null, colors, contentPadding, content, $composer, 805306368, 92);
      if (l_2.M()) {
         l_2.W();
      }

      l1_2 scopeUpdate = $composer.y();
      if (scopeUpdate != null) {
         final class RenderButton extends Lambda implements Function2 {
            RenderButton() {
               super(2);
            }

            public final void restart(j_2 restartComposer, int ignored) {
               renderButton(scope, block, actualModifier, actualStyle, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object o, Object o1) {
               restart((j_2) o, ((Number) o1).intValue());
               return Unit.INSTANCE;
            }
         }
         scopeUpdate.a(new RenderButton());
      }

   }
}
