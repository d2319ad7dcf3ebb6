/*
 * Recycler adapter that shows notification toggle rows and reports each toggle change. The list is
 * diffed off the main thread by a callback that matches rows by tag name and compares contents by
 * hash code. Each created holder inflates a switch row. Binding sets the label, the checked state
 * and the separator, then installs a listener that passes the item and its new state to the
 * callback given to the constructor.
 */
package app.notification.tags;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.util.AndroidUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import ui.binding.SwitchRowBinding;

public final class NotificationsAdapter extends ListAdapter {
    public final static AdapterCompanion companion;

    private static final DiffUtil.ItemCallback DIFF_CALLBACK;

    /**
     * This executor is static, so every adapter instance queues its diffs on this one thread.
     */
    private static final Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Receives the bound item and its new checked state whenever a row's switch changes after
     * binding.
     */
    private final Function2 onAlertChanged;

    public static final class AdapterCompanion {
        public AdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }

        private AdapterCompanion() {
        }

    }

    public final static class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final static ViewHolderCompanion companion;

        public final static int PADDING = 8;

        private final SwitchRowBinding binding;

        /**
         * Adapts the switch listener's signature to the callback and drops the button reference.
         */
        private static final void notifyAlertChanged(Function2 onAlertChanged, NotificationItem item, CompoundButton buttonView, boolean isChecked) {
            Intrinsics.checkNotNullParameter(onAlertChanged, "$onAlertChanged");
            Intrinsics.checkNotNullParameter(item, "$item");
            onAlertChanged.invoke(item, isChecked);
        }

        public NotificationViewHolder(SwitchRowBinding viewBinding) {
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            binding = viewBinding;
        }

        public final void bind(NotificationItem item, boolean isLast, Function2 onAlertChanged) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(onAlertChanged, "onAlertChanged");
            final SwitchRowBinding rowBinding = binding;
            rowBinding.label.setText(item.getText());
            // The listener is removed before setChecked, so restoring the state of a recycled row
            // does not fire the previous item's callback.
            rowBinding.toggle.setOnCheckedChangeListener(null);
            rowBinding.toggle.setChecked(item.isChecked());
            View view = rowBinding.separator;
            Intrinsics.checkNotNullExpressionValue(view, "notificationDivider");
            // The separator is shown on every row except the last.
            AndroidUtils.setViewVisibility$default(view, !isLast, false, 2, null);
            // The lambda captures this item, so each rebind replaces the listener with one for the
            // current row.
            rowBinding.toggle.setOnCheckedChangeListener((compoundButton, checked) -> {
                notifyAlertChanged(onAlertChanged, item, compoundButton, checked);
            });
        }

        public final static class ViewHolderCompanion {
            public ViewHolderCompanion(DefaultConstructorMarker marker) {
                this();
            }

            private ViewHolderCompanion() {
            }

            public final NotificationViewHolder create(ViewGroup parent) {
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Inflates without attaching, because RecyclerView adds the row to the parent
                // itself.
                SwitchRowBinding switchRowBinding = SwitchRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(switchRowBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
                return new NotificationViewHolder(switchRowBinding);
            }

        }

        static {
            companion = new ViewHolderCompanion(null);
        }
    }

    public NotificationsAdapter(Function2<NotificationItem, Boolean, kotlin.Unit> onAlertChanged) {
        // Item diffing runs on a single background thread.
        super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
        // The null check comes after super because the superclass constructor call must come first
        // in Java.
        Intrinsics.checkNotNullParameter(onAlertChanged, "onAlertChanged");
        this.onAlertChanged = onAlertChanged;
    }

    public void bindItem(NotificationViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        NotificationItem item = (NotificationItem) getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        // Marks the last row so its separator is hidden; with 3 items, only position 2 is last.
        holder.bind(item, position == getItemCount() - 1, onAlertChanged);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return NotificationViewHolder.companion.create(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns NotificationViewHolder
        // instances.
        bindItem((NotificationViewHolder) holder, position);
    }

    static {
        companion = new AdapterCompanion(null);
        DIFF_CALLBACK = new DiffCallback();
    }

    /**
     * Identity is the tag name, so a row whose tag stays the same is treated as the same item.
     * Contents count as unchanged when hash codes match, and the hash includes text, tag name and
     * checked.
     */
    private static final class DiffCallback extends DiffUtil.ItemCallback {

        public boolean hasSameHash(NotificationItem oldItem, NotificationItem newItem) {

            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return oldItem.hashCode() == newItem.hashCode();
        }

        public boolean hasSameTagName(NotificationItem oldItem, NotificationItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");

            return Intrinsics.areEqual(oldItem.getTagName(), newItem.getTagName());
        }

        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return hasSameHash((NotificationItem) obj, (NotificationItem) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            return hasSameTagName((NotificationItem) obj, (NotificationItem) obj2);
        }
    }
}
