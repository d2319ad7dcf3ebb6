/*
 * Shows fixtures grouped by day as a RecyclerView list of date headers, each followed by its
 * fixture rows. Companion.buildItems flattens a date-to-fixtures map into ListItem entries, and
 * each entry carries a key and a view type. The diff callback matches entries by key and compares
 * their contents by date or by fixture fields, running on one static background thread.
 * onCreateViewHolder picks a holder from the view type, onBindViewHolder fills it, and fixture
 * rows pass clicks to the constructor's callback.
 */
package app.favourite.matches;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.fixtures.model.FixtureItem;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import binding.DateBinding;
import binding.FixtureBinding;

public final class BellaVelMatchesAdapter extends ListAdapter<BellaVelMatchesAdapter.ListItem, RecyclerView.ViewHolder> {
    public static final Companion companion = new Companion(null);
    /**
     * Both overrides only delegate to the helper methods below.
     */
    private static final DiffUtil.ItemCallback<ListItem> diffCallback = new DiffUtil.ItemCallback<ListItem>() {
        // DiffUtil asks this only for pairs whose keys already matched, so a date pair compares
        // its dates and a fixture pair compares five fixture fields.
        @Override
        public boolean areContentsTheSame(BellaVelMatchesAdapter.ListItem oldItem, BellaVelMatchesAdapter.ListItem newItem) {
            return isSameItem(oldItem, newItem);
        }

        // Two entries count as the same row when their keys are equal, which is a date's toString
        // for headers or a fixture's id as a string.
        @Override
        public boolean areItemsTheSame(BellaVelMatchesAdapter.ListItem oldItem, BellaVelMatchesAdapter.ListItem newItem) {
            return isSameContent(oldItem, newItem);
        }

        public boolean isSameItem(BellaVelMatchesAdapter.ListItem oldItem, BellaVelMatchesAdapter.ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            if (oldItem instanceof BellaVelMatchesAdapter.ListItem.DateItem
                    && newItem instanceof BellaVelMatchesAdapter.ListItem.DateItem) {
                return Intrinsics.areEqual(
                        ((BellaVelMatchesAdapter.ListItem.DateItem) oldItem).getDate(),
                        ((BellaVelMatchesAdapter.ListItem.DateItem) newItem).getDate()
                );
            }
            if (oldItem instanceof BellaVelMatchesAdapter.ListItem.FixtureItem
                    && newItem instanceof BellaVelMatchesAdapter.ListItem.FixtureItem) {
                return BellaVelMatchesAdapter.companion.fixturesMatch(
                        ((BellaVelMatchesAdapter.ListItem.FixtureItem) oldItem).getFixture(),
                        ((BellaVelMatchesAdapter.ListItem.FixtureItem) newItem).getFixture()
                );
            }
            // A date item paired with a fixture item, in either order, never has the same
            // contents.
            return false;
        }

        public boolean isSameContent(BellaVelMatchesAdapter.ListItem oldItem, BellaVelMatchesAdapter.ListItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
        }
    };
    private final Function1<? super FixtureItem, Unit> onFixtureClick;
    /**
     * Because the executor is static, lists submitted while an earlier diff is still running wait
     * in its queue, even when they come from another adapter.
     */
    private static final ExecutorService diffExecutor = Executors.newSingleThreadExecutor();

