package blocks;

import android.content.Context;

import androidx.compose.ui.platform.l3_2;
import androidx.compose.ui.platform.s0_2;

import app.bridge.ui.SponsorLayoutKt;
import app.poll.BlockScope;
import app.poll.BridgeTheme;
import app.poll.BridgeUICompose;
import app.poll.DrawableRes;
import app.poll.IntegerRes;
import app.poll.StringRes;
import app.poll.UtilsKt;

import com.cysanix.bridge.core.domain.models.Author;
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle;
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandle;
import com.cysanix.bridge.core.domain.models.ContentBlock;

import e0.f1_2;

import events.BridgeEvent;

import i0.i2_2;
import i0.l1_2;
import i0.n1_2;

import java.time.LocalDateTime;
import java.util.Collection;

import kotlin.Unit;

import u1.j0_2;

import utils.FormatUtils;

import x.m0_2;
import x.r0_2;
import x.t0_2;
import x.u0_2;
import x.x0_2;

/**
 * Layouts for a hero content block, drawn top to bottom: the image with an optional video overlay,
 * caption, title, metadata row, sponsors, author and summary.
 */
public abstract class HeroBlockLayouts {

    /**
     * Draws one author social handle as a row holding tappable text that sends an OpenLink event
     * for handle.getLink().
     */
    private static final void authorHandleLayout(t0.g_2 modifier, AuthorSocialHandle handle, j0_2 textStyle, i0.j_2 composer, int changed, int defaults) {
        i0.j_2 composer1 = composer.p(-1900776701);
        t0.g_2 resolvedModifier;
        if ((defaults & 1) != 0) {
            resolvedModifier = t0.g_2.w;
        } else {
            resolvedModifier = modifier;
        }
        if (i0.l_2.M()) {
            i0.l_2.X(-1900776701, changed, -1,
                    "com.cysanix.bridge.ui.compose.blocks.AuthorHandleLayout (BridgeHeroBlockLayout.kt:283)");
        }
        // Label shown for the handle's social network
        BridgeAuthorHandle provider = handle.getProvider();
        int labelRes;
        // A null provider makes this switch throw NullPointerException. Any provider not listed
        // reaches the default branch and throws, so a new BridgeAuthorHandle constant needs its
        // label added here.
        switch (provider) {
            case FACEBOOK:
                labelRes = StringRes.socialFacebook;
                break;
            case LINKEDIN:
                labelRes = StringRes.socialLinkedin;
                break;
            case PINTEREST:
                labelRes = StringRes.socialPinterest;
                break;
            case REDDIT:
                labelRes = StringRes.socialReddit;
                break;
            case TWITTER:
                labelRes = StringRes.socialTwitter;
                break;
            case WHATSAPP:
                labelRes = StringRes.socialWhatsapp;
                break;
            case YOUTUBE:
                labelRes = StringRes.socialYoutube;
                break;
            case TWITCH:
                labelRes = StringRes.socialTwitch;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        String label = r1.e_2.a(labelRes, composer1, 0);
        t0.b_2.c_2 verticalAlignment = t0.b_2.a.f();
        int rowFlags = changed & 0xe | 0x180;
        composer1.e(693286680);
        x.d_2.d_3 horizontalArrangement = x.d_2.a.g();
        int rowBits = rowFlags >> 3;
        m1.f0_2 measurePolicy = r0_2.a(horizontalArrangement, verticalAlignment, composer1, rowBits & 0x70 | rowBits & 0xe);
        composer1.e(-1323940314);
        h2.d_2 density = (h2.d_2) composer1.v(s0_2.d());
        h2.o_2 layoutDirection = (h2.o_2) composer1.v(s0_2.g());
        l3_2 viewConfiguration = (l3_2) composer1.v(s0_2.i());
        o1.f_2.a_2 composeUi = o1.f_2.u;
        kotlin.jvm.functions.Function0 layoutNodeCtor = composeUi.a();
        kotlin.jvm.functions.Function3 materialize = m1.w_2.a(resolvedModifier);
        int nodeBits = (rowFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer1.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        composer1.r();
        if (composer1.m()) {
            composer1.t(layoutNodeCtor);
        } else {
            composer1.G();
        }
        composer1.u();
        i0.j_2 composePlacer = i2_2.a(composer1);
        i2_2.b(composePlacer, measurePolicy, composeUi.d());
        i2_2.b(composePlacer, density, composeUi.b());
        i2_2.b(composePlacer, layoutDirection, composeUi.c());
        i2_2.b(composePlacer, viewConfiguration, composeUi.f());
        composer1.h();
        materialize.L(n1_2.a(n1_2.b(composer1)), composer1, nodeBits >> 3 & 0x70);
        composer1.e(2058660585);
        composer1.e(-678309503);
        if ((nodeBits >> 9 & 0xe & 0xb) == 2 && composer1.s()) {
            composer1.A();
        } else {
            t0_2 row = t0_2.a;
            if (((rowFlags >> 6 & 0x70 | 6) & 0x51) == 16 && composer1.s()) {
                composer1.A();
            } else {
                // Linked text: "label: handle" with the handle as the link, or the label alone
                u1.d_2.a_2 builder = new u1.d_2.a_2(0, 1, null);
                // Only a null handle selects the label-only form. An empty handle still gives
                // "label: " followed by an empty linked part.
                if (handle.getHandle() != null) {
                    builder.a(label + ": ");
                    // The key "URL" must match the key looked up in LinkClickAction. Renaming one
                    // without the other makes every tap send nothing.
                    builder.d("URL", handle.getLink());
                    int styleIndex = builder.e(new u1.y_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            f2.i_2.b.c(), null, 12287, null));
                    // styleIndex is handed back in finally, so the style pushed just above ends
                    // after the handle text even when appending throws.
                    try {
                        String handleText = handle.getHandle();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(handleText);
                        builder.a(handleText);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        builder.c(styleIndex);
                    }
                } else {
                    builder.d("URL", handle.getLink());
                    int styleIndex = builder.e(new u1.y_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            f2.i_2.b.c(), null, 12287, null));
                    try {
                        builder.a(label);
                        Unit unit = Unit.INSTANCE;
                    } finally {
                        builder.c(styleIndex);
                    }
                }
                u1.d_2 annotatedText = builder.f();
                t0.g_2.a_2 base = t0.g_2.w;
                composer1.e(1157296644);
                // The click action reads annotatedText, so a new one is built whenever textChanged
                // is true. Keeping an older one would look up tap offsets in the previous text.
                boolean textChanged = composer1.P(annotatedText);
                Object rememberedClick = composer1.f();
                if (textChanged || rememberedClick == i0.j_2.a.a()) {
                    // Maps a tap offset to the value stored under "URL" there and sends it as an
                    // OpenLink event.
                    final class LinkClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                        LinkClickAction() {
                            super(1);
                        }

                        public final void click(int offset) {
                            u1.d_2.b_2 range = (u1.d_2.b_2) kotlin.collections.CollectionsKt.firstOrNull(annotatedText.f("URL", offset, offset));
                            // An offset with no "URL" annotation gives null here and sends no
                            // event.
                            if (range != null) {
                                // The value cast to String is the one stored under "URL", which is
                                // always handle.getLink().
                                BridgeUICompose.INSTANCE.onEvent(new BridgeEvent.OpenLink((String) range.e()));
                            }
                        }

                        @Override
                        public Object invoke(Object o) {
                            click(((Number) o).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    rememberedClick = new LinkClickAction();
                    composer1.H(rememberedClick);
                }
                composer1.M();
                c0.b_2.a(annotatedText, base, textStyle, false, 0, 0, null, (kotlin.jvm.functions.Function1) rememberedClick, composer1, changed & 0x380 | 0x30, 120);
            }
        }
        composer1.M();
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        l1_2 scopeUpdate = composer1.y();
        if (scopeUpdate != null) {
            t0.g_2 capturedModifier = resolvedModifier;
            // Recomposes this layout with the same arguments
            final class AuthorHandleScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                AuthorHandleScope() {
                    super(2);
                }

                public final void recompose(i0.j_2 scopeComposer, int scopeChanged) {
                    // Recomposition reuses the original handle, textStyle and defaults, with bit 0
                    // of changed set.
                    HeroBlockLayouts.accessAuthorHandleLayout(capturedModifier, handle, textStyle, scopeComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((i0.j_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new AuthorHandleScope());
        }
    }

    /**
     * Draws the author: a row with an optional avatar beside the name and title, then the social
     * handles or a spacer, then an 8 gap.
     */
    private static final void authorLayout(t0.g_2 modifier, Author author, BridgeHeroBlockStyle style, i0.j_2 composer, int changed, int defaults) {
        int styleFlag;
        i0.j_2 composer1 = composer.p(671935435);
        t0.g_2 resolvedModifier;
        // Bit 0 of defaults stands for the modifier and bit 2 (value 4) for the style, following
        // argument position.
        if ((defaults & 1) != 0) {
            resolvedModifier = t0.g_2.w;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 4) != 0) {
            // When the style comes from the theme, bits 7 to 9 of changed (mask 0x380) are
            // cleared. -897 is ~0x380, so changed = 0x3C6 becomes 0x46.
            styleFlag = changed & -897;
            style = BridgeTheme.INSTANCE.getStyles(composer1, 6).getHeroBlockStyle();
        } else {
            styleFlag = changed;
        }
        if (i0.l_2.M()) {
            i0.l_2.X(671935435, styleFlag, -1, "com.cysanix.bridge.ui.compose.blocks.AuthorLayout (BridgeHeroBlockLayout.kt:232)");
        }
        int baseFlag = styleFlag & 14;
        composer1.e(-483455358);
        x.d_2 arrangement = x.d_2.a;
        x.d_2.l_2 verticalSpacing = arrangement.h();
        t0.b_2.a_2 alignments = t0.b_2.a;
        t0.b_2.b_3 startAlignment = alignments.h();
        int baseBits = baseFlag >> 3;
        m1.f0_2 measurePolicy = x.n_2.a(verticalSpacing, startAlignment, composer1, ((baseFlag >> 3) & 0x70) | (baseBits & 14));
        composer1.e(-1323940314);
        h2.d_2 density = (h2.d_2) composer1.v(s0_2.d());
        h2.o_2 layoutDirection = (h2.o_2) composer1.v(s0_2.g());
        l3_2 viewConfiguration = (l3_2) composer1.v(s0_2.i());
        o1.f_2.a_2 composeUi = o1.f_2.u;
        kotlin.jvm.functions.Function0 layoutNodeCtor = composeUi.a();
        kotlin.jvm.functions.Function3 materialize = m1.w_2.a(resolvedModifier);
        int nodeBits = (((baseFlag << 3) & 0x70) << 9) & 0x1C00 | 6;
        if (!(composer1.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        composer1.r();
        if (composer1.m()) {
            composer1.t(layoutNodeCtor);
        } else {
            composer1.G();
        }
        composer1.u();
        i0.j_2 composePlacer = i2_2.a(composer1);
        i2_2.b(composePlacer, measurePolicy, composeUi.d());
        i2_2.b(composePlacer, density, composeUi.b());
        i2_2.b(composePlacer, layoutDirection, composeUi.c());
        i2_2.b(composePlacer, viewConfiguration, composeUi.f());
        composer1.h();
        materialize.L(n1_2.a(n1_2.b(composer1)), composer1, nodeBits >> 3 & 0x70);
        composer1.e(2058660585);
        composer1.e(-1163856341);
        int inputPasses = baseFlag;
        if (((nodeBits >> 9) & 0x0E & 0x0B) == 2 && composer1.s()) {
            composer1.A();
        } else {
            x.p_2 column = x.p_2.a;
            if (((((inputPasses >> 6) & 0x70) | 0x06) & 0x51) == 16 && composer1.s()) {
                composer1.A();
            } else {
                t0.g_2.a_2 thisObject = t0.g_2.w;
                t0.g_2 avatarModifier = u0_2.m(thisObject, 0.0f, 1, null);
                t0.b_2.c_2 rowAlignment = alignments.f();
                composer1.e(693286680);
                m1.f0_2 rowMeasurePolicy = r0_2.a(arrangement.g(), rowAlignment, composer1, 48);
                composer1.e(-1323940314);
                h2.d_2 rowDensity = (h2.d_2) composer1.v(s0_2.d());
                h2.o_2 rowLayoutDirection = (h2.o_2) composer1.v(s0_2.g());
                l3_2 rowViewConfiguration = (l3_2) composer1.v(s0_2.i());
                kotlin.jvm.functions.Function0 rowLayoutNodeCtor = composeUi.a();
                kotlin.jvm.functions.Function3 rowMaterialize = m1.w_2.a(avatarModifier);
                if (!(composer1.w() instanceof i0.e_2)) {
                    i0.h_2.c();
                }
                composer1.r();
                if (composer1.m()) {
                    composer1.t(rowLayoutNodeCtor);
                } else {
                    composer1.G();
                }
                composer1.u();
                i0.j_2 rowComposePlacer = i2_2.a(composer1);
                i2_2.b(rowComposePlacer, rowMeasurePolicy, composeUi.d());
                i2_2.b(rowComposePlacer, rowDensity, composeUi.b());
                i2_2.b(rowComposePlacer, rowLayoutDirection, composeUi.c());
                i2_2.b(rowComposePlacer, rowViewConfiguration, composeUi.f());
                composer1.h();
                rowMaterialize.L(n1_2.a(n1_2.b(composer1)), composer1, 0);
                composer1.e(2058660585);
                composer1.e(-678309503);
                t0_2 row = t0_2.a;
                composer1.e(846092720);
                CharSequence imageUrl = author.getImageUrl();
                // Avatar only when the author has an image
                if (((imageUrl != null) && (imageUrl.length() != 0) ? 0 : 1) == 0) {
                    // Only the length is checked, so an empty image URL counts as missing but a
                    // URL made of spaces still draws the avatar.
                    t0.g_2 clipped = v0.d_2.a(u0_2.q(thisObject, h2.g_2.l(32)), b0.g_2.d());
                    String it = author.getImageUrl();
                    m1.f_2 contentScale = m1.f_2.a.a();
                    pl.b_2 imageParameters = new pl.b_2(null, null, contentScale, 0.0f, null, 26, null);
                    int imageFlags = pl.b_2.f << 21;
                    ql.a_2.a(clipped, null, it, null, null, false, true, imageParameters, null, composer1, imageFlags | 0x180000, 314);
                    // This gap is inside the avatar branch, so without an image the name starts at
                    // the row's start.
                    x0_2.a(u0_2.t(thisObject, h2.g_2.l(8)), composer1, 6);
                }
                composer1.M();
                composer1.e(-483455358);
                m1.f0_2 infoMeasurePolicy = x.n_2.a(arrangement.h(), alignments.h(), composer1, 0);
                composer1.e(-1323940314);
                h2.d_2 infoDensity = (h2.d_2) composer1.v(s0_2.d());
                h2.o_2 infoLayoutDirection = (h2.o_2) composer1.v(s0_2.g());
                l3_2 infoViewConfiguration = (l3_2) composer1.v(s0_2.i());
                kotlin.jvm.functions.Function0 infoLayoutNodeCtor = composeUi.a();
                kotlin.jvm.functions.Function3 infoMaterialize = m1.w_2.a(thisObject);
                if (!(composer1.w() instanceof i0.e_2)) {
                    i0.h_2.c();
                }
                composer1.r();
                if (composer1.m()) {
                    composer1.t(infoLayoutNodeCtor);
                } else {
                    composer1.G();
                }
                composer1.u();
                i0.j_2 infoComposePlacer = i2_2.a(composer1);
                i2_2.b(infoComposePlacer, infoMeasurePolicy, composeUi.d());
                i2_2.b(infoComposePlacer, infoDensity, composeUi.b());
                i2_2.b(infoComposePlacer, infoLayoutDirection, composeUi.c());
                i2_2.b(infoComposePlacer, infoViewConfiguration, composeUi.f());
                composer1.h();
                infoMaterialize.L(n1_2.a(n1_2.b(composer1)), composer1, 0);
                composer1.e(2058660585);
                composer1.e(-1163856341);
                String nameText = author.getName();
                // A null name is drawn as "", so the name line is always present even when the
                // title is not.
                if (nameText == null) {
                    nameText = "";
                }
                f1_2.b(nameText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                        style.getAuthorNameStyle(), composer1, 0, 0, 32766);
                composer1.e(-229978253);
                String title = author.getTitle();
                // The title and the 4-unit gap above it appear only when getTitle() is non-null
                // and kotlin.text.StringsKt.isBlank does not reject it.
                boolean titleMissing = (title == null) || kotlin.text.StringsKt.isBlank(title);
                if (!titleMissing) {
                    x0_2.a(u0_2.n(thisObject, h2.g_2.l(4)), composer1, 6);
                    String jobTitle = author.getTitle();
                    if (jobTitle == null) {
                        jobTitle = "";
                    }
                    f1_2.b(jobTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                            style.getAuthorTitleStyle(), composer1, 0, 0, 32766);
                }
                composer1.M();
                composer1.M();
                composer1.M();
                composer1.N();
                composer1.M();
                composer1.M();
                composer1.M();
                composer1.M();
                composer1.N();
                composer1.M();
                composer1.M();
                // getSocialHandles() must not be null, since isEmpty is called on it directly.
                // With handles they are laid out 8 apart; with none, a 16 spacer stands in, so a
                // gap follows the name either way.
                if (!((Collection) author.getSocialHandles()).isEmpty()) {
                    composer1.e(-229977913);
                    t0.g_2 socialModifier = u0_2.m(thisObject, 0.0f, 1, null);
                    float horizontalSpacing = h2.g_2.l(8);
                    float crossAxisSpacing = h2.g_2.l(0);
                    BridgeHeroBlockStyle handleStyle = style;
                    final class SocialHandlesContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                        SocialHandlesContent() {
                            super(2);
                        }

                        public final void content(i0.j_2 handlesComposer, int handlesChanged) {
                            if ((handlesChanged & 0xb) == 2 && handlesComposer.s()) {
                                handlesComposer.A();
                            } else {
                                if (i0.l_2.M()) {
                                    i0.l_2.X(2074789206, handlesChanged, -1,
                                            "com.cysanix.bridge.ui.compose.blocks.AuthorLayout.<anonymous>.<anonymous> (BridgeHeroBlockLayout.kt:266)");
                                }
                                // The handles are read from author again when this content runs,
                                // not taken from the list tested above.
                                Iterable<AuthorSocialHandle> socialHandles = (Iterable) author.getSocialHandles();
                                BridgeHeroBlockStyle itemStyle = handleStyle;
                                for (AuthorSocialHandle item : socialHandles) {
                                    // Each handle is drawn with defaults 0, so the modifier given
                                    // here is used as is, with the style's social handle text
                                    // style.
                                    HeroBlockLayouts.accessAuthorHandleLayout(u0_2.p(t0.g_2.w, h2.g_2.l(48), 0.0F, 2, null), item,
                                            itemStyle.getSocialHandleStyle(), handlesComposer, 70, 0);
                                }
                                if (i0.l_2.M()) {
                                    i0.l_2.W();
                                }
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o2) {
                            content((i0.j_2) o, ((Number) o2).intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    g8.b_2.b(socialModifier, null, null, horizontalSpacing, null, crossAxisSpacing, null,
                            p0.c_2.b(composer1, 2074789206, true, new SocialHandlesContent()), composer1, 12782598, 86);
                    composer1.M();
                } else {
                    composer1.e(-229977467);
                    x0_2.a(u0_2.n(thisObject, h2.g_2.l(16)), composer1, 6);
                    composer1.M();
                }
                x0_2.a(u0_2.n(thisObject, h2.g_2.l(8)), composer1, 6);
            }
        }
        composer1.M();
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        l1_2 scopeUpdate = composer1.y();
        if (scopeUpdate != null) {
            t0.g_2 capturedModifier = resolvedModifier;
            BridgeHeroBlockStyle capturedStyle = style;
            // Recomposes this layout with the same arguments
            final class AuthorLayoutScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                AuthorLayoutScope() {
                    super(2);
                }

                public final void recompose(i0.j_2 scopeComposer, int scopeChanged) {
                    // The captured style already holds the theme value when bit 4 of defaults was
                    // set. Because defaults is passed on unchanged, the theme is read again on
                    // recompose.
                    HeroBlockLayouts.accessAuthorLayout(capturedModifier, author, capturedStyle, scopeComposer, changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((i0.j_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new AuthorLayoutScope());
        }
    }

    /**
     * Draws a hero block inside a column that takes the given modifier. The image box is tappable
     * only when OpenBlock.from gives an event for the block.
     */
    public static final void bridgeHeroBlockLayout(BlockScope scope, ContentBlock.HeroBlock block, t0.g_2 modifier, m0_2 contentPadding,
            BridgeHeroBlockStyle style, i0.j_2 composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "scope");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        i0.j_2 composer1 = composer.p(-613013383);
        t0.g_2 resolvedModifier;
        // Each defaults bit matches one argument by position: 4 is the modifier (third), 8 the
        // padding (fourth) and 0x10 the style (fifth). Scope and block have no bit and must always
        // be given.
        if ((defaults & 4) != 0) {
            resolvedModifier = t0.g_2.w;
        } else {
            resolvedModifier = modifier;
        }
        m0_2 resolvedPadding;
        if ((defaults & 8) != 0) {
            resolvedPadding = x.k0_2.c(0.0F, 0.0F, 3, null);
        } else {
            resolvedPadding = contentPadding;
        }
        int flags;
        BridgeHeroBlockStyle resolvedStyle;
        if ((defaults & 0x10) != 0) {
            resolvedStyle = BridgeTheme.INSTANCE.getStyles(composer1, 6).getHeroBlockStyle();
            // This is the same rule for the fifth argument: ~0xE000 clears bits 13 to 15, so
            // changed = 0xE046 becomes 0x46 when the style is taken from the theme.
            flags = changed & ~0xe000;
        } else {
            resolvedStyle = style;
            flags = changed;
        }
        if (i0.l_2.M()) {
            i0.l_2.X(-613013383, flags, -1,
                    "com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockLayout (BridgeHeroBlockLayout.kt:103)");
        }
        Context context = (Context) composer1.v(androidx.compose.ui.platform.c0_2.g());
        boolean feedBlockSpecialContent = block.isSpecialBlock();
        composer1.e(1157296644);
        boolean blockChanged = composer1.P(block);
        Object rememberedDuration = composer1.f();
        // The duration text is formatted again only when blockChanged is true; otherwise the
        // stored string is reused. It may be null, which the overlay shows as "".
        if (blockChanged || rememberedDuration == i0.j_2.a.a()) {
            rememberedDuration = FormatUtils.formatDuration(block.getVideoDurationMs());
            composer1.H(rememberedDuration);
        }
        composer1.M();
        String duration = (String) rememberedDuration;
        BridgeEvent.OpenBlock action = BridgeEvent.OpenBlock.Companion.from(block);
        composer1.e(-1526580968);
        t0.g_2 modifier2;
        // The hero image is clickable only when the block has an action
        if (action != null) {
            t0.g_2.a_2 object = t0.g_2.w;
            composer1.e(1157296644);
            boolean actionChanged = composer1.P(action);
            Object rememberedClick = composer1.f();
            // ClickAction keeps the event it was built with, so a new one is needed whenever the
            // action changes.
            if (actionChanged || rememberedClick == i0.j_2.a.a()) {
                rememberedClick = new ClickAction(action);
                composer1.H(rememberedClick);
            }
            composer1.M();
            modifier2 = u.p_2.e(object, false, null, null, (kotlin.jvm.functions.Function0) rememberedClick, 7, null);
        } else {
            modifier2 = t0.g_2.w;
        }
        composer1.M();
        int columnFlags = flags >> 6 & 0xe;
        composer1.e(-483455358);
        x.d_2 arrangement = x.d_2.a;
        x.d_2.l_2 verticalArrangement = arrangement.h();
        t0.b_2.a_2 alignments = t0.b_2.a;
        t0.b_2.b_3 startAlignment = alignments.h();
        int columnBits = columnFlags >> 3;
        m1.f0_2 measurePolicy = x.n_2.a(verticalArrangement, startAlignment, composer1, columnBits & 0x70 | columnBits & 0xe);
        composer1.e(-1323940314);
        h2.d_2 density = (h2.d_2) composer1.v(s0_2.d());
        h2.o_2 layoutDirection = (h2.o_2) composer1.v(s0_2.g());
        l3_2 viewConfiguration = (l3_2) composer1.v(s0_2.i());
        o1.f_2.a_2 composeUi = o1.f_2.u;
        kotlin.jvm.functions.Function0 layoutNodeCtor = composeUi.a();
        kotlin.jvm.functions.Function3 materialize = m1.w_2.a(resolvedModifier);
        int nodeBits = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!(composer1.w() instanceof i0.e_2)) {
            i0.h_2.c();
        }
        composer1.r();
        if (composer1.m()) {
            composer1.t(layoutNodeCtor);
        } else {
            composer1.G();
        }
        composer1.u();
        i0.j_2 composePlacer = i2_2.a(composer1);
        i2_2.b(composePlacer, measurePolicy, composeUi.d());
        i2_2.b(composePlacer, density, composeUi.b());
        i2_2.b(composePlacer, layoutDirection, composeUi.c());
        i2_2.b(composePlacer, viewConfiguration, composeUi.f());
        composer1.h();
        materialize.L(n1_2.a(n1_2.b(composer1)), composer1, nodeBits >> 3 & 0x70);
        composer1.e(2058660585);
        composer1.e(-1163856341);
        if ((nodeBits >> 9 & 0xe & 0xb) == 2 && composer1.s()) {
            composer1.A();
        } else {
            x.p_2 column = x.p_2.a;
            if (((columnFlags >> 6 & 0x70 | 6) & 0x51) == 16 && composer1.s()) {
                composer1.A();
            } else {
                composer1.e(733328855);
                m1.f0_2 boxMeasurePolicy = x.h_2.h(alignments.l(), false, composer1, 0);
                composer1.e(-1323940314);
                h2.d_2 boxDensity = (h2.d_2) composer1.v(s0_2.d());
                h2.o_2 boxLayoutDirection = (h2.o_2) composer1.v(s0_2.g());
                l3_2 boxViewConfiguration = (l3_2) composer1.v(s0_2.i());
                kotlin.jvm.functions.Function0 boxLayoutNodeCtor = composeUi.a();
                kotlin.jvm.functions.Function3 boxMaterialize = m1.w_2.a(modifier2);
                if (!(composer1.w() instanceof i0.e_2)) {
                    i0.h_2.c();
                }
                composer1.r();
                if (composer1.m()) {
                    composer1.t(boxLayoutNodeCtor);
                } else {
                    composer1.G();
                }
                composer1.u();
                i0.j_2 boxComposePlacer = i2_2.a(composer1);
                i2_2.b(boxComposePlacer, boxMeasurePolicy, composeUi.d());
                i2_2.b(boxComposePlacer, boxDensity, composeUi.b());
                i2_2.b(boxComposePlacer, boxLayoutDirection, composeUi.c());
                i2_2.b(boxComposePlacer, boxViewConfiguration, composeUi.f());
                composer1.h();
                boxMaterialize.L(n1_2.a(n1_2.b(composer1)), composer1, 0);
                composer1.e(2058660585);
                composer1.e(-2137368960);
                x.i_2 boxScope = x.j_2.a;
                t0.g_2.a_2 object = t0.g_2.w;
                t0.g_2 imageModifier = u0_2.m(object, 0.0F, 1, null);
                // Prefer the video thumbnail, then the thumbnail, then the image
                String image = block.getVideoThumbnail();
                // Only null moves on to the next source. An empty video thumbnail string still
                // wins over the thumbnail and the image.
                if (image == null) {
                    image = block.getThumbnailUrl();
                    if (image == null) {
                        image = block.getImageUrl();
                    }
                }
                m1.f_2 contentScale = m1.f_2.a.c();
                pl.b_2 imageParameters = new pl.b_2(null, null, contentScale, 0.0F, null, 26, null);
                int imageFlags = pl.b_2.f << 21 | 0x180006;
                BridgeHeroBlockStyle heroStyle = resolvedStyle;
                ql.a_2.a(imageModifier, null, image, null, null, false, true, imageParameters, null, composer1, imageFlags, 314);
                composer1.e(-1628770583);
                String emptyText = "";
                // Only special blocks get the gradient strip (size 120), the play icon (size 48)
                // and the duration text. Other blocks show the image alone.
                if (feedBlockSpecialContent) {
                    x.h_2.a(u.i_2.b(u0_2.n(u0_2.m(boxScope.c(object, alignments.a()), 0.0F, 1, null), h2.g_2.l(120)),
                            heroStyle.getOverlayBrush(), null, 0.0F, 6, null), composer1, 0);
                    b1.d_2 icon = r1.c_2.d(DrawableRes.drawableIcon6, composer1, 0);
                    t0.g_2 iconModifier = boxScope.c(object, alignments.c());
                    // overlayPadding insets both the icon and the duration text, so changing it
                    // moves both.
                    float overlayPadding = 16;
                    e0.j0_2.a(icon, null, u0_2.q(x.k0_2.i(iconModifier, h2.g_2.l(overlayPadding)), h2.g_2.l(48)),
                            heroStyle.getPlayIconTint(), composer1, 56, 0);
                    String durationText = duration == null ? "" : duration;
                    j0_2 durationStyle = heroStyle.getDurationStyle();
                    f1_2.b(durationText, x.k0_2.i(boxScope.c(object, alignments.b()), h2.g_2.l(overlayPadding)), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, null, durationStyle, composer1, 0, 0, 32764);
                }
                composer1.M();
                composer1.M();
                composer1.M();
                composer1.N();
                composer1.M();
                composer1.M();
                composer1.e(-1628769837);
                String caption = block.getCaption();
                // The caption box is added only for a non-null caption that kotlin.text.StringsKt.isBlank does not
                // reject. Otherwise the 16 spacer follows the image directly.
                if ((caption != null && !kotlin.text.StringsKt.isBlank(caption) ? 0 : 1) == 0) {
                    t0.g_2 captionModifier = u.i_2.d(u0_2.m(object, 0.0F, 1, null), heroStyle.getCaptionBackground(), null, 2, null);
                    composer1.e(733328855);
                    m1.f0_2 captionMeasurePolicy = x.h_2.h(alignments.l(), false, composer1, 0);
                    composer1.e(-1323940314);
                    h2.d_2 captionDensity = (h2.d_2) composer1.v(s0_2.d());
                    h2.o_2 captionLayoutDirection = (h2.o_2) composer1.v(s0_2.g());
                    l3_2 captionViewConfiguration = (l3_2) composer1.v(s0_2.i());
                    kotlin.jvm.functions.Function0 captionLayoutNodeCtor = composeUi.a();
                    kotlin.jvm.functions.Function3 captionMaterialize = m1.w_2.a(captionModifier);
                    if (!(composer1.w() instanceof i0.e_2)) {
                        i0.h_2.c();
                    }
                    composer1.r();
                    if (composer1.m()) {
                        composer1.t(captionLayoutNodeCtor);
                    } else {
                        composer1.G();
                    }
                    composer1.u();
                    i0.j_2 captionComposePlacer = i2_2.a(composer1);
                    i2_2.b(captionComposePlacer, captionMeasurePolicy, composeUi.d());
                    i2_2.b(captionComposePlacer, captionDensity, composeUi.b());
                    i2_2.b(captionComposePlacer, captionLayoutDirection, composeUi.c());
                    i2_2.b(captionComposePlacer, captionViewConfiguration, composeUi.f());
                    composer1.h();
                    captionMaterialize.L(n1_2.a(n1_2.b(composer1)), composer1, 0);
                    composer1.e(2058660585);
                    composer1.e(-2137368960);
                    String captionValue = block.getCaption();
                    String captionText = captionValue != null ? captionValue : emptyText;
                    f1_2.b(captionText, x.k0_2.i(u0_2.m(object, 0.0F, 1, null), h2.g_2.l(16)), 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, null, null, composer1, 48, 0, 65532);
                    composer1.M();
                    composer1.M();
                    composer1.N();
                    composer1.M();
                    composer1.M();
                }
                composer1.M();
                // spacing (16) also sets the gap above the author block, so both gaps change
                // together.
                float spacing = 16;
                x0_2.a(u0_2.n(object, h2.g_2.l(spacing)), composer1, 6);
                // contentPadding applies only to this text column; the image box and the caption
                // above it are not padded by it.
                t0.g_2 paddedModifier = x.k0_2.h(object, resolvedPadding);
                composer1.e(-483455358);
                m1.f0_2 contentMeasurePolicy = x.n_2.a(arrangement.h(), alignments.h(), composer1, 0);
                composer1.e(-1323940314);
                h2.d_2 contentDensity = (h2.d_2) composer1.v(s0_2.d());
                h2.o_2 contentLayoutDirection = (h2.o_2) composer1.v(s0_2.g());
                l3_2 contentViewConfiguration = (l3_2) composer1.v(s0_2.i());
                kotlin.jvm.functions.Function0 contentLayoutNodeCtor = composeUi.a();
                kotlin.jvm.functions.Function3 contentMaterialize = m1.w_2.a(paddedModifier);
                if (!(composer1.w() instanceof i0.e_2)) {
                    i0.h_2.c();
                }
                composer1.r();
                if (composer1.m()) {
                    composer1.t(contentLayoutNodeCtor);
                } else {
                    composer1.G();
                }
                composer1.u();
                i0.j_2 contentComposePlacer = i2_2.a(composer1);
                i2_2.b(contentComposePlacer, contentMeasurePolicy, composeUi.d());
                i2_2.b(contentComposePlacer, contentDensity, composeUi.b());
                i2_2.b(contentComposePlacer, contentLayoutDirection, composeUi.c());
                i2_2.b(contentComposePlacer, contentViewConfiguration, composeUi.f());
                composer1.h();
                contentMaterialize.L(n1_2.a(n1_2.b(composer1)), composer1, 0);
                composer1.e(2058660585);
                composer1.e(-1163856341);
                t0.g_2 titleModifier = u0_2.m(object, 0.0F, 1, null);
                f1_2.b(UtilsKt.styledText(block.getTitle(), heroStyle.getTitleMarkupStyle(), composer1, 0), titleModifier, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, heroStyle.getTitleStyle(), composer1, 48, 0, 32764);
                t0.g_2 metadataModifier = u0_2.m(object, 0.0F, 1, null);
                float metadataSpacing = h2.g_2.l(8);
                g8.a_2 metadataAlignment = g8.a_2.Center;
                // Date, category and read time, separated by vertical dividers
                final class MetadataContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    MetadataContent() {
                        super(2);
                    }

                    public final void content(i0.j_2 metadataComposer, int metadataChanged) {
                        if ((metadataChanged & 0xb) == 2 && metadataComposer.s()) {
                            metadataComposer.A();
                        } else {
                            if (i0.l_2.M()) {
                                i0.l_2.X(1949142995, metadataChanged, -1,
                                        "com.cysanix.bridge.ui.compose.blocks.BridgeHeroBlockLayout.<anonymous>.<anonymous>.<anonymous> (BridgeHeroBlockLayout.kt:169)");
                            }
                            // The order is date, category, read time. A divider goes before the
                            // category only when there is a date, and before the read time when
                            // there is a date or a category. For example, no date, a category and
                            // 5 read minutes give: category, divider, read time.
                            LocalDateTime datePublished = block.getDate();
                            metadataComposer.e(1155948510);
                            if (datePublished != null) {
                                Context dateContext = context;
                                BridgeHeroBlockStyle dateStyle = heroStyle;
                                // The date uses the Context read when the layout started and the
                                // style's own date format.
                                f1_2.b(FormatUtils.formatDate(datePublished, dateContext, dateStyle.getDateFormat()), null, 0L, 0L,
                                        null, null, null, 0L, null, null, 0L, 0, false, 0, null, dateStyle.getMetadataStyle(),
                                        metadataComposer, 0, 0, 32766);
                                Unit unit = Unit.INSTANCE;
                            }
                            metadataComposer.M();
                            String category = block.getCategory();
                            metadataComposer.e(1155948762);
                            if (category != null) {
                                ContentBlock.HeroBlock categoryBlock = block;
                                BridgeHeroBlockStyle categoryStyle = heroStyle;
                                metadataComposer.e(1155948788);
                                if (categoryBlock.getDate() != null) {
                                    t0.g_2 dividerModifier = u0_2.t(t0.g_2.w, h2.g_2.l(1));
                                    float dividerThickness = h2.g_2.l(16);
                                    e0.q_2.a(dividerModifier, categoryStyle.getDividerColor(), dividerThickness, 0.0F,
                                            metadataComposer, 390, 8);
                                }
                                metadataComposer.M();
                                f1_2.b(category, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                        categoryStyle.getMetadataStyle(), metadataComposer, 0, 0, 32766);
                                Unit unit = Unit.INSTANCE;
                            }
                            metadataComposer.M();
                            Number readMinutes = block.getReadMinutes();
                            if (readMinutes != null) {
                                ContentBlock.HeroBlock readBlock = block;
                                BridgeHeroBlockStyle readStyle = heroStyle;
                                // intValue drops any fraction, so 4.7 becomes 4. The same int
                                // serves as the plural count and as the format argument.
                                int minutes = readMinutes.intValue();
                                metadataComposer.e(1155949106);
                                if (readBlock.getDate() != null || readBlock.getCategory() != null) {
                                    t0.g_2 dividerModifier = u0_2.t(t0.g_2.w, h2.g_2.l(1));
                                    float dividerThickness = h2.g_2.l(16);
                                    e0.q_2.a(dividerModifier, readStyle.getDividerColor(), dividerThickness, 0.0F,
                                            metadataComposer, 390, 8);
                                }
                                metadataComposer.M();
                                f1_2.b(UtilsKt.pluralString(IntegerRes.integerValue8, minutes, new Object[]{minutes}, metadataComposer,
                                        512, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                                        readStyle.getMetadataStyle(), metadataComposer, 0, 0, 32766);
                            }
                            if (i0.l_2.M()) {
                                i0.l_2.W();
                            }
                        }
                    }

                    @Override
                    public Object invoke(Object o, Object o2) {
                        content((i0.j_2) o, ((Number) o2).intValue());
                        return Unit.INSTANCE;
                    }
                }
                p0.a_2 metadataContent = p0.c_2.b(composer1, 1949142995, true, new MetadataContent());
                resolvedStyle = heroStyle;
                g8.b_2.b(metadataModifier, null, null, metadataSpacing, metadataAlignment, 0.0F, null, metadataContent, composer1,
                        12610566, 102);
                composer1.e(-1698282707);
                // getSponsors() must not be null. The 24 gap and the sponsor row appear only when
                // it has entries.
                if (!((Collection) block.getSponsors()).isEmpty()) {
                    x0_2.a(u0_2.n(object, h2.g_2.l(24)), composer1, 6);
                    SponsorLayoutKt.sponsorLayout(u0_2.m(object, 0.0F, 1, null), block.getSponsors(), resolvedStyle.getMetadataStyle(),
                            composer1, 70, 0);
                }
                composer1.M();
                // sectionSpacing (24) is used both after the sponsors and before the summary.
                float sectionSpacing = 24;
                x0_2.a(u0_2.n(object, h2.g_2.l(sectionSpacing)), composer1, 6);
                Author author = block.getAuthor();
                composer1.e(-1698282317);
                // With an author, this section draws a divider, a 16 gap, then the author. The
                // divider after it is always drawn, so without an author a single divider remains.
                if (author != null) {
                    e0.q_2.a(u0_2.m(object, 0.0F, 1, null), resolvedStyle.getDividerColor(), 0.0F, 0.0F, composer1, 6, 12);
                    x0_2.a(u0_2.n(object, h2.g_2.l(spacing)), composer1, 6);
                    // A null style is passed together with defaults bit 4, which makes
                    // authorLayout use the theme's hero block style. Without that bit, the null
                    // would reach style.getAuthorNameStyle() and throw.
                    authorLayout(u0_2.m(object, 0.0F, 1, null), author, null, composer1, 70, 4);
                    Unit unit = Unit.INSTANCE;
                }
                composer1.M();
                e0.q_2.a(u0_2.m(object, 0.0F, 1, null), resolvedStyle.getDividerColor(), 0.0F, 0.0F, composer1, 6, 12);
                String summary = block.getSummary();
                // The summary and the 24 gap before it appear only for a non-null summary that
                // kotlin.text.StringsKt.isBlank does not reject.
                if ((summary != null && !kotlin.text.StringsKt.isBlank(summary) ? 0 : 1) == 0) {
                    x0_2.a(u0_2.n(object, h2.g_2.l(sectionSpacing)), composer1, 6);
                    t0.g_2 summaryModifier = u0_2.m(object, 0.0F, 1, null);
                    String summaryText = block.getSummary();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(summaryText);
                    f1_2.b(UtilsKt.styledText(summaryText, resolvedStyle.getSummaryMarkupStyle(), composer1, 0), summaryModifier, 0L,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, resolvedStyle.getSummaryStyle(), composer1,
                            48, 0, 32764);
                }
                composer1.M();
                composer1.M();
                composer1.N();
                composer1.M();
                composer1.M();
            }
        }
        composer1.M();
        composer1.M();
        composer1.N();
        composer1.M();
        composer1.M();
        if (i0.l_2.M()) {
            i0.l_2.W();
        }
        l1_2 scopeUpdate = composer1.y();
        if (scopeUpdate != null) {
            t0.g_2 capturedModifier = resolvedModifier;
            m0_2 capturedPadding = resolvedPadding;
            BridgeHeroBlockStyle capturedStyle = resolvedStyle;
            // Recomposes this layout with the same arguments
            final class HeroBlockScope extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                HeroBlockScope() {
                    super(2);
                }

                public final void recompose(i0.j_2 scopeComposer, int scopeChanged) {
                    // Scope and block are those of this call. Modifier, padding and style are the
                    // values resolved above, while defaults still decides whether they are
                    // resolved again.
                    HeroBlockLayouts.bridgeHeroBlockLayout(scope, block, capturedModifier, capturedPadding, capturedStyle, scopeComposer,
                            changed | 1, defaults);
                }

                @Override
                public Object invoke(Object o, Object o2) {
                    recompose((i0.j_2) o, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.a(new HeroBlockScope());
        }
    }

    /**
     * Public forwarder to authorHandleLayout; the social handles content and the recompose scope
     * call it.
     */
    public static final void accessAuthorHandleLayout(t0.g_2 modifier, AuthorSocialHandle handle, j0_2 textStyle, i0.j_2 composer, int changed,
            int defaults) {
        authorHandleLayout(modifier, handle, textStyle, composer, changed, defaults);
    }

    /**
     * Public forwarder to authorLayout, called by its recompose scope.
     */
    public static final void accessAuthorLayout(t0.g_2 modifier, Author author, BridgeHeroBlockStyle style, i0.j_2 composer, int changed,
            int defaults) {
        authorLayout(modifier, author, style, composer, changed, defaults);
    }

    /**
     * Sends the OpenBlock event fixed at construction each time it is invoked.
     */
    private static final class ClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final BridgeEvent.OpenBlock event;

        ClickAction(BridgeEvent.OpenBlock event) {
            super(0);
            this.event = event;
        }

        public final void click() {
            BridgeUICompose.INSTANCE.onEvent(this.event);
        }

        @Override
        public Object invoke() {
            click();
            return Unit.INSTANCE;
        }
    }
}
