package app.bridge.ui;

import app.bridge.BridgeStrings;

import com.cysanix.bridge.core.domain.models.Sponsor;

import kotlin.jvm.functions.Function2;

import e0.f1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import f2.h_2;

import i0.j_2;
import i0.l1_2;
import i0.l_2;

import imagecompose.RemoteImageKt;

import imageloader.ImageParameters;

import java.util.List;

import m1.f_2;

import p0.ComposableLambdaKt;

import kotlin.Unit;

import t0.g_2;

import u1.j0_2;

import x.e_2;
import x.u0_2;

public abstract class SponsorLayoutKt {
    /**
     * Shows the sponsor's logo when its image URL is non-empty, otherwise its text, otherwise
     * nothing. Bit 0 of i set means no modifier was supplied, and g_2.w is used instead.
     */
    private static final void sponsorItem(g_2 modifier, final Sponsor sponsor, final j0_2 textStyle, j_2 $composer, final int $changed, final int i) {
        g_2 modifier2;
        j_2 $composer2 = $composer.p(576207952);
        if ((i & 1) != 0) {
            modifier2 = g_2.w;
        } else {
            modifier2 = modifier;
        }
        if (l_2.M()) {
            l_2.X(576207952, $changed, -1, "com.cysanix.bridge.ui.compose.layouts.BridgeSponsorItem (BridgeSponsorLayout.kt:51)");
        }
        CharSequence imageUrl = sponsor.getImageUrl();
        // A null URL and an empty URL both fall through to the text check below.
        if (!(imageUrl == null || imageUrl.length() == 0)) {
            // Sponsor with a logo: 16:9 image, 48dp high
            $composer2.e(-1222697436);
            g_2 c10 = e_2.a(u0_2.n(modifier2, h2.g_2.l(48)), 1.7777778f, true);
            String imageUrl2 = sponsor.getImageUrl();
            f_2 f10 = f_2.a.d();
            ImageParameters imageParameters = new ImageParameters(null, null, f10, 0.0f, null, 26, null);
            int i2 = ImageParameters.$stable;
            RemoteImageKt.RemoteImage(c10, null, imageUrl2, null, null, false, true, imageParameters, null, $composer2, (i2 << 21) | 1572864, 314);
            $composer2.M();
        } else if (sponsor.getText() == null) {
            // Nothing to show for this sponsor
            $composer2.e(-1222696847);
            $composer2.M();
            if (l_2.M()) {
                l_2.W();
            }
            // This branch returns early, so it repeats the restart registration that the other two
            // branches reach after the if/else.
            l1_2 endRestartGroup = $composer2.y();
            if (endRestartGroup != null) {
                final class EmptyItemRestart extends Lambda implements Function2 {
                    EmptyItemRestart() {
                        super(2);
                    }

                    public final void recompose(j_2 composer, int changed) {
                        // Re-runs with the same captured arguments, with bit 0 of the changed
                        // flags forced on.
                        renderSponsorItem(modifier2, sponsor, textStyle, composer, $changed | 1, i);
                    }

                    @Override
                    public Object invoke(Object o, Object o1) {
                        recompose((j_2) o, ((Number) o1).intValue());
                        return Unit.INSTANCE;
                    }
                }
                endRestartGroup.a(new EmptyItemRestart());
                return;
            }
            return;
        } else {
            // Sponsor without a logo: centered text
            String text = "";
            $composer2.e(-1222697067);
            g_2 d10 = u0_2.z(modifier2, t0.b_2.a.d(), false, 2, null);
            String text2 = sponsor.getText();
            // Falls back to an empty string if this second getText() call returns null.
            if (text2 != null) {
                text = text2;
            }
            int a10 = h_2.b.a();
            // ($changed << 9) & 458752 moves bits 7–9 of $changed (0x380, the third parameter's
            // slot) into bits 16–18 (0x70000).
            f1_2.b(text, d10, 0L, 0L, null, null, null, 0L, null, h_2.g(a10), 0L, 0, false, 0, null, textStyle, $composer2, 0, ($changed << 9) & 458752, 32252);
            $composer2.M();
        }
        if (l_2.M()) {
            l_2.W();
        }
        l1_2 endRestartGroup2 = $composer2.y();
        if (endRestartGroup2 != null) {
            final class ItemRestart extends Lambda implements Function2 {
                ItemRestart() {
                    super(2);
                }

                public final void recompose(j_2 composer, int changed) {
                    // Re-runs with the same captured arguments, with bit 0 of the changed flags
                    // forced on.
                    renderSponsorItem(modifier2, sponsor, textStyle, composer, $changed | 1, i);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((j_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup2.a(new ItemRestart());
        }
    }

    /**
     * Shows a heading, then one 48dp-high clickable item per sponsor. An empty list shows only the
     * heading. sponsors and textStyle must be non-null.
     */
    public static final void sponsorLayout(g_2 modifier, final List<Sponsor> sponsors, final j0_2 textStyle, j_2 $composer, final int $changed, final int i) {
        Intrinsics.checkNotNullParameter(sponsors, "sponsors");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        j_2 $composer2 = $composer.p(-1093429777);
        g_2 modifier2 = (i & 1) != 0 ? g_2.w : modifier;
        if (l_2.M()) {
            l_2.X(-1093429777, $changed, -1, "com.cysanix.bridge.ui.compose.layouts.BridgeSponsorLayout (BridgeSponsorLayout.kt:28)");
        }
        // Final copy so LayoutRestart re-runs with the modifier resolved here.
        final g_2 modifier3 = modifier2;
        // Heading followed by one clickable item per sponsor
        final class SponsorLayoutContent extends Lambda implements Function2 {
            SponsorLayoutContent() {
                super(2);
            }

            public final void content(j_2 composer, int changed) {
                // When (changed & 0xb) == 2 and composer.s() holds, composer.A() is called and
                // neither the heading nor the items are emitted on this pass.
                if ((changed & 0xb) == 2 && composer.s()) {
                    composer.A();
                } else {
                    if (l_2.M()) {
                        l_2.X(-805696715, changed, -1, "com.cysanix.bridge.ui.compose.layouts.BridgeSponsorLayout.<anonymous> (BridgeSponsorLayout.kt:38)");
                    }
                    f1_2.b(r1.e_2.a(BridgeStrings.sponsorsTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, textStyle, composer, 0, ($changed << 9) & 458752, 32766);
                    for (Sponsor sponsor : sponsors) {
                        // Each item builds its own modifier from g_2.w, so the outer modifier
                        // never reaches the items. The textStyle bits (0x380) are kept and 0x40 is
                        // set. i2 = 0, so the modifier built here is used as is.
                        renderSponsorItem(u.p_2.e(u0_2.n(g_2.w, h2.g_2.l(48)), false, null, null, new SponsorClickAction(sponsor), 7, null), sponsor, textStyle, composer, ($changed & 0x380) | 0x40, 0);
                    }
                    if (l_2.M()) {
                        l_2.W();
                    }
                }
            }

            @Override
            public Object invoke(Object o, Object o1) {
                content((j_2) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            }
        }
        // Key -805696715 must match the key reported inside SponsorLayoutContent.
        g8.b_2.b(modifier2, null, null, h2.g_2.l((float) 8), g8.a_2.Center, h2.g_2.l((float) 8), null, ComposableLambdaKt.b($composer2, -805696715, true, new SponsorLayoutContent()), $composer2, ($changed & 14) | 12807168, 70);
        if (l_2.M()) {
            l_2.W();
        }
        l1_2 endRestartGroup = $composer2.y();
        if (endRestartGroup != null) {
            final class LayoutRestart extends Lambda implements Function2 {
                LayoutRestart() {
                    super(2);
                }

                public final void recompose(j_2 composer, int changed) {
                    sponsorLayout(modifier3, sponsors, textStyle, composer, $changed | 1, i);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((j_2) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.a(new LayoutRestart());
        }
    }

    /**
     * Forwards every argument unchanged to sponsorItem. It is used by the layout loop and by the
     * restart callbacks.
     */
    public static final void renderSponsorItem(g_2 modifier, Sponsor sponsor, j0_2 textStyle, j_2 $composer, int i, int i2) {
        sponsorItem(modifier, sponsor, textStyle, $composer, i, i2);
    }
}
