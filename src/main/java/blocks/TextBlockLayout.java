/*
 * Renders a text block as a Compose column. A block flagged as HTML is shown in a WebView, which
 * loads the text wrapped in a full HTML document with a bundled stylesheet. Any other block is
 * parsed as Markdown with Markwon into a TextView. A block's sponsor, if it has one, is placed
 * below, aligned to the end edge. Both platform views are hosted through AndroidView, where a
 * factory creates the view and an update lambda applies the block's content. Each composable opens
 * its own restart group and registers a restart lambda that calls back in with the same arguments,
 * so each of the three can be recomposed on its own.
 */
package blocks;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.CompositionLocalsKt;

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

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.graphics.ColorKt;

public abstract class TextBlockLayout {
   /**
    * Setting bit 4 of defaults replaces the modifier with an empty Modifier, and bit 8 takes the
    * style from the theme. When the theme style is used, dirty is a masked copy of changed;
    * otherwise it equals changed.
    */
   public static final void renderTextBlock(BridgeBlockScope scope, final ContentBlock.TextBlock block, Modifier modifier, TextBlockStyle style, Composer composer, final int changed, final int defaults) {
      Intrinsics.checkNotNullParameter(scope, "scope");
      Intrinsics.checkNotNullParameter(block, "block");
      Composer $composer = composer.startRestartGroup(961712102);
      final Modifier actualModifier =
         (defaults & 4) != 0 ? Modifier.Companion : modifier;
      final TextBlockStyle actualStyle;
      final int dirty;
      if ((defaults & 8) != 0) {
         // The default style is read from the theme during composition, so a restart under a new
         // theme picks up the new style.
         actualStyle = BridgeTheme.INSTANCE.getBlockStyles($composer, 6).getTextBlockStyle();
         dirty = changed & ~0x1c00;
      } else {
         actualStyle = style;
         dirty = changed;
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(961712102, dirty, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockLayout (BridgeTextBlockLayout.kt:55)");
      }

      // Column containing the text content and an optional sponsor
      int columnChanged = dirty >> 6 & 14;
      // The code from here to the endNode call builds a top-aligned, start-aligned Column by hand.
      // It builds the measure policy, creates or reuses a layout node, writes its settings,
      // applies the modifier and runs the content. After that, the nested groups are closed in
      // reverse order.
      $composer.startReplaceableGroup(-483455358);
      androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
      androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
      androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignment.getStart();
      int shiftedChanged = columnChanged >> 3;
      androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, shiftedChanged & 112 | shiftedChanged & 14);
      $composer.startReplaceableGroup(-1323940314);
      // Density, layout direction and view configuration are read from composition locals and
      // written into the node below, so the column lays out with the surrounding screen's
      // settings.
      androidx.compose.ui.unit.Density density = (androidx.compose.ui.unit.Density) $composer.consume(CompositionLocalsKt.getLocalDensity());
      androidx.compose.ui.unit.LayoutDirection layoutDirection = (androidx.compose.ui.unit.LayoutDirection) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
      ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
      androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
      Function0 constructor = nodeFactory.getConstructor();
      kotlin.jvm.functions.Function3 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(actualModifier);
      int materializerChanged = (columnChanged << 3 & 112) << 9 & 7168 | 6;
      // A node can only be emitted into a composition whose applier is an Applier; otherwise
      // invalidApplier is called before anything is created.
      if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      $composer.startReusableNode();
      // On first composition a node is created from the factory's constructor; on later passes the
      // node already in the slot table is used.
      if ($composer.getInserting()) {
         $composer.createNode(constructor);
      } else {
         $composer.useNode();
      }

      // Reuse is turned off while the four Updater calls write the node's settings, and turned
      // back on right after.
      $composer.disableReusing();
      Composer updater = Updater.a($composer);
      Updater.b(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
      Updater.b(updater, density, nodeFactory.getSetDensity());
      Updater.b(updater, layoutDirection, nodeFactory.getSetLayoutDirection());
      Updater.b(updater, viewConfiguration, nodeFactory.getSetViewConfiguration());
      $composer.enableReusing();
      // Applies the caller's resolved modifier, the empty one when bit 4 of defaults is set, to
      // the column node itself.
      materializer.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, materializerChanged >> 3 & 112);
      $composer.startReplaceableGroup(2058660585);
      $composer.startReplaceableGroup(-1163856341);
      if ((materializerChanged >> 9 & 14 & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
         int scopeChanged = columnChanged >> 6 & 112 | 6;
         if ((((scopeChanged & 14) == 0 ? scopeChanged | ($composer.changed(columnScope) ? 4 : 2) : scopeChanged) & 91) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
         } else {
            // isHtml picks the renderer. Both renderers get a fresh full-width modifier, since the
            // caller's modifier already sits on the column.
            if (block.isHtml()) {
               $composer.startReplaceableGroup(-2000639001);
               renderWebView(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), block, $composer, 70);
               $composer.endReplaceableGroup();
            } else {
               $composer.startReplaceableGroup(-2000638898);
               // Only the Markdown path receives the style; the HTML path takes its look from the
               // bundled stylesheet instead.
               renderMarkdown(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), block, actualStyle, $composer, 70 | dirty >> 3 & 896);
               $composer.endReplaceableGroup();
            }

            // A sponsor, when present, is passed as a one-element list, aligned to the column's
            // end edge and given the theme's caption typography. A block without a sponsor shows
            // only its text.
            Sponsor sponsor = block.getSponsor();
            if (sponsor != null) {
               SponsorLayoutKt.sponsorLayout(columnScope.align(SizeKt.z(PaddingKt.i(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(8)), null, false, 3, null), alignment.getEnd()), kotlin.collections.CollectionsKt.listOf(sponsor), BridgeTheme.INSTANCE.getTypography($composer, 6).getCaption(), $composer, 64, 0);
            }
         }
      }

