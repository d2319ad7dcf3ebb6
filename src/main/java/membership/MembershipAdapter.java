/*
 * Shows membership rows in a RecyclerView list whose diffing runs off the main thread. Callers
 * build rows with MembershipMapper.toMembershipRows and submit them; each row carries a
 * MembershipItem and a click handler. getItemViewType returns the row's view type,
 * onCreateViewHolder inflates an ItemMembershipBinding holder for type 0, and onBindViewHolder
 * passes the item and handler to MembershipViewBinder.bindMembership. Row identity is the item id,
 * while content changes are found through full row equality.
 */
package membership;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemMembershipBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executors;

public final class MembershipAdapter extends ListAdapter<MembershipAdapter.AdapterItem, RecyclerView.ViewHolder> {

    public static final class MembershipViewHolder extends RecyclerView.ViewHolder {

        private final ItemMembershipBinding binding;

        /**
         * Entry point for building holders; onCreateViewHolder creates every holder through it.
         */
        public static final Factory Companion = new Factory();

        public void bind(MembershipItem item, final Function1 onClick) {
            MembershipViewBinder.bindMembership(binding, item, onClick);
        }

        private MembershipViewHolder(ItemMembershipBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static final class Factory {
            private Factory() {
            }

            /**
             * attachToRoot is false because RecyclerView attaches the inflated row view itself.
             */
            public final MembershipViewHolder create(ViewGroup parent) {
                Object companion = MembershipViewHolder.Companion;
                ItemMembershipBinding binding = ItemMembershipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MembershipViewHolder(binding);
            }
        }
    }

    private static final DiffUtil.ItemCallback<AdapterItem> DiffCallback = new DiffUtil.ItemCallback<AdapterItem>() {

        @Override
        public boolean areContentsTheSame(AdapterItem oldItem, AdapterItem newItem) {
            // Contents match when rows are equal. Row equality includes onClick, so passing a new
            // handler object normally counts as a content change.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Identity is the wrapped MembershipItem's id, so an item whose fields change but whose id
        // stays the same is rebound in place instead of being removed and reinserted.
        @Override
        public boolean areItemsTheSame(AdapterItem oldItem, AdapterItem newItem) {
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public static final CompanionHolder Companion = new CompanionHolder();

    /**
     * Assigned in the static block at the end of the class. Static initializers run in textual
     * order, so DiffCallback, declared above, is already set when the builder reads it.
     */
    private static final AsyncDifferConfig<AdapterItem> listConfig;

    public MembershipAdapter() {
        super(listConfig);
    }

    @Override
    public MembershipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Zero is the only view type, and the MembershipRow constructor is what sets it.
        if (viewType == 0) {
            return MembershipViewHolder.Companion.create(parent);
        }
        throw new UnsupportedOperationException(Intrinsics.stringPlus("Unknown viewType: ", viewType));
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterItem item = getItem(position);
        // The cast holds because view type 0 always produces a MembershipViewHolder.
        if (item instanceof AdapterItem.MembershipRow) {
            ((MembershipViewHolder)holder).bind(((AdapterItem.MembershipRow)item).getItem(), ((AdapterItem.MembershipRow)item).getOnClick());
        } else {
            // Only reachable for an AdapterItem subclass other than MembershipRow. The private
            // constructor limits subclasses to classes nested in this adapter.
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class CompanionHolder {
        private CompanionHolder() {
        }
    }

    /**
     * Base for list rows: the id drives areItemsTheSame and the viewType drives holder creation.
     */
    public abstract static class AdapterItem {

        private final String id;
        private final int viewType;

        public final String getId() {
            return this.id;
        }

        public final int getViewType() {
            return this.viewType;
        }

        public static final class MembershipRow extends AdapterItem {

            private final MembershipItem item;
            private final Function1 onClick;

            public final MembershipItem getItem() {
                return this.item;
            }

            public final Function1 getOnClick() {
                return this.onClick;
            }

            public MembershipRow(MembershipItem item, Function1 onClick) {
                // The row id is copied from the item and the view type is fixed at 0.
                super(item.getId(), 0);
                this.item = item;
                this.onClick = onClick;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof MembershipRow)) {
                    return false;
                }
                MembershipRow that = (MembershipRow)other;
                if (!Intrinsics.areEqual(this.item, that.item)) {
                    return false;
                }
                return Intrinsics.areEqual(this.onClick, that.onClick);
            }

            @Override
            public int hashCode() {
                // Both item and onClick are dereferenced here, so a row needs non-null values for
                // both to be hashed.
                return this.item.hashCode() * 31 + this.onClick.hashCode();
            }

            @Override
            public String toString() {
                return "Membership(item=" + this.item + ", onClick=" + this.onClick + ')';
            }
        }

        private AdapterItem(String id, int viewType) {
            this.id = id;
            this.viewType = viewType;
        }
    }

    static {
        // The executor is static, so every adapter instance computes its diffs on this single
        // shared background thread, one diff at a time.
        AsyncDifferConfig<AdapterItem> config = (new AsyncDifferConfig.Builder<>(DiffCallback)).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build();
        listConfig = config;
    }
}
