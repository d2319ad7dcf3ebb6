package blocks;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import bridge.BridgeBlockScope;
import app.poll.BridgeTheme;
import app.poll.BridgeUICompose;
import bridge.RawResources;
import app.bridge.ui.SponsorLayoutKt;
import app.util.AndroidUtils;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import i0.i2_2;
import i0.j_2;
import i0.l1_2;
import i0.l_2;
import i0.n1_2;

import t0.g_2;

import x.k0_2;
import x.u0_2;

import y0.k1_2;

public abstract class TextBlockLayout {
   public static final void renderTextBlock(BridgeBlockScope scope, final ContentBlock.TextBlock block, g_2 modifier, TextBlockStyle style, j_2 composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(block, "block");
      j_2 $composer = composer.p(961712102);
      final g_2 actualModifier =
         (defaults & 4) != 0 ? g_2.w : modifier;
      final TextBlockStyle actualStyle;
      final int dirty;
      if ((defaults & 8) != 0) {
         actualStyle = BridgeTheme.INSTANCE.getBlockStyles($composer, 6).getTextBlockStyle();
         dirty = changed & ~0x1c00;
      } else {
         actualStyle = style;
         dirty = changed;
      }
      if (l_2.M()) {
         l_2.X(961712102, dirty, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockLayout (BridgeTextBlockLayout.kt:55)");
      }

      // Column containing the text content and an optional sponsor
      int columnChanged = dirty >> 6 & 14;
      $composer.e(-483455358);
      x.d_2.l_2 verticalArrangement = x.d_2.a.h();
      t0.b_2.a_2 alignment = t0.b_2.a;
      t0.b_2.b_3 horizontalAlignment = alignment.h();
      int shiftedChanged = columnChanged >> 3;
      m1.f0_2 measurePolicy = x.n_2.a(verticalArrangement, horizontalAlignment, $composer, shiftedChanged & 112 | shiftedChanged & 14);
      $composer.e(-1323940314);
      h2.d_2 density = (h2.d_2) $composer.v(s0_2.d());
      h2.o_2 layoutDirection = (h2.o_2) $composer.v(s0_2.g());
      l3_2 viewConfiguration = (l3_2) $composer.v(s0_2.i());
      o1.f_2.a_2 nodeFactory = o1.f_2.u;
      Function0 constructor = nodeFactory.a();
      kotlin.jvm.functions.Function3 materializer = m1.w_2.a(actualModifier);
      int materializerChanged = (columnChanged << 3 & 112) << 9 & 7168 | 6;
      if (!($composer.w() instanceof i0.e_2)) {
         i0.h_2.c();
      }

      $composer.r();
      if ($composer.m()) {
         $composer.t(constructor);
      } else {
         $composer.G();
      }

      $composer.u();
      j_2 updater = i2_2.a($composer);
      i2_2.b(updater, measurePolicy, nodeFactory.d());
      i2_2.b(updater, density, nodeFactory.b());
      i2_2.b(updater, layoutDirection, nodeFactory.c());
      i2_2.b(updater, viewConfiguration, nodeFactory.f());
      $composer.h();
      materializer.L(n1_2.a(n1_2.b($composer)), $composer, materializerChanged >> 3 & 112);
      $composer.e(2058660585);
      $composer.e(-1163856341);
      if ((materializerChanged >> 9 & 14 & 11) == 2 && $composer.s()) {
         $composer.A();
      } else {
         x.o_2 columnScope = x.p_2.a;
         int scopeChanged = columnChanged >> 6 & 112 | 6;
         if ((((scopeChanged & 14) == 0 ? scopeChanged | ($composer.P(columnScope) ? 4 : 2) : scopeChanged) & 91) == 18 && $composer.s()) {
            $composer.A();
         } else {
            if (block.isHtml()) {
               $composer.e(-2000639001);
               renderWebView(u0_2.m(g_2.w, 0.0F, 1, null), block, $composer, 70);
               $composer.M();
            } else {
               $composer.e(-2000638898);
               renderMarkdown(u0_2.m(g_2.w, 0.0F, 1, null), block, actualStyle, $composer, 70 | dirty >> 3 & 896);
               $composer.M();
            }

            Sponsor sponsor = block.getSponsor();
            if (sponsor != null) {
               SponsorLayoutKt.sponsorLayout(columnScope.b(u0_2.z(k0_2.i(g_2.w, h2.g_2.l(8)), null, false, 3, null), alignment.g()), kotlin.collections.CollectionsKt.listOf(sponsor), BridgeTheme.INSTANCE.getTypography($composer, 6).getCaption(), $composer, 64, 0);
            }
         }
      }

      $composer.M();
      $composer.M();
      $composer.N();
      $composer.M();
      $composer.M();
      if (l_2.M()) {
         l_2.W();
      }

      l1_2 scopeUpdate = $composer.y();
      if (scopeUpdate != null) {
         final class RenderTextBlock extends Lambda implements Function2 {
            RenderTextBlock() {
               super(2);
            }

            public final void restart(j_2 restartComposer, int ignored) {
               renderTextBlock(scope, block, actualModifier, actualStyle, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object o, Object o2) {
               restart((j_2) o, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }
         scopeUpdate.a(new RenderTextBlock());
      }

   }

    private static final void renderMarkdown(final g_2 modifier, final ContentBlock.TextBlock block, final TextBlockStyle style, j_2 composer, final int changed) {
        j_2 $composer = composer.p(103448539);
        if (l_2.M()) {
            l_2.X(103448539, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockMarkdownLayout (BridgeTextBlockLayout.kt:115)");
        }

        Context context = (Context) $composer.v(androidx.compose.ui.platform.c0_2.g());
        // The Markwon instance is built once and remembered
        $composer.e(-492369756);
        Object remembered = $composer.f();
        j_2.a_2 composerCompanion = j_2.a;
        if (remembered == composerCompanion.a()) {
            remembered = lr.e_2.a(context).a(new lr.a_2() {
                @Override
                public void i(mr.c_2.a_2 builder) {
                    Intrinsics.checkNotNullParameter(builder, "builder");
                    builder.C(k1_2.i(style.getLinkColor()));
                }
            }).a(rr.a_2.n(3)).d();
            $composer.H(remembered);
        }

        $composer.M();
        Intrinsics.checkNotNullExpressionValue(remembered, "remember {\n        Markw\u2026           .build()\n    }");
        final lr.e_2 markwon = (lr.e_2) remembered;
        $composer.e(1157296644);
        boolean styleChanged = $composer.P(style);
        Object factory = $composer.f();
        if (styleChanged || factory == composerCompanion.a()) {
            final class TextViewFactory extends Lambda implements Function1 {
                TextViewFactory() {
                    super(1);
                }

                public final TextView create(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    TextView view = new TextView(context);
                    TextBlockStyle s = style;
                    view.setTextColor(k1_2.i(s.getColor()));
                    view.setTextSize(2, h2.p_2.h(s.getFontSize()));
                    Number fontResource = s.getFontResource();
                    if (fontResource != null) {
                        view.setTypeface(androidx.core.content.res.h_2.g(context, fontResource.intValue()));
                    }

                    return view;
                }

                @Override
                public Object invoke(Object o) {
                    return create((Context) o);
                }
            }
            factory = new TextViewFactory();
            $composer.H(factory);
        }

        $composer.M();
        final class MarkdownUpdater extends Lambda implements Function1 {
            MarkdownUpdater() {
                super(1);
            }

            public final void update(TextView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                lr.e_2 renderer = markwon;
                String text = block.getText();
                if (text == null) {
                    text = "";
                }

                Spanned spanned = renderer.c(text);
                Intrinsics.checkNotNullExpressionValue(spanned, "markwon.toMarkdown(block.text.orEmpty())");
                markwon.b(it, spanned);
            }

            @Override
            public Object invoke(Object o) {
                update((TextView) o);
                return Unit.INSTANCE;
            }
        }
        androidx.compose.ui.viewinterop.e_2.a((Function1) factory, modifier, new MarkdownUpdater(), $composer, changed << 3 & 112, 0);
        if (l_2.M()) {
            l_2.W();
        }

        l1_2 scopeUpdate = $composer.y();
        if (scopeUpdate != null) {
            final class RenderMarkdown extends Lambda implements Function2 {
                RenderMarkdown() {
                    super(2);
                }

                public final void restart(j_2 restartComposer, int ignored) {
                    markdownLayout(modifier, block, style, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((j_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new RenderMarkdown());
        }

    }

    private static final void renderWebView(final g_2 modifier, final ContentBlock.TextBlock block, j_2 composer, final int changed) {
        j_2 $composer = composer.p(1869247177);
        if (l_2.M()) {
            l_2.X(1869247177, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockWebView (BridgeTextBlockLayout.kt:79)");
        }

        final class WebViewUpdater extends Lambda implements Function1 {
            WebViewUpdater() {
                super(1);
            }

            public final void update(WebView webView) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                if (BridgeUICompose.INSTANCE.getApiKey() != null) {
                    String baseUrl = BridgeUICompose.INSTANCE.getApiKey();
                    String text = block.getText();
                    Resources resources = webView.getContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "webView.context.resources");
                    webView.loadDataWithBaseURL(baseUrl, toHtmlDocument(text, resources), "text/html", kotlin.text.Charsets.UTF_8.displayName(), null);
                } else {
                    String html = TextBlockLayout.toHtmlDocument(block.getText(), webView.getContext().getResources());
                    webView.loadData(html, "text/html", kotlin.text.Charsets.UTF_8.displayName());
                }

            }

            @Override
            public Object invoke(Object o) {
                update((WebView) o);
                return Unit.INSTANCE;
            }
        }
        androidx.compose.ui.viewinterop.e_2.a(WebViewFactory.INSTANCE, modifier, new WebViewUpdater(), $composer, changed << 3 & 112 | 6, 0);
        if (l_2.M()) {
            l_2.W();
        }

        l1_2 scopeUpdate = $composer.y();
        if (scopeUpdate != null) {
            final class RenderWebView extends Lambda implements Function2 {
                RenderWebView() {
                    super(2);
                }

                public final void restart(j_2 restartComposer, int ignored) {
                    webViewLayout(modifier, block, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((j_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new RenderWebView());
        }

    }

    public static final void markdownLayout(g_2 modifier, ContentBlock.TextBlock block, TextBlockStyle style, j_2 composer, int changed) {
        renderMarkdown(modifier, block, style, composer, changed);
    }

    public static final void webViewLayout(g_2 modifier, ContentBlock.TextBlock block, j_2 composer, int changed) {
        renderWebView(modifier, block, composer, changed);
    }

    public static final String toHtmlDocument(String text, Resources resources) {
        return buildHtmlDocument(text, resources);
    }

    // Wraps the HTML fragment in a full document that embeds the bundled stylesheet
    private static final String buildHtmlDocument(String text, Resources resources) {
        String result;
        if (text != null) {
            StringBuilder builder = new StringBuilder();
            String value = "<html>";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "<head>";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "<style type=\"text/css\">";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = AndroidUtils.readRawResource(resources, RawResources.textBlockCss);
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "</style>";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "</head>";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "<body>";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append(text);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "</body>";
            builder.append(value);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            value = "</html>";
            builder.append(value);
            String html = builder.toString();
            Intrinsics.checkNotNullExpressionValue(html, "StringBuilder().apply(builderAction).toString()");
            result = html;
        } else {
            result = null;
        }

        if (result == null) {
            result = "";
        }

        return result;
    }
}
