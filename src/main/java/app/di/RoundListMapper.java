/*
 * Builds and inspects round lists. getCurrentRoundIndex picks which round to show by comparing the
 * first and last fixture dates of each round with the current time. buildRoundItems flattens one
 * round's fixtures into RoundListItem rows: a date header for each change of day, a fixture row
 * for each fixture, and a PCB row slotted after each finished day and after the last one. The PCBs
 * are used in list order, one per slot, until they run out.
 */
package app.di;

import app.fixtures.model.FixtureItem;
import app.fixtures.model.PcbItem;
import app.util.DateUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

public final class RoundListMapper {
    public static final RoundListMapper INSTANCE = new RoundListMapper();

    private RoundListMapper() {}

    /**
     * Returns 0 for an empty list. It returns the last index when the round from CollectionsKt.last counts as
     * finished, else the first round that is not both started and finished, or -1 if there is
     * none.
     */
    public final int getCurrentRoundIndex(final List roundFixtures) {
        Intrinsics.checkNotNullParameter(roundFixtures, "roundFixtures");
        if (roundFixtures.isEmpty()) {
            return 0;
        } else {
            // Read once so that every round is judged against the same instant.
            LocalDateTime dateNow = LocalDateTime.now();
            List<FixtureItem> lastRound = (List<FixtureItem>) CollectionsKt.last(roundFixtures);
            Intrinsics.checkNotNullExpressionValue(dateNow, "dateNow");
            // First round that has not both started and finished, or -1
            return isRoundFinished(lastRound, dateNow)
                    ? roundFixtures.size() - 1
                    : IntStream.range(0, roundFixtures.size())
                            .filter(
                                    (i) ->
                                            !(
                                                    isRoundStarted(
                                                                    ((List)
                                                                            roundFixtures.get(
                                                                                    i)),
                                                                    dateNow)
                                                            && isRoundFinished(
                                                                    ((List)
                                                                            roundFixtures
                                                                                    .get(i)),
                                                                    dateNow)))
                            .findFirst()
                            .orElse(-1);
        }
    }

    /**
     * A round counts as finished when its last fixture has a date, that date is before now, and
     * DateUtilsKt.isToday does not accept it. An empty round or an undated last fixture is never
     * finished.
     */
    private boolean isRoundFinished(
            List<FixtureItem> round, final LocalDateTime dateNow) {
        if (!round.isEmpty()) {
            FixtureItem last = (FixtureItem) CollectionsKt.last(round);
            LocalDateTime date = last.getDate();
            return date != null && dateNow.isAfter(date) && !DateUtilsKt.isToday(date);
        } else {
            return false;
        }
    }

    /**
     * A round counts as started when its first fixture has a date that is before now or that
     * DateUtilsKt.isToday accepts. Empty or undated rounds count as not started.
     */
    private boolean isRoundStarted(
            List<FixtureItem> round, final LocalDateTime dateNow) {
        if (!round.isEmpty()) {
            FixtureItem first = (FixtureItem) CollectionsKt.first(round);
            LocalDateTime date = first.getDate();
            return date != null && (dateNow.isAfter(date) || DateUtilsKt.isToday(date));
        } else {
            return false;
        }
    }

    /**
     * Fixtures are expected in date order, since a header is added at each change of day. The map
     * values must be Booleans keyed by the fixture id as a string.
     */
    public final List buildRoundItems(
            final List fixtures,
            final Map fixtureTagsMap,
            final List pcbs) {
        Intrinsics.checkNotNullParameter(fixtures, "fixtures");
        Intrinsics.checkNotNullParameter(fixtureTagsMap, "fixtureTagsMap");
        Intrinsics.checkNotNullParameter(pcbs, "pcbs");
        List roundItems = new ArrayList();
        // The index of the next unused PCB; it moves on once for each day boundary passed, whether
        // or not a PCB exists there.
        int index = 0;
        LocalDate date = null;

        int nextIndex;
        for (FixtureItem fixture : (List<FixtureItem>) fixtures) {
            LocalDateTime localDate = fixture.getDate();
            LocalDate fixtureDay = localDate != null ? localDate.toLocalDate() : null;
            // Undated fixtures compare as the same day as each other. Leading undated fixtures
            // therefore get no header, since date starts as null, while an undated run after dated
            // days does get a null-date header.
            if (!Intrinsics.areEqual(date, fixtureDay)) {
                // A new day starts: the next PCB goes after the previous day's fixtures
                if (date != null) {
                    nextIndex = index + 1;
                    // getOrNull yields null past the end of pcbs, so boundaries beyond the
                    // supplied PCBs add nothing.
                    PcbItem pcb = (PcbItem) CollectionsKt.getOrNull(pcbs, index);
                    if (pcb != null) {
                        roundItems.add(new RoundListItem.PcbItem(pcb.getContentBlock()));
                    }

                    index = nextIndex;
                }

                // The header's tbc flag comes from the first fixture of that day only.
                roundItems.add(new RoundListItem.DateItem(fixtureDay, fixture.isTbc()));
                LocalDateTime fixtureDate = fixture.getDate();
                if (fixtureDate != null) {
                    // Sets date to the same day as fixtureDay, so the next fixture on that day
                    // skips this branch.
                    date = fixtureDate.toLocalDate();
                } else {
                    date = null;
                }
            }

            // A fixture missing from the map gets false. For days D1, D1, D2 and PCBs [P0, P1,
            // P2], the rows are Date D1, F1, F2, P0, Date D2, F3, P1.
            roundItems.add(
                    new RoundListItem.FixtureItem(
                            fixture,
                            (Boolean)
                                    fixtureTagsMap.getOrDefault(
                                            String.valueOf(fixture.getId()), false)));
        }

        // Adds the PCB after the final day. With no fixtures, index is 0, so pcbs [P0, P1] yields
        // just [P0].
        if (index < pcbs.size()) {
            PcbItem pcb = (PcbItem) CollectionsKt.getOrNull(pcbs, index);
            if (pcb != null) {
                roundItems.add(new RoundListItem.PcbItem(pcb.getContentBlock()));
            }
        }

        return roundItems;
    }

    /**
     * Bit 4 of mask replaces pcbs with CollectionsKt.emptyList(); other bits and handler are ignored.
     */
    public static List buildRoundItems$default(
            RoundListMapper mapper, List fixtures, Map fixtureTagsMap, List pcbs, int mask, Object handler) {
        if ((mask & 4) != 0) {
            pcbs = CollectionsKt.emptyList();
        }

        return mapper.buildRoundItems(fixtures, fixtureTagsMap, pcbs);
    }
}
