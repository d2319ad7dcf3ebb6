/*
 * Pairs the text styles for a collection header: a main title style and a subtitle style. The
 * constructor rejects a null for either one. getTopHeaderTextStyle and getHeaderTextStyle are
 * aliases that return the same two objects. The companion's createDefault builds both from
 * BridgeTheme heading and subheading typography, recoloured with the theme text colour, and must
 * run inside a composition.
 */
package blocks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.poll.BridgeTheme;

public final class CollectionHeaderBlockStyle {
    public static final Companion Companion = new Companion(null);

    private final TextStyle collectionMainTitleTextStyle;

    private final TextStyle collectionSubTitleTextStyle;

    /**
     * Both arguments are checked before any field is set, so a null fails at construction rather
     * than later in hashCode.
     */
    public CollectionHeaderBlockStyle(TextStyle collectionMainTitleTextStyle, TextStyle collectionSubTitleTextStyle) {
        Intrinsics.checkNotNullParameter(collectionMainTitleTextStyle, "collectionMainTitleTextStyle");
        Intrinsics.checkNotNullParameter(collectionSubTitleTextStyle, "collectionSubTitleTextStyle");
        this.collectionMainTitleTextStyle = collectionMainTitleTextStyle;
        this.collectionSubTitleTextStyle = collectionSubTitleTextStyle;
    }

    public final TextStyle getCollectionMainTitleTextStyle() {
        return this.collectionMainTitleTextStyle;
    }

    /** The title of a top-level collection's header. */
    public final TextStyle getTopHeaderTextStyle() {
        // Alias that returns the same object as getCollectionMainTitleTextStyle, so changing that
        // field changes both getters.
        return getCollectionMainTitleTextStyle();
    }

    /** The title of a nested collection's header. */
    public final TextStyle getHeaderTextStyle() {
        // Alias that returns the same object as getCollectionSubTitleTextStyle.
        return getCollectionSubTitleTextStyle();
    }

    public final TextStyle getCollectionSubTitleTextStyle() {
        return this.collectionSubTitleTextStyle;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cut, then a type check, then the main style before the sub style.
        if (this == other) return true;
        if (!(other instanceof CollectionHeaderBlockStyle)) return false;
        CollectionHeaderBlockStyle headerStyle = (CollectionHeaderBlockStyle) other;
        if (!Intrinsics.areEqual(this.collectionMainTitleTextStyle, headerStyle.collectionMainTitleTextStyle))
            return false;
        return Intrinsics.areEqual(this.collectionSubTitleTextStyle, headerStyle.collectionSubTitleTextStyle);
    }

    @Override
    public int hashCode() {
        // With a main hash of 2 and a sub hash of 5 this gives 2 * 31 + 5 = 67; swapping the two
        // styles changes the hash.
        return this.collectionMainTitleTextStyle.hashCode() * 31 + this.collectionSubTitleTextStyle.hashCode();
    }

    @Override
    public String toString() {
        // The label printed is BridgeCollectionHeaderBlockStyle, not the class name, so searches
        // of log output should use that label.
        return "BridgeCollectionHeaderBlockStyle(collectionMainTitleTextStyle=" + this.collectionMainTitleTextStyle + ", collectionSubTitleTextStyle=" + this.collectionSubTitleTextStyle + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Opens a replaceable group on the Composer and closes it after the style is built; the
         * int argument is only forwarded to traceEventStart.
         */
        public final CollectionHeaderBlockStyle createDefault(Composer composer, int i) {
            composer.startReplaceableGroup(-542494935);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-542494935, i, -1, "com.examplecorp.bridge.ui.compose.blocks.BridgeCollectionHeaderBlockStyle.Companion.default (BridgeCollectionHeaderBlockLayout.kt:26)");
            }
            // Heading feeds the main title and subheading feeds the subtitle; both take the theme
            // text colour.
            BridgeTheme theme = BridgeTheme.INSTANCE;
            // Theme text styles, recoloured with the theme text color
            CollectionHeaderBlockStyle style = new CollectionHeaderBlockStyle(
                    TextStyle.c(theme.getTypography(composer, 6).getHeading(), theme.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, null, 0L, null, 262142, null),
                    TextStyle.c(theme.getTypography(composer, 6).getSubheading(), theme.getColors(composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L,
                            null, null, null, 0L, null, null, null, null, 0L, null, 262142, null));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return style;
        }
    }
}
