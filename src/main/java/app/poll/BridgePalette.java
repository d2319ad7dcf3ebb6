package app.poll;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The colours of a bridge theme, as packed colour values (like the block style classes hold
 * them).
 */
public final class BridgePalette {
    /**
     * The bridge library's own colours, used when an app provides none. The primary colour is a
     * mid tone: the default button style writes the text colour on it, other buttons on-primary.
     */
    public static final BridgePalette DEFAULT = new BridgePalette(ColorKt.Color(0xFF4F86E8L), ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xDE000000L), ColorKt.Color(0xFF5C5C70L), ColorKt.Color(0xFFF4F4F7L), ColorKt.Color(0xFFFFFFFFL),
            ColorKt.Color(0xFF1A1A2EL), null);

    private final long primaryColor;
    private final long onPrimary;
    private final long onSurface;
    private final long accentColor;
    private final long surface;
    private final long background;
    private final long onBackground;

    /** The marker argument is ignored; callers pass null. */
    public BridgePalette(long primaryColor, long onPrimary, long onSurface, long accentColor, long surface, long background,
                         long onBackground, DefaultConstructorMarker marker) {
        this.primaryColor = primaryColor;
        this.onPrimary = onPrimary;
        this.onSurface = onSurface;
        this.accentColor = accentColor;
        this.surface = surface;
        this.background = background;
        this.onBackground = onBackground;
    }

    public long getPrimaryColor() { return primaryColor; }
    public long getOnSurface() { return onSurface; }
    public long getAccentColor() { return accentColor; }
    public long getSurface() { return surface; }
    public long getBackground() { return background; }

    /** Body text sits on the background. */
    public long getTextColor() { return onBackground; }

    /** Secondary text (captions, dates) is the accent colour. */
    public long getSecondaryColor() { return accentColor; }

    /** Keylines (the quote block's rule) use the accent colour. */
    public long getKeylineColor() { return accentColor; }

    /** Cards (feed items) are drawn on the surface colour. */
    public long getCardColor() { return surface; }

    public long getButtonColor() { return primaryColor; }

    public long getButtonTextColor() { return onPrimary; }

    /** Hero text is drawn over the hero image's scrim, in the colour used on the background. */
    public long getHeroTextColor() { return onBackground; }

    /** Plain text on screens drawn in the bridge theme (messages, titles) is the body text colour. */
    public long getColorValue() { return onBackground; }
}
