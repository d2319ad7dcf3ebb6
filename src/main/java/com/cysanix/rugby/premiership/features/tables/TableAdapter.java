/*
 * RecyclerView list adapter that draws a league table as a flat list of four item kinds: group
 * headers, team rows, annotations and a full-table button. Each TableItem carries a fixed integer
 * view type (0 group, 1 team, 2 annotation, 3 button). getItemViewType returns that value,
 * onCreateViewHolder inflates the matching binding for it, and onBindViewHolder casts the holder
 * according to the item's class. DiffCallback uses isSameItem to decide whether two items are the
 * same thing and equals to decide whether their contents match. The team id passed to the
 * constructor marks at most the one row with that id as selected.
 */
package com.cysanix.rugby.premiership.features.tables;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.rugby.core.domain.TableRanking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import binding.ViewTableAnnotationBinding;
import binding.ViewTableFullButtonBinding;
import binding.ViewTableGroupBinding;
import binding.ViewTableTeamBinding;

public final class TableAdapter extends ListAdapter<TableAdapter.TableItem, RecyclerView.ViewHolder> {
    /**
     * Holds no members. It exists only as a static holder object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The callback is stateless, so one static instance is shared by every adapter.
     */
    private static final DiffCallback DIFF_CALLBACK = new DiffCallback();
    /**
     * Null means no row is highlighted. The value is fixed for the adapter's lifetime, so changing
     * the selection needs a new adapter.
     */
    private final Long selectedTeamId;

    public static final class AnnotationViewHolder extends RecyclerView.ViewHolder {
        private final ViewTableAnnotationBinding binding;

        public AnnotationViewHolder(ViewTableAnnotationBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public final void bind(TableItem.AnnotationItem annotation) {
            this.binding.annotationText.setText(annotation.getText());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private static final class DiffCallback extends DiffUtil.ItemCallback<TableItem> {
        @Override
        public boolean areContentsTheSame(TableItem oldItem, TableItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(TableItem oldItem, TableItem newItem) {
            // Identity comes from isSameItem and content from equals. If a team's points change,
            // its old and new items share a team id but are not equal, so the row is rebound in
            // place instead of removed and inserted.
            return oldItem.isSameItem(newItem);
        }
    }

    public static final class FullTableButtonViewHolder extends RecyclerView.ViewHolder {
        private final ViewTableFullButtonBinding binding;

        public FullTableButtonViewHolder(ViewTableFullButtonBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        private static final void dispatchClick(Function0 onFullTableClicked, View view) {
            onFullTableClicked.invoke();
        }

        public final void bindClick(final Function0 onFullTableClicked) {
            // The listener is set again on every bind, so a recycled holder always calls the
            // callback of the item it currently shows.
            this.binding.getRoot().setOnClickListener(view -> dispatchClick(onFullTableClicked, view));
        }
    }

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        private final ViewTableGroupBinding binding;

        public GroupViewHolder(ViewTableGroupBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public final void bind(TableItem.GroupItem group) {
            TextView textView = this.binding.groupNameText;
            String name = group.getName();
            // A null group name is shown as empty text.
            if (name == null) {
                name = "";
            }
            textView.setText(name);
        }
    }

    public static abstract class TableItem {
        /**
         * Each subclass fixes this value in its constructor. It must match the branch in
         * onCreateViewHolder that builds the right holder.
         */
        private final int viewType;

        public static final class AnnotationItem extends TableItem {
            private final String text;

            public AnnotationItem(String text) {
                super(2, null);
                this.text = text;
            }

            @Override
            public boolean isSameItem(TableItem item) {
                // For annotations, identity is the same as full equality, so a changed text counts
                // as a different item: the old row is removed and a new one inserted.
                return (item instanceof AnnotationItem) && Intrinsics.areEqual(this, item);
            }

            public final String getText() {
                return this.text;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof AnnotationItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.text, ((AnnotationItem) other).text);
            }

            public int hashCode() {
                return this.text.hashCode();
            }

            public String toString() {
                return "TableAnnotation(text=" + this.text + ")";
            }
        }

        public static final class GroupItem extends TableItem {
            private final String name;

            public GroupItem(String name) {
                super(0, null);
                this.name = name;
            }

            @Override
            public boolean isSameItem(TableItem item) {
                // Like annotations, a renamed group is treated as a different item rather than an
                // update.
                return (item instanceof GroupItem) && Intrinsics.areEqual(this, item);
            }

            public final String getName() {
                return this.name;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof GroupItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.name, ((GroupItem) other).name);
            }

            public int hashCode() {
                String str = this.name;
                if (str == null) {
                    return 0;
                }
                return str.hashCode();
            }

            public String toString() {
                return "TableGroup(name=" + this.name + ")";
            }
        }

        public static final class FullButtonItem extends TableItem {
            private final Function0 onFullTableClicked;

            public FullButtonItem(Function0 onFullTableClicked) {
                super(3, null);
                this.onFullTableClicked = onFullTableClicked;
            }

            @Override
            public boolean isSameItem(TableItem item) {
                // The callback is compared with its own equals, so two button items that hold
                // different callback objects count as different items.
                return (item instanceof FullButtonItem) && Intrinsics.areEqual(this, item);
            }

            public final Function0 getOnFullTableClicked() {
                return this.onFullTableClicked;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof FullButtonItem)) {
                    return false;
                }
                return Intrinsics.areEqual(this.onFullTableClicked, ((FullButtonItem) other).onFullTableClicked);
            }

            public int hashCode() {
                return this.onFullTableClicked.hashCode();
            }

            public String toString() {
                return "TableFullButton(onFullTableClicked=" + this.onFullTableClicked + ")";
            }
        }

        public static final class TeamItem extends TableItem {
            private final TableRanking ranking;

            public TeamItem(TableRanking ranking) {
                super(1, null);
                this.ranking = ranking;
            }

            @Override
            public boolean isSameItem(TableItem item) {
                // Team rows are matched by team id alone. For example, ranking objects for team 12
                // before and after a result are the same item, while equals in DiffCallback still
                // detects that the stats changed.
                return (item instanceof TeamItem) && this.ranking.getTeamId() == ((TeamItem) item).ranking.getTeamId();
            }

            public final TableRanking getRanking() {
                return this.ranking;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof TeamItem)) {
                    return false;
                }
                // Content equality delegates to TableRanking's equals, so any difference that
                // equals detects causes a rebind.
                return Intrinsics.areEqual(this.ranking, ((TeamItem) other).ranking);
            }

