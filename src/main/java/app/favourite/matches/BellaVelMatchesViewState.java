/*
 * An immutable pair of a fixtures resource, keyed by date, and an optional scroll position,
 * compared by value. copy builds a fresh instance, and the mask constructor sets to null each
 * field whose bit is set.
 */
package app.favourite.matches;

import app.fixtures.model.FixtureItem;
import app.resource.Resource;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BellaVelMatchesViewState {
    private final Resource<Map<LocalDate, List<FixtureItem>>> fixtures;
    private final Integer scrollPosition;

    public BellaVelMatchesViewState(
            Resource<Map<LocalDate, List<FixtureItem>>> fixtures,
            Integer scrollPosition
    ) {
        this.fixtures = fixtures;
        this.scrollPosition = scrollPosition;
    }

    public BellaVelMatchesViewState(
            Resource fixtures,
            Integer scrollPosition,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Bit 1 drops fixtures and bit 2 drops scrollPosition. For example, mask 2 keeps the
        // fixtures but sets the position to null, and mask 3 sets both fields to null.
        this((mask & 1) != 0 ? null : fixtures, (mask & 2) != 0 ? null : scrollPosition);
    }

    /**
     * Both values must be passed explicitly, so a caller keeps a field unchanged by passing its
     * current getter value.
     */
    public final BellaVelMatchesViewState copy(
            Resource<Map<LocalDate, List<FixtureItem>>> fixtures,
            Integer scrollPosition
    ) {
        return new BellaVelMatchesViewState(fixtures, scrollPosition);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BellaVelMatchesViewState)) {
            return false;
        }
        BellaVelMatchesViewState that = (BellaVelMatchesViewState) object;
        return Intrinsics.areEqual(this.fixtures, that.fixtures)
                && Intrinsics.areEqual(this.scrollPosition, that.scrollPosition);
    }

    public final Resource<Map<LocalDate, List<FixtureItem>>> getFixtures() {
        return this.fixtures;
    }

    public final Integer getScrollPosition() {
        return this.scrollPosition;
    }

    @Override
    public int hashCode() {
        Resource<Map<LocalDate, List<FixtureItem>>> resource = this.fixtures;
        // The result is 31 times the fixtures hash plus the position hash, with null counting as
        // 0. For example, null fixtures and position 5 give 5, and both null give 0.
        int result = (resource == null ? 0 : resource.hashCode()) * 31;
        Integer position = this.scrollPosition;
        return result + (position != null ? position.hashCode() : 0);
    }

    @Override
    public String toString() {
        Resource<Map<LocalDate, List<FixtureItem>>> resource = this.fixtures;
        Integer position = this.scrollPosition;
        // The printed label reads BellaVelMatchesFragmentViewState, not the class name.
        return "BellaVelMatchesFragmentViewState(fixtures="
                + resource
                + ", scrollPosition="
                + position
                + ")";
    }
}
