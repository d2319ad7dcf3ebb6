/*
 * A ListAdapter that shows each ClientPreferenceOption as an inflated text row. Clicking a row
 * passes that option to the callback supplied at construction. The list starts empty and is
 * replaced as a whole by setItems. Registering observers does nothing, so the adapter never
 * notifies a list view that its items changed.
 */
package app.onboarding;

import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.TextViewBinding;

public final class ClientPreferenceAdapter implements ListAdapter {
   private final Function1 onClickAction;
   private List items;

   public ClientPreferenceAdapter(Function1<ClientPreferenceOption, Unit> onClickAction) {
      Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
      this.onClickAction = onClickAction;
      this.items = CollectionsKt.emptyList();
   }

   /**
    * Looks the option up by the captured position when the click happens, so it reads whichever
    * list is current when the row is tapped.
    */
   private static final void onItemClicked(ClientPreferenceAdapter adapter, int position, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      adapter.onClickAction.invoke(adapter.items.get(position));
   }

   public boolean areAllItemsEnabled() {
      return true;
   }

   public boolean isEnabled(int position) {
      return true;
   }

   public void registerDataSetObserver(DataSetObserver observer) {
   }

   public void unregisterDataSetObserver(DataSetObserver observer) {
   }

   public int getCount() {
      return this.items.size();
   }

   public Object getItem(int position) {
      return this.items.get(position);
   }

   /**
    * Row ids come from the options themselves, which is why hasStableIds reports true.
    */
   public long getItemId(int position) {
      return ((ClientPreferenceOption)this.items.get(position)).getId();
   }

   public boolean hasStableIds() {
      return true;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored, so every call inflates and binds a new row.
      TextViewBinding binding = TextViewBinding.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
      binding.text.setText(((ClientPreferenceOption)this.items.get(position)).getValue());
      ClientPreferenceAdapter adapter = this;
      // The listener captures this row's position, so each row reports its own option.
      binding.getRoot().setOnClickListener(clicked -> onItemClicked(adapter, position, clicked));
      TextView root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   public int getItemViewType(int position) {
      return 0;
   }

   public int getViewTypeCount() {
      return 1;
   }

   public boolean isEmpty() {
      return this.items.isEmpty();
   }

   /**
    * Stores the given list reference as it is, without copying it.
    */
   public final void setItems(List items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.items = items;
   }
}
