/*
 * Rows for a round list, in three kinds. DateItem is a day header with type 100, FixtureItem wraps
 * a fixture with type 101, and PcbItem wraps a content block with type 102. The private base
 * constructor lets only the nested classes extend the type, and each of them computes its string
 * id before calling super. Equality and hashCode in every subclass use only that subclass's own
 * fields, never id or type, so two rows with equal content are equal even when their ids differ.
 */
package app.di;

import com.cysanix.bridge.core.domain.models.ContentBlock;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.UUID;

public abstract class RoundListItem {
    public static final Companion Companion = new Companion();

    private final String id;

    /**
     * One of three fixed values, 100, 101 or 102, set by the subclass and read through getType to
     * tell the row kinds apart.
     */
    private final int type;

    /**
     * Private, so the three nested classes are the only subclasses.
     */
    private RoundListItem(final String id, final int type) {
        this.id = id;
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /**
     * Has no members; the constructor is private and Companion holds the single instance.
     */
    public static final class Companion {
        private Companion() {}
    }

    public static final class FixtureItem extends RoundListItem {
        private final app.fixtures.model.FixtureItem fixture;
        private final boolean notificationsEnabled;

        public FixtureItem(
                final app.fixtures.model.FixtureItem fixture, final boolean notificationsEnabled) {
            // idOf runs before super because it is static, so a null fixture is rejected before
            // any field is set.
            super(idOf(fixture), 101);
            this.fixture = fixture;
            this.notificationsEnabled = notificationsEnabled;
        }

        private static String idOf(final app.fixtures.model.FixtureItem fixture) {
            Intrinsics.checkNotNullParameter(fixture, "fixture");
            return String.valueOf(fixture.getId());
        }

        public final app.fixtures.model.FixtureItem getFixture() {
            return fixture;
        }

        public final boolean isNotificationsEnabled() {
            return notificationsEnabled;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof FixtureItem)) {
                return false;
            } else {
                FixtureItem otherFixtureItem = (FixtureItem) other;
                if (!Intrinsics.areEqual(this.fixture, otherFixtureItem.fixture)) {
                    return false;
                } else {
                    return this.notificationsEnabled == otherFixtureItem.notificationsEnabled;
                }
            }
        }

        /**
         * The fixture's hash times 31, plus 1 when notifications are on; a fixture hash of 10
         * gives 311 with them on and 310 with them off.
         */
        public int hashCode() {
            int result = this.fixture.hashCode() * 31;
            return result + (this.notificationsEnabled ? 1 : 0);
        }

        @Override
        public String toString() {
            return "RoundFixture(fixture="
                    + this.fixture
                    + ", notificationsEnabled="
                    + this.notificationsEnabled
                    + ')';
        }
    }

    public static final class PcbItem extends RoundListItem {
        private final ContentBlock contentBlock;

        public PcbItem(final ContentBlock contentBlock) {
            // The id comes from the block, or is freshly random when the block has none, so two
            // rows for the same id-less block get different ids yet still compare equal.
            super(idOf(contentBlock), 102);
            this.contentBlock = contentBlock;
        }

        // Falls back to a random id when the content block has none
        private static String idOf(final ContentBlock contentBlock) {
            Intrinsics.checkNotNullParameter(contentBlock, "contentBlock");
            String id = contentBlock.getId();
            if (id == null) {
                id = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
            }
            return id;
        }

        public final ContentBlock getContentBlock() {
            return contentBlock;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PcbItem)) {
                return false;
            } else {
                PcbItem otherPcbItem = (PcbItem) other;
                return Intrinsics.areEqual(this.contentBlock, otherPcbItem.contentBlock);
            }
        }

        public int hashCode() {
            return this.contentBlock.hashCode();
        }

        @Override
        public String toString() {
            return "PCB(contentBlock=" + this.contentBlock + ')';
        }
    }

    public static final class DateItem extends RoundListItem {
        private final LocalDate date;
        private final boolean tbc;

        public DateItem(final LocalDate date, final boolean tbc) {
            // The id is the date's ISO text from LocalDate.toString, or "null" when the date is
            // null, because String.valueOf accepts a null object.
            super(String.valueOf(date), 100);
            this.date = date;
            this.tbc = tbc;
        }

        public final LocalDate getDate() {
            return date;
        }

        public final boolean isTbc() {
            return tbc;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DateItem)) {
                return false;
            } else {
                DateItem otherDateItem = (DateItem) other;
                if (!Intrinsics.areEqual(this.date, otherDateItem.date)) {
                    return false;
                } else {
                    return this.tbc == otherDateItem.tbc;
                }
            }
        }

        public int hashCode() {
            // A null date hashes as 0, so a null date with tbc true gives 1.
            int result = (this.date == null ? 0 : this.date.hashCode()) * 31;
            return result + (this.tbc ? 1 : 0);
        }

        @Override
        public String toString() {
            return "RoundDate(date=" + this.date + ", tbc=" + this.tbc + ')';
        }
    }
}
