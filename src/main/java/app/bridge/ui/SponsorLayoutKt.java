/*
 * Renders a sponsor section in Compose. sponsorLayout emits a heading and one item per Sponsor
 * through renderSponsorItem, which forwards to the private sponsorItem, and each item is given a
 * SponsorClickAction for its sponsor. sponsorItem shows one of three things: a remote logo when
 * the image URL is non-empty, the sponsor's text when there is no usable URL but text exists, or
 * an empty group. Both composables open a restart group on entry and, when endRestartGroup returns
 * a scope, register a local lambda that calls the same function again with the same arguments.
 */
package app.bridge.ui;

import app.bridge.BridgeStrings;

import com.cysanix.bridge.core.domain.models.Sponsor;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.TextKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerKt;

import imagecompose.RemoteImageKt;

import imageloader.ImageParameters;

import java.util.List;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;

public abstract class SponsorLayoutKt {
    /**
     * Shows the sponsor's logo when its image URL is non-empty, otherwise its text, otherwise
     * nothing. Bit 0 of i set means no modifier was supplied, and Modifier.Companion is used instead.
     */
    private static final void sponsorItem(Modifier modifier, final Sponsor sponsor, final TextStyle textStyle, Composer $composer, final int $changed, final int i) {
        Modifier modifier2;
        // Every exit path must reach endRestartGroup on this composer; the empty branch does this
        // itself because it returns early.
        Composer $composer2 = $composer.startRestartGroup(576207952);
        // Only bit 0 of i is tested: i = 0 keeps the caller's modifier, and i = 1 replaces it.
        if ((i & 1) != 0) {
            modifier2 = Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(576207952, $changed, -1, "com.cysanix.bridge.ui.compose.layouts.BridgeSponsorItem (BridgeSponsorLayout.kt:51)");
        }
        CharSequence imageUrl = sponsor.getImageUrl();
        // Null and empty URLs are treated alike: imageUrl "" with text "Gold" shows the text,
        // while a null URL with null text reaches the empty branch.
        if (!(imageUrl == null || imageUrl.length() == 0)) {
            // Sponsor with a logo: 16:9 image, 48dp high
            $composer2.startReplaceableGroup(-1222697436);
            // With matchHeightConstraintsFirst set to true, aspectRatio sizes from the height
            // first, so at 48dp high the width works out to about 85.3dp (48 × 16 / 9).
            Modifier c10 = AspectRatioKt.aspectRatio(SizeKt.n(modifier2, androidx.compose.ui.unit.DpKt.getDp(48)), 1.7777778f, true);
            String imageUrl2 = sponsor.getImageUrl();
            ContentScale f10 = ContentScale.Companion.getFit();
            // ContentScale.Fit keeps the whole logo inside those bounds, letterboxing rather than
            // cropping when its shape differs.
            ImageParameters imageParameters = new ImageParameters(null, null, f10, 0.0f, null, 26, null);
            int i2 = ImageParameters.$stable;
            RemoteImageKt.RemoteImage(c10, null, imageUrl2, null, null, false, true, imageParameters, null, $composer2, (i2 << 21) | 1572864, 314);
            $composer2.endReplaceableGroup();
        } else if (sponsor.getText() == null) {
            // Nothing to show for this sponsor
            $composer2.startReplaceableGroup(-1222696847);
            // The group is opened and closed with nothing inside, so this branch still leaves a
            // keyed group on each pass.
            $composer2.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // This branch returns before the shared tail, so it ends the restart group and
            // registers its own restart lambda here.
            ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
            if (endRestartGroup != null) {
                final class EmptyItemRestart extends Lambda implements Function2 {
                    EmptyItemRestart() {
                        super(2);
                    }

                    public final void recompose(Composer composer, int changed) {
                        // Recomposition calls back through renderSponsorItem with the resolved
                        // modifier, the same sponsor, style and i, and bit 0 of $changed set.
                        renderSponsorItem(modifier2, sponsor, textStyle, composer, $changed | 1, i);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        recompose((Composer) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
                endRestartGroup.updateScope(new EmptyItemRestart());
                return;
            }
            return;
        } else {
            // Sponsor without a logo: centered text
            String text = "";
            $composer2.startReplaceableGroup(-1222697067);
            Modifier d10 = SizeKt.z(modifier2, androidx.compose.ui.Alignment.Companion.getCenter(), false, 2, null);
            String text2 = sponsor.getText();
            if (text2 != null) {
                text = text2;
            }
            int a10 = TextAlign.Companion.a();
            // ($changed << 9) & 458752 moves bits 7 to 9 of $changed up and drops all other bits,
            // since 0x380 << 9 equals 458752.
            TextKt.b(text, d10, 0L, 0L, null, null, null, 0L, null, TextAlign.g(a10), 0L, 0, false, 0, null, textStyle, $composer2, 0, ($changed << 9) & 458752, 32252);
            $composer2.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This is the shared tail for the logo and text branches and mirrors the empty branch;
        // ItemRestart repeats the same call.
        ScopeUpdateScope endRestartGroup2 = $composer2.endRestartGroup();
        if (endRestartGroup2 != null) {
            final class ItemRestart extends Lambda implements Function2 {
                ItemRestart() {
                    super(2);
                }

                public final void recompose(Composer composer, int changed) {
                    renderSponsorItem(modifier2, sponsor, textStyle, composer, $changed | 1, i);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup2.updateScope(new ItemRestart());
        }
    }

    /**
     * checkNotNullParameter throws if sponsors or textStyle is null, and an empty list still
     * renders the heading with no items after it.
     */
    public static final void sponsorLayout(Modifier modifier, final List<Sponsor> sponsors, final TextStyle textStyle, Composer $composer, final int $changed, final int i) {
        Intrinsics.checkNotNullParameter(sponsors, "sponsors");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Composer $composer2 = $composer.startRestartGroup(-1093429777);
        Modifier modifier2 = (i & 1) != 0 ? Modifier.Companion : modifier;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1093429777, $changed, -1, "com.cysanix.bridge.ui.compose.layouts.BridgeSponsorLayout (BridgeSponsorLayout.kt:28)");
        }
        // modifier3 captures the resolved modifier for LayoutRestart, while modifier2 itself goes
        // to FlowKt.b.
        final Modifier modifier3 = modifier2;
        // Heading followed by one clickable item per sponsor
        final class SponsorLayoutContent extends Lambda implements Function2 {
            SponsorLayoutContent() {
                super(2);
            }

            public final void content(Composer composer, int changed) {
                // When (changed & 0xb) == 2 and composer.getSkipping() holds, composer.skipToGroupEnd() is called and
                // neither the heading nor the items are emitted on this pass.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-805696715, changed, -1, "com.cysanix.bridge.ui.compose.layouts.BridgeSponsorLayout.<anonymous> (BridgeSponsorLayout.kt:38)");
                    }
                    // The heading reuses textStyle and forwards its change bits with the same
                    // shift and mask as the item text.
                    TextKt.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(BridgeStrings.sponsorsTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 0, ($changed << 9) & 458752, 32766);
                    for (Sponsor sponsor : sponsors) {
                        // Each item builds its own modifier from Modifier.Companion, so the outer modifier
                        // never reaches the items. The textStyle bits (0x380) are kept and 0x40 is
                        // set. i2 = 0, so the modifier built here is used as is.
                        renderSponsorItem(androidx.compose.foundation.ClickableKt.e(SizeKt.n(Modifier.Companion, androidx.compose.ui.unit.DpKt.getDp(48)), false, null, null, new SponsorClickAction(sponsor), 7, null), sponsor, textStyle, composer, ($changed & 0x380) | 0x40, 0);
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // Bits 1 to 3 of $changed (mask 14) are forwarded with a fixed set of flags, and the
        // content lambda is remembered under key -805696715, the key its own trace event uses.
        com.google.accompanist.flowlayout.FlowKt.b(modifier2, null, null, androidx.compose.ui.unit.DpKt.getDp((float) 8), com.google.accompanist.flowlayout.FlowCrossAxisAlignment.Center, androidx.compose.ui.unit.DpKt.getDp((float) 8), null, ComposableLambdaKt.composableLambda($composer2, -805696715, true, new SponsorLayoutContent()), $composer2, ($changed & 14) | 12807168, 70);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class LayoutRestart extends Lambda implements Function2 {
                LayoutRestart() {
                    super(2);
                }

                public final void recompose(Composer composer, int changed) {
                    sponsorLayout(modifier3, sponsors, textStyle, composer, $changed | 1, i);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new LayoutRestart());
        }
    }

    /**
     * This is the public entry point for sponsorLayout and both restart lambdas, and it passes
     * every argument to sponsorItem unchanged.
     */
    public static final void renderSponsorItem(Modifier modifier, Sponsor sponsor, TextStyle textStyle, Composer $composer, int i, int i2) {
        sponsorItem(modifier, sponsor, textStyle, $composer, i, i2);
    }
}
