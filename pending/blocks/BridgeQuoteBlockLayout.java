package blocks;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.Sponsor;

import compose.BlockScope;
import app.poll.BridgeTheme;

import e0.f1_2;

import i0.i2_2;
import i0.l1_2;
import i0.n1_2;

import app.bridge.ui.SponsorLayoutKt;

import t0.g_2;

import x.k0_2;
import x.u0_2;
import x.x0_2;

public abstract class BridgeQuoteBlockLayout {
    /**
     * Lays out a quote block as a column: the quote text, a keyline, the optional
     * author and title, and the sponsor when there is one.
     */
    public static final void quoteBlock(BlockScope scope,
                                 ContentBlock.QuoteBlock block,
                                 g_2 modifier,
                                 BridgeQuoteBlockStyle style,
                                 i0.j_2 composer,
                                 int changed,
                                 int defaults){
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        g_2 resolvedModifier;
        BridgeQuoteBlockStyle resolvedStyle;
        composer = composer.p(-1783779512);
        // Bits in "defaults" mark parameters that take their default value
        if ((defaults & 4) != 0) {
            resolvedModifier = g_2.w;
        } else {
            resolvedModifier = modifier;
        }

        if ((defaults & 8) != 0) {
            resolvedStyle = BridgeTheme.INSTANCE.getBlockStyles(composer, 6).getQuoteBlockStyle();
        } else {
            resolvedStyle = style;
        }
        if (i0.l_2.M()) {
                i0.l_2.X(-1783779512, changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeQuoteBlockLayout (BridgeQuoteBlockLayout.kt:45)");
            }

            CharSequence authorText = block.getAuthor();

            // Null and empty are treated alike, so an empty author or title shows nothing and adds
            // no gap.
            boolean hasAuthor1 = !(authorText == null || authorText.length() == 0);

            CharSequence titleText = block.getTitle();

            boolean hasTitle1 = !(titleText == null || titleText.length() == 0);

            // The 16 padding goes round the whole column, sponsor included.
            g_2 paddedModifier = k0_2.i(resolvedModifier, h2.g_2.l(16));
            composer.e(-483455358);
            m1.f0_2 measurePolicy = x.n_2.a(x.d_2.a.h(), t0.b_2.a.h(), composer, 0);

            // Emit the column layout node
            composer.e(-1323940314);
            h2.d_2 density = (h2.d_2) composer.v(s0_2.d());
            h2.o_2 layoutDirection = (h2.o_2) composer.v(s0_2.g());

            l3_2 viewConfiguration = (l3_2) composer.v(s0_2.i());
            o1.f_2.a_2 composeUi = o1.f_2.u;

            kotlin.jvm.functions.Function0 constructor = composeUi.a();
            kotlin.jvm.functions.Function3 materialized = m1.w_2.a(paddedModifier);

            if (!(composer.w() instanceof i0.e_2)) {
                i0.h_2.c();
            }

            composer.r();
            if (composer.m()) {
                composer.t(constructor);
            } else {
                composer.G();
            }

            composer.u();
            i0.j_2 updater = i2_2.a(composer);

            i2_2.b(updater, measurePolicy, composeUi.d());
            i2_2.b(updater, density, composeUi.b());
            i2_2.b(updater, layoutDirection, composeUi.c());
            i2_2.b(updater, viewConfiguration, composeUi.f());

            composer.h();
            materialized.L(n1_2.a(n1_2.b(composer)), composer, 0);

            composer.e(2058660585);

            composer.e(-1163856341);

            x.o_2 scope2 = x.p_2.a;
            String text = block.getText();
            // A null quote is drawn as an empty string, so the keyline and the rest still lay out.
            if (text == null) {
                text = "";
            }
            g_2 quoteModifier = u0_2.m(g_2.w, 0.0F, 1, null);
            f1_2.b(text, quoteModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getQuoteTextStyle(), composer, 48, 0, 32764);
            x0_2.a(u0_2.n(g_2.w, h2.g_2.l(8)), composer, 6);
            // The keyline spans the full width and is 1 high.
            g_2 keylineModifier = u0_2.n(u0_2.m(g_2.w, 0.0F, 1, null), h2.g_2.l(1));
            x.h_2.a(u.i_2.b(keylineModifier, resolvedStyle.getKeylineBrush(), null, 0.0F, 6, null), composer, 0);
            // Each optional part sits in its own group, started here and closed by the matching
            // M(), so the composer's groups line up whether or not the branch runs.
            composer.e(-2073160745);
            // The 16 gap under the keyline appears only when an author or a title follows; a
            // sponsor alone does not add it.
            if (hasAuthor1 || hasTitle1) {
                x0_2.a(u0_2.n(g_2.w, h2.g_2.l(16)), composer, 6);
            }

            composer.M();

            composer.e(-2073160667);
            CharSequence authorName = block.getAuthor();
            // This uses the same null-or-empty rule as hasAuthor1, so the author text shows
            // exactly when that flag is true.
            if (!(authorName == null || authorName.length() == 0)) {
                String author = block.getAuthor();
                kotlin.jvm.internal.Intrinsics.checkNotNull(author);
                f1_2.b(author, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getAuthorTextStyle(), composer, 0, 0, 32766);
            }

            composer.M();
            composer.e(-2073160564);
            // The 4 gap separates author from title, so it appears only when both are shown.
            if (hasAuthor1 && hasTitle1) {

                x0_2.a(u0_2.n(g_2.w, h2.g_2.l(4)), composer, 6);
            }

            composer.M();
            composer.e(-2073160487);
            if (hasTitle1) {
                String title = block.getTitle();
                kotlin.jvm.internal.Intrinsics.checkNotNull(title);
                f1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getTitleTextStyle(), composer, 0, 0, 32766);
            }

            composer.M();
            Sponsor sponsor = block.getSponsor();
            // The sponsor is optional and is laid out last, below the title.
            if (sponsor != null) {
                g_2 sponsorModifier = u0_2.z(k0_2.i(g_2.w, h2.g_2.l(8)), null, false, 3, null);

                SponsorLayoutKt.sponsorLayout(
                        scope2.b(sponsorModifier, t0.b_2.a.g()),
                        kotlin.collections.CollectionsKt.listOf(sponsor),
                        BridgeTheme.INSTANCE.getTypography(composer, 6).getCaption(),
                        composer,
                        64, 0);
            }

            // These closing calls must stay in this order, pairing in reverse with the group and
            // node starts above.
            composer.M();
            composer.M();

            composer.N();
            composer.M();

            composer.M();
            if (i0.l_2.M()) {
                i0.l_2.W();
            }

        // Register a restart so the block can recompose with the same arguments
        l1_2 endScope = composer.y();
        if (endScope != null) {

            // Restart calls quoteBlock again with the captured arguments.
            final class Recompose extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(i0.j_2 restartComposer, int i) {
                    quoteBlock(scope, block, resolvedModifier, resolvedStyle,
                            restartComposer,
                            changed | 1, defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((i0.j_2) obj, ((Number) obj2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endScope.a(new Recompose());
        }
    }
}