    /**
     * The callback is handed to every FixtureViewHolder this adapter creates. It may be null,
     * because the holder checks for null before invoking it.
     */
    public BellaVelMatchesAdapter(Function1<? super FixtureItem, Unit> onFixtureClick) {
        // All adapter instances share one single-thread executor.
        super(new AsyncDifferConfig.Builder<>(diffCallback).setBackgroundThreadExecutor(diffExecutor).build());
        this.onFixtureClick = onFixtureClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is 1 for date headers and 0 for fixtures, set by the ListItem subclass
        // constructors.
        return ((ListItem) getItem(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItem item = (ListItem) getItem(position);
        // The casts rely on onCreateViewHolder having built the holder from this same item's view
        // type.
        if (item instanceof ListItem.FixtureItem) {
            ((FixtureViewHolder) holder).bind(((ListItem.FixtureItem) item).getFixture());
        } else if (item instanceof ListItem.DateItem) {
            ((DateViewHolder) holder).bind(((ListItem.DateItem) item).getDate());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only view type 1 gives a date holder; 0 and any other value give a fixture holder wired
        // to onFixtureClick.
        return viewType == 1
                ? DateViewHolder.companion.create(parent)
                : FixtureViewHolder.companion.create(parent, this.onFixtureClick);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Each map entry adds one DateItem followed by its fixtures in list order, and the entries
         * follow the map's own iteration order. For example, two dates holding 2 and 3 fixtures
         * give 7 items: a header, 2 fixtures, a header, then 3 fixtures. A date with an empty list
         * still gets its header, and an empty map gives an empty list.
         */
        public final List<ListItem> buildItems(Map<LocalDate, ? extends List<FixtureItem>> data) {
            Intrinsics.checkNotNullParameter(data, "data");
            List<ListItem> items = new ArrayList<>();
            for (Map.Entry<LocalDate, ? extends List<FixtureItem>> entry : data.entrySet()) {
                LocalDate date = entry.getKey();
                List<FixtureItem> fixtures = entry.getValue();
                items.add(new ListItem.DateItem(date));
                Iterable<FixtureItem> iterable = (Iterable<FixtureItem>) fixtures;
                // The list is presized to the fixture count; the default of 10 would apply only to
                // an iterable that isn't a Collection.
                Collection<ListItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (FixtureItem fixture : iterable) {
                    mapped.add(new ListItem.FixtureItem(fixture));
                }
                items.addAll(mapped);
            }
            return items;
        }

        /**
         * Returns true only when the date, round, round type id, competition id and minute are all
         * equal, with null equal to null. The id is not compared, since the key check already
         * covers it.
         */
        public final boolean fixturesMatch(FixtureItem fixture, FixtureItem match) {
            Intrinsics.checkNotNullParameter(fixture, "<this>");
            Intrinsics.checkNotNullParameter(match, "match");
            return Intrinsics.areEqual(fixture.getDate(), match.getDate())
                    && Intrinsics.areEqual(fixture.getRound(), match.getRound())
                    && Intrinsics.areEqual(fixture.getRoundTypeId(), match.getRoundTypeId())
                    && Intrinsics.areEqual(fixture.getCompetitionId(), match.getCompetitionId())
                    && Intrinsics.areEqual(fixture.getMinute(), match.getMinute());
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The key decides whether diffing treats two entries as the same row, and the view type
     * selects the holder class.
     */
    public static abstract class ListItem {
        private final String key;
        private final int viewType;

        private ListItem(String key, int viewType) {
            this.key = key;
            this.viewType = viewType;
        }

        public ListItem(String key, int viewType, DefaultConstructorMarker marker) {
            this(key, viewType);
        }

        public final String getKey() {
            return this.key;
        }

        public final int getViewType() {
            return this.viewType;
        }

        public static final class DateItem extends ListItem {
            private final LocalDate date;

            public DateItem(LocalDate date) {
                // The key is the ISO date text, so two headers for the same day are treated as one
                // row.
                super(date.toString(), 1, null);
                this.date = date;
            }

            public final LocalDate getDate() {
                return this.date;
            }
        }

        public static final class FixtureItem extends ListItem {
            private final app.fixtures.model.FixtureItem fixture;

            public FixtureItem(app.fixtures.model.FixtureItem fixture) {
                // The key is the fixture id as a string, so fixtures sharing an id are treated as
                // one row, whatever their other fields hold.
                super(String.valueOf(fixture.getId()), 0, null);
                this.fixture = fixture;
            }

            public final app.fixtures.model.FixtureItem getFixture() {
                return this.fixture;
            }
        }
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        public static final Companion companion = new Companion(null);
        private final DateBinding binding;

        public static final class Companion {
            private Companion() {
            }

            public final DateViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Passing false for attach leaves the view unattached, because RecyclerView adds
                // holder views to the parent itself.
                DateBinding binding = DateBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new DateViewHolder(binding);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public DateViewHolder(DateBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.binding = viewBinding;
        }

        public final void bind(LocalDate date) {
            Intrinsics.checkNotNullParameter(date, "date");
            // The pattern prints the full weekday, a two-digit day, the full month name and a
            // four-digit year, using the default locale. A new formatter is built on every bind.
            this.binding.dateText.setText(DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy").format(date));
        }
    }

    public static final class FixtureViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 8;
        public static final Companion companion = new Companion(null);
        private final FixtureBinding binding;
        /**
         * This callback may be null, and then clicks on the row do nothing.
         */
        private final Function1<? super FixtureItem, Unit> onClick;

        public static final class Companion {
            private Companion() {
            }

            public final FixtureViewHolder create(ViewGroup parent, Function1<? super FixtureItem, Unit> onClick) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                FixtureBinding binding = FixtureBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                );
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new FixtureViewHolder(binding, onClick);
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }

        public FixtureViewHolder(
                FixtureBinding viewBinding,
                Function1<? super FixtureItem, Unit> onClick
        ) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            this.binding = viewBinding;
            this.onClick = onClick;
        }

        private static final void onRootClick(
                FixtureViewHolder fixtureViewHolder,
                FixtureItem fixtureItem,
                View view
        ) {
            Intrinsics.checkNotNullParameter(fixtureViewHolder, "this$0");
            Intrinsics.checkNotNullParameter(fixtureItem, "$fixture");
            Function1<? super FixtureItem, Unit> listener = fixtureViewHolder.onClick;
            if (listener != null) {
                listener.invoke(fixtureItem);
            }
        }

        /**
         * The click listener is replaced on each bind, so a recycled holder reports the fixture it
         * now shows rather than an earlier one.
         */
        public final void bind(FixtureItem fixture) {
            Intrinsics.checkNotNullParameter(fixture, "fixture");
            this.binding.fixtureView.setFixture(fixture, false, null, null);
            this.binding.getRoot().setOnClickListener(view -> onRootClick(this, fixture, view));
        }
    }
}