            public int hashCode() {
                return this.ranking.hashCode();
            }

            public String toString() {
                return "TableTeam(ranking=" + this.ranking + ")";
            }
        }

        public abstract boolean isSameItem(TableItem item);

        /**
         * Subclasses pass null for the marker. The call only forwards the view type to the private
         * constructor.
         */
        public TableItem(int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(i);
        }

        private TableItem(int i) {
            this.viewType = i;
        }

        public final int getViewType() {
            return this.viewType;
        }
    }

    public static final class TeamViewHolder extends RecyclerView.ViewHolder {
        private final ViewTableTeamBinding binding;

        public TeamViewHolder(ViewTableTeamBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public final void bind(TableItem.TeamItem team, boolean isSelected) {
            // The selected flag is passed straight to the row view together with the ranking, and
            // that view decides how to show it.
            this.binding.teamRow.setRanking(team.getRanking(), isSelected);
        }
    }

    public TableAdapter(Long selectedTeamId) {
        super(DIFF_CALLBACK);
        this.selectedTeamId = selectedTeamId;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own view type is returned, which is what lets RecyclerView call
        // onCreateViewHolder with the code for the holder this position needs.
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by item class, and each branch casts the holder. This relies on
        // getItemViewType and onCreateViewHolder pairing each class with its holder type.
        TableItem item = getItem(position);
        if (item instanceof TableItem.GroupItem) {
            ((GroupViewHolder) holder).bind((TableItem.GroupItem) item);
            return;
        }
        if (item instanceof TableItem.TeamItem) {
            TeamViewHolder teamHolder = (TeamViewHolder) holder;
            TableItem.TeamItem teamItem = (TableItem.TeamItem) item;
            // A row is selected only when a team id was given and equals this row's team id. For
            // example, with selectedTeamId 7, the row for team 7 gets true and every other row
            // gets false. With null, no row is selected.
            Long selectedId = this.selectedTeamId;
            boolean isSelected = false;
            if (selectedId != null) {
                selectedId.longValue();
                Long currentSelectedId = this.selectedTeamId;
                long teamId = teamItem.getRanking().getTeamId();
                if (currentSelectedId != null && currentSelectedId.longValue() == teamId) {
                    isSelected = true;
                }
            }
            teamHolder.bind(teamItem, isSelected);
            return;
        }
        if (item instanceof TableItem.AnnotationItem) {
            ((AnnotationViewHolder) holder).bind((TableItem.AnnotationItem) item);
        } else if (item instanceof TableItem.FullButtonItem) {
            ((FullTableButtonViewHolder) holder).bindClick(((TableItem.FullButtonItem) item).getOnFullTableClicked());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder teamViewHolder;
        // View type codes map 0 to the group holder, 1 to the team holder, 2 to the annotation
        // holder and 3 to the full-table button holder. Each layout is inflated into the parent
        // without being attached, which is what RecyclerView expects.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType == 3) {
                        ViewTableFullButtonBinding viewBinding = ViewTableFullButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                        teamViewHolder = new FullTableButtonViewHolder(viewBinding);
                    } else {
                        // Reached only if an item reports a view type outside 0 to 3. The checked
                        // Exception escapes without being declared, through sneakyThrow.
                        throw sneakyThrow(new Exception("Unknown view type"));
                    }
                } else {
                    ViewTableAnnotationBinding viewBinding2 = ViewTableAnnotationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    teamViewHolder = new AnnotationViewHolder(viewBinding2);
                }
            } else {
                ViewTableTeamBinding viewBinding3 = ViewTableTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                teamViewHolder = new TeamViewHolder(viewBinding3);
            }
        } else {
            ViewTableGroupBinding viewBinding4 = ViewTableGroupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            teamViewHolder = new GroupViewHolder(viewBinding4);
        }
        return teamViewHolder;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure the cast does nothing at runtime, so the original exception
        // is thrown unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...); the method never actually returns.
        throw (T) thrown;
    }
}