      // These calls close, in reverse order, the groups and the node opened above. Their number
      // and order must match the start calls, or later groups would pair with the wrong starts.
      $composer.endReplaceableGroup();
      $composer.endReplaceableGroup();
      $composer.endNode();
      $composer.endReplaceableGroup();
      $composer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // As in the other composables here, the restart lambda passes back the resolved modifier and
      // style with the original defaults mask. So a theme style is read again on restart instead
      // of reusing the captured one.
      ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
      if (scopeUpdate != null) {
         final class RenderTextBlock extends Lambda implements Function2 {
            RenderTextBlock() {
               super(2);
            }

            public final void restart(Composer restartComposer, int ignored) {
               renderTextBlock(scope, block, actualModifier, actualStyle, restartComposer, changed | 1, defaults);
            }

            @Override
            public Object invoke(Object o, Object o2) {
               restart((Composer) o, ((Number) o2).intValue());
               return Unit.INSTANCE;
            }
         }
         scopeUpdate.updateScope(new RenderTextBlock());
      }

   }

    /**
     * Hosts a TextView that shows the block's text parsed as Markdown. The Markwon instance is
     * remembered once for this call site, while the view factory is remembered again whenever the
     * style changes.
     */
    private static final void renderMarkdown(final Modifier modifier, final ContentBlock.TextBlock block, final TextBlockStyle style, Composer composer, final int changed) {
        Composer $composer = composer.startRestartGroup(103448539);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(103448539, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockMarkdownLayout (BridgeTextBlockLayout.kt:115)");
        }

        Context context = (Context) $composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
        // The Markwon instance is built once and remembered
        $composer.startReplaceableGroup(-492369756);
        Object remembered = $composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // The link colour is taken from the style only while this instance is first built. The
        // remembered value has no key, so the same instance is reused for the rest of the
        // composition.
        if (remembered == composerCompanion.getEmpty()) {
            remembered = io.noties.markwon.Markwon.builder(context).usePlugin(new io.noties.markwon.AbstractMarkwonPlugin() {
                @Override
                public void configureTheme(io.noties.markwon.core.MarkwonTheme.Builder builder) {
                    Intrinsics.checkNotNullParameter(builder, "builder");
                    builder.linkColor(ColorKt.i(style.getLinkColor()));
                }
            }).usePlugin(io.noties.markwon.linkify.LinkifyPlugin.create(3)).build();
            $composer.updateRememberedValue(remembered);
        }

        $composer.endReplaceableGroup();
        Intrinsics.checkNotNullExpressionValue(remembered, "remember {\n        Markw\u2026           .build()\n    }");
        final io.noties.markwon.Markwon markwon = (io.noties.markwon.Markwon) remembered;
        // The factory is keyed on the style. A changed style makes a new factory lambda that
        // captures the new colour, size and font resource.
        $composer.startReplaceableGroup(1157296644);
        boolean styleChanged = $composer.changed(style);
        Object factory = $composer.rememberedValue();
        if (styleChanged || factory == composerCompanion.getEmpty()) {
            final class TextViewFactory extends Lambda implements Function1 {
                TextViewFactory() {
                    super(1);
                }

                public final TextView create(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    TextView view = new TextView(context);
                    TextBlockStyle s = style;
                    view.setTextColor(ColorKt.i(s.getColor()));
                    view.setTextSize(2, androidx.compose.ui.unit.TextUnit.h(s.getFontSize()));
                    Number fontResource = s.getFontResource();
                    // A null font resource keeps the TextView's default typeface.
                    if (fontResource != null) {
                        view.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, fontResource.intValue()));
                    }

                    return view;
                }

                @Override
                public Object invoke(Object o) {
                    return create((Context) o);
                }
            }
            factory = new TextViewFactory();
            $composer.updateRememberedValue(factory);
        }

        $composer.endReplaceableGroup();
        final class MarkdownUpdater extends Lambda implements Function1 {
            MarkdownUpdater() {
                super(1);
            }

            /**
             * Runs on each update pass: a null text becomes an empty string, which Markwon parses
             * and sets on the view, so the view shows the current block's text.
             */
            public final void update(TextView it) {
                Intrinsics.checkNotNullParameter(it, "it");
                io.noties.markwon.Markwon renderer = markwon;
                String text = block.getText();
                if (text == null) {
                    text = "";
                }

                Spanned spanned = renderer.toMarkdown(text);
                Intrinsics.checkNotNullExpressionValue(spanned, "markwon.toMarkdown(block.text.orEmpty())");
                markwon.setParsedMarkdown(it, spanned);
            }

            @Override
            public Object invoke(Object o) {
                update((TextView) o);
                return Unit.INSTANCE;
            }
        }
        // The factory only creates the view; the updater is created fresh on each composition and
        // captures the current block and the remembered Markwon.
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView((Function1) factory, modifier, new MarkdownUpdater(), $composer, changed << 3 & 112, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            final class RenderMarkdown extends Lambda implements Function2 {
                RenderMarkdown() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int ignored) {
                    // Restarting goes through the public markdownLayout, which forwards straight
                    // back here with the same arguments.
                    markdownLayout(modifier, block, style, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new RenderMarkdown());
        }

    }

    /**
     * Hosts a WebView built by WebViewFactory, and loads the block's text as an HTML document each
     * time the update lambda runs.
     */
    private static final void renderWebView(final Modifier modifier, final ContentBlock.TextBlock block, Composer composer, final int changed) {
        Composer $composer = composer.startRestartGroup(1869247177);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1869247177, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeTextBlockWebView (BridgeTextBlockLayout.kt:79)");
        }

        final class WebViewUpdater extends Lambda implements Function1 {
            WebViewUpdater() {
                super(1);
            }

            public final void update(WebView webView) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                // When BridgeUICompose provides an API key value, that value is passed as the base
                // URL to loadDataWithBaseURL; otherwise loadData is used with no base URL. Both
                // branches send the text wrapped by toHtmlDocument as UTF-8 HTML.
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
        // The shared WebViewFactory instance creates the view, so every HTML text block is shown
        // in a transparent WebView with JavaScript enabled.
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(WebViewFactory.INSTANCE, modifier, new WebViewUpdater(), $composer, changed << 3 & 112 | 6, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        ScopeUpdateScope scopeUpdate = $composer.endRestartGroup();
        if (scopeUpdate != null) {
            final class RenderWebView extends Lambda implements Function2 {
                RenderWebView() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int ignored) {
                    // Restarting goes through the public webViewLayout, which forwards back here
                    // with the same modifier and block.
                    webViewLayout(modifier, block, restartComposer, changed | 1);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    restart((Composer) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new RenderWebView());
        }

    }

    /**
     * A public wrapper with the same arguments as renderMarkdown; the restart lambda there calls
     * in through this method.
     */
    public static final void markdownLayout(Modifier modifier, ContentBlock.TextBlock block, TextBlockStyle style, Composer composer, int changed) {
        renderMarkdown(modifier, block, style, composer, changed);
    }

    /**
     * A public wrapper for renderWebView, used the same way by its restart lambda.
     */
    public static final void webViewLayout(Modifier modifier, ContentBlock.TextBlock block, Composer composer, int changed) {
        renderWebView(modifier, block, composer, changed);
    }

    /**
     * A public entry to buildHtmlDocument. A null text gives an empty string, never null.
     */
    public static final String toHtmlDocument(String text, Resources resources) {
        return buildHtmlDocument(text, resources);
    }

    // Wraps the HTML fragment in a full document that embeds the bundled stylesheet
    private static final String buildHtmlDocument(String text, Resources resources) {
        // For non-null text, the document is built in this order: html, head, a style element
        // holding the bundled stylesheet, then a body holding the text. Each piece is followed by
        // a newline except the closing html tag. For text "<p>Hi</p>", the result ends with
        // "<body>\n<p>Hi</p>\n</body>\n</html>".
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
            // The stylesheet is read from the raw resource each time a document is built; nothing
            // here caches it.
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
            // The block's text is inserted as it is, so it must already be HTML markup to display
            // as intended.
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

        // Maps the null-text case to an empty string, so WebView loads an empty document instead
        // of receiving null.
        if (result == null) {
            result = "";
        }

        return result;
    }
}
