/*
 * A screen event naming a round and a fixture position by index, with an animation flag. The
 * indices are stored without any checks.
 */
package app.di;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundNavigationEvent extends NavigationScreenEvent {
    private final int roundIndex;
    private final int fixtureIndex;
    private final boolean animated;

    public RoundNavigationEvent(int roundIndex, int fixtureIndex, boolean animated) {
        super(null);
        this.roundIndex = roundIndex;
        this.fixtureIndex = fixtureIndex;
        this.animated = animated;
    }

    public RoundNavigationEvent(int roundIndex, int fixtureIndex, boolean animated, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask replaces animated with true, which makes animation the default when the
        // argument is left out.
        this(roundIndex, fixtureIndex, (mask & 4) != 0 ? true : animated);
    }

    public final int getRoundIndex() {
        return this.roundIndex;
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    /**
     * Returned as given; nothing here bounds it against a real list.
     */
    public final int getFixtureIndex() {
        return fixtureIndex;
    }
}
