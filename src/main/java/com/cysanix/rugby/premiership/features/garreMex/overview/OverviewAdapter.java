/*
 * Builds the match overview list from four row kinds: info label/value rows, section headers, a
 * countdown and key match events. Every OverviewItem carries a diff key and a fixed view type (0
 * key event, 1 info, 2 header, 3 countdown). getItemViewType hands that type to
 * onCreateViewHolder, which picks the holder, and onBindViewHolder casts the holder back by item
 * kind before binding. New lists are diffed on a background thread by key and hash code. Key event
 * rows also scan the whole current list to find where the event timeline starts and ends.
 */
package com.cysanix.rugby.premiership.features.garreMex.overview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import binding.OverviewCountdownBinding;
import binding.OverviewHeaderBinding;
import binding.OverviewInfoBinding;
import binding.OverviewKeyEventBinding;

import com.cysanix.rugby.core.domain.EventType;

import app.di.CommonHelpersKt;

import java.time.LocalDateTime;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.fixtures.model.EventItem;
import app.fixtures.model.FixtureItem;
import app.fixtures.model.PlayerItem;
import app.fixtures.model.TeamItem;

import resources.R;

import app.util.AndroidUtils;

public final class OverviewAdapter extends ListAdapter<OverviewAdapter.OverviewItem, RecyclerView.ViewHolder> {
   public static final Companion Companion = new Companion(null);
   /**
    * Rows are matched by key: the event id, the header title, the info label or the shared
    * countdown key. Rows with equal keys in the old and new lists are treated as the same row, so
    * they are moved or updated rather than removed and reinserted.
    */
   private static final DiffUtil.ItemCallback<OverviewItem> diffCallback = new DiffUtil.ItemCallback<OverviewItem>() {
      @Override
      public boolean areContentsTheSame(OverviewItem oldItem, OverviewItem newItem) {
         // Contents count as unchanged when the hash codes match. A key event's hash combines its
         // event, fixture and corresponding event, so a change in any of them makes the row
         // rebind.
         return oldItem.hashCode() == newItem.hashCode();
      }

      @Override
      public boolean areItemsTheSame(OverviewItem oldItem, OverviewItem newItem) {
         return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
      }
   };

   private static final ExecutorService diffExecutor = Executors.newSingleThreadExecutor();

   public OverviewAdapter() {
      // List diffs run on one background thread, and all adapters share one executor.
      super(new AsyncDifferConfig.Builder<>(diffCallback).setBackgroundThreadExecutor(diffExecutor).build());
   }

   @Override
   public int getItemViewType(int position) {
      // This is the viewType that onCreateViewHolder receives, and each OverviewItem subclass
      // constructor fixes it for its row kind.
      OverviewItem item = this.getItem(position);
      return item.getViewType();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OverviewItem item = this.getItem(position);
      // Key event rows form a vertical timeline. The first one hides the line above its marker and
      // the last one hides the line below, so binding needs the positions of the first and last
      // key events in the whole list.
      if (item instanceof OverviewItem.KeyEventItem) {
         KeyEventViewHolder keyEventHolder = (KeyEventViewHolder) holder;
         OverviewItem.KeyEventItem keyEvent = (OverviewItem.KeyEventItem) item;
         FixtureItem fixture = keyEvent.getFixture();

         // Position of the first key event in the list, or -1 if there is none
         List<OverviewItem> currentList = this.getCurrentList();
         // Counts the rows before the first key event; for [header, countdown, event, event] the
         // loop stops at 2. Both scans walk the current list on every bind, so the cost grows with
         // the length of the list.
         Iterator<OverviewItem> iterator = currentList.iterator();
         int firstKeyEventIndex = 0;
         while (true) {
            if (!iterator.hasNext()) {
               firstKeyEventIndex = -1;
               break;
            }
            if (iterator.next() instanceof OverviewItem.KeyEventItem) {
               break;
            }
            firstKeyEventIndex++;
         }
         boolean isFirst = position == firstKeyEventIndex;

         // Position of the last key event in the list, or -1 if there is none
         List<OverviewItem> items = this.getCurrentList();
         // Starts after the last element and walks back. Once previous() returns a key event,
         // nextIndex() is that element's own index, which is 3 in the list above.
         ListIterator<OverviewItem> listIterator = items.listIterator(items.size());
         int lastKeyEventIndex = -1;
         while (listIterator.hasPrevious()) {
            if (listIterator.previous() instanceof OverviewItem.KeyEventItem) {
               lastKeyEventIndex = listIterator.nextIndex();
               break;
            }
         }
         // A lone key event is both first and last, so it shows neither line.
         boolean isLast = position == lastKeyEventIndex;

         // The fixture comes from the item itself, so bind sees the same fixture the row was
         // diffed on.
         keyEventHolder.bind(keyEvent, fixture, isFirst, isLast);
         return;
      }

      // An info row hides its divider only when it is the last row of the whole list, not merely
      // the last info row.
      if (item instanceof OverviewItem.HeaderItem) {
         ((HeaderViewHolder) holder).bind((OverviewItem.HeaderItem) item);
      } else if (item instanceof OverviewItem.InfoItem) {
         ((InfoViewHolder) holder).bind((OverviewItem.InfoItem) item, position == this.getItemCount() - 1);
      } else if (item instanceof OverviewItem.CountdownItem) {
         ((CountdownViewHolder) holder).bind((OverviewItem.CountdownItem) item);
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder viewHolder;
      // Must stay paired with the view types set by the item subclasses, because onBindViewHolder
      // casts the holder by item kind. Type 0 and any unknown value fall to the key event holder.
      switch (viewType) {
      case 1:
         viewHolder = InfoViewHolder.Companion.create(parent);
         break;
      case 2:
         viewHolder = HeaderViewHolder.Companion.create(parent);
         break;
      case 3:
         viewHolder = CountdownViewHolder.Companion.create(parent);
         break;
      default:
         viewHolder = KeyEventViewHolder.Companion.create(parent);
      }

      return viewHolder;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }

   public static final class CountdownViewHolder extends RecyclerView.ViewHolder {
      public static final Companion Companion = new Companion(null);
      public static final int spacing = 8;
      private final OverviewCountdownBinding binding;

      public CountdownViewHolder(OverviewCountdownBinding viewBinding) {
         super(viewBinding.getRoot());
         this.binding = viewBinding;
      }

      public final void bind(OverviewItem.CountdownItem countdown) {
         // Called on every bind, so a recycled holder gets the new item's time.
         this.binding.countdown.startCountdown(countdown.getTime());
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }

         private Companion() {
         }

         public final CountdownViewHolder create(ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            // The parent is still passed so the root's layout parameters are resolved against it.
            // The other holders' create methods follow the same pattern.
            OverviewCountdownBinding countdownBinding = OverviewCountdownBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CountdownViewHolder(countdownBinding);
         }
      }
   }

   public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public static final Companion Companion = new Companion(null);
      public static final int spacing = 8;
      private final OverviewHeaderBinding binding;

      public HeaderViewHolder(OverviewHeaderBinding viewBinding) {
         super(viewBinding.getRoot());
         this.binding = viewBinding;
      }

      public final void bind(OverviewItem.HeaderItem header) {
         this.binding.title.setText(header.getTitle());
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }

         private Companion() {
         }

         public final HeaderViewHolder create(ViewGroup parent) {
            OverviewHeaderBinding headerBinding = OverviewHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new HeaderViewHolder(headerBinding);
         }
      }
   }

   public static final class InfoViewHolder extends RecyclerView.ViewHolder {
      public static final Companion Companion = new Companion(null);
      public static final int spacing = 8;
      private final OverviewInfoBinding binding;

      public InfoViewHolder(OverviewInfoBinding viewBinding) {
         super(viewBinding.getRoot());
         this.binding = viewBinding;
      }

      public final void bind(OverviewItem.InfoItem info, boolean islast) {
         View divider = this.binding.overviewItemDivider;
         // 8 is View.GONE and 0 is View.VISIBLE, so the divider takes no space under the final row
         // and shows under every other info row.
         divider.setVisibility(islast ? 8 : 0);
         this.binding.label.setText(info.getLabel());
         this.binding.value.setText(info.getValue());
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }

         private Companion() {
         }

         public final InfoViewHolder create(ViewGroup parent) {
            OverviewInfoBinding infoBinding = OverviewInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new InfoViewHolder(infoBinding);
         }
      }
   }

   /**
    * Base of every row: the key identifies a row across list updates, and viewType selects its
    * holder. Each subclass fixes both in its constructor.
    */
   public abstract static class OverviewItem {
      private final String key;
      private final int viewType;

      public OverviewItem(String key, int viewType, DefaultConstructorMarker constructorMarker) {
         this(key, viewType);
      }

      private OverviewItem(String key, int viewType) {
         this.key = key;
         this.viewType = viewType;
      }

      public final String getKey() {
         return this.key;
      }

      public final int getViewType() {
         return this.viewType;
      }

      public static final class CountdownItem extends OverviewItem {
         private final LocalDateTime time;

         public CountdownItem(LocalDateTime time) {
            // Every countdown shares this key, so across updates any countdown row matches any
            // other.
            super("COUNTDOWN", 3, null);
            this.time = time;
         }

         public final LocalDateTime getTime() {
            return this.time;
         }
      }

      public static final class HeaderItem extends OverviewItem {
         private final String title;

         public HeaderItem(String title) {
            // The title is also the key, so a header keeps its row identity only while its title
            // is unchanged.
            super(title, 2, null);
            this.title = title;
         }

         public final String getTitle() {
            return this.title;
         }
      }

      public static final class InfoItem extends OverviewItem {
         private final String label;
         private final String value;

         public InfoItem(String label, String value) {
            // The label is the key. A new value under the same label updates the existing row,
            // while a changed label is matched as a different row.
            super(label, 1, null);
            this.label = label;
            this.value = value;
         }

         public final String getLabel() {
            return this.label;
         }

         public final String getValue() {
            return this.value;
         }
      }

      public static final class KeyEventItem extends OverviewItem {
         private final EventItem event;
         private final FixtureItem fixture;
         private final EventItem correspondingEvent;

         // Leaves correspondingEvent null when bit 4 of the mask is set
         public KeyEventItem(EventItem event, FixtureItem fixture, EventItem correspondingEvent, int mask, DefaultConstructorMarker constructorMarker) {
            // For example, a mask of 6 drops the given corresponding event and a mask of 3 keeps
            // it.
            this(event, fixture, (mask & 4) != 0 ? null : correspondingEvent);
         }

         // A key event with no corresponding event.
         public KeyEventItem(EventItem event, FixtureItem fixture) {
            this(event, fixture, null);
         }

         public KeyEventItem(EventItem event, FixtureItem fixture, EventItem correspondingEvent) {
            // The key is the event id as text, so an event keeps its row when its fixture or
            // corresponding event changes. event must be non-null because its id is read here.
            super(String.valueOf(event.getId()), 0, null);
            this.event = event;
            this.fixture = fixture;
            this.correspondingEvent = correspondingEvent;
         }

         public final EventItem getCorrespondingEvent() {
            return this.correspondingEvent;
         }

         public final EventItem getEvent() {
            return this.event;
         }

         public final FixtureItem getFixture() {
            return this.fixture;
         }

         @Override
         public boolean equals(Object other) {
            // Equality covers all three fields, and two null corresponding events count as equal.
            if (this == other) {
               return true;
            }
            if (!(other instanceof KeyEventItem)) {
               return false;
            }
            KeyEventItem item = (KeyEventItem) other;
            if (!Intrinsics.areEqual(this.event, item.event)) {
               return false;
            }
            if (!Intrinsics.areEqual(this.fixture, item.fixture)) {
               return false;
            }
            if (!Intrinsics.areEqual(this.correspondingEvent, item.correspondingEvent)) {
               return false;
            }
            return true;
         }

         @Override
         public int hashCode() {
            // For event hash 1, fixture hash 2 and no corresponding event: (1*31+2)*31+0 = 1023.
            // Event and fixture are dereferenced, so both must be non-null.
            int result = (this.event.hashCode() * 31 + this.fixture.hashCode()) * 31;
            EventItem corresponding = this.correspondingEvent;
            return result + (corresponding == null ? 0 : corresponding.hashCode());
         }

         @Override
         public String toString() {
            return "KeyEvent(event=" + this.event + ", fixture=" + this.fixture + ", correspondingEvent=" + this.correspondingEvent + ")";
         }
      }
   }

   public static final class KeyEventViewHolder extends RecyclerView.ViewHolder {
      public static final Companion Companion = new Companion(null);
      public static final int spacing = 8;
      private final OverviewKeyEventBinding binding;

      public KeyEventViewHolder(OverviewKeyEventBinding viewBinding) {
         super(viewBinding.getRoot());
         this.binding = viewBinding;
      }

      /**
       * Both half starts share the kick-off icon, and any type without a case gives null. A null
       * type throws NullPointerException, as switching on a null enum does.
       */
      private final Integer iconFor(EventType type) {
         Integer icon;
         switch (type) {
         case FIRST_HALF_START:
            icon = R.drawable.ic_kick_off;
            break;
         case SECOND_HALF_START:
            icon = R.drawable.ic_kick_off;
            break;
         case SECOND_HALF_END:
            icon = R.drawable.ic_full_time;
            break;
         case FIRST_HALF_END:
            icon = R.drawable.ic_half_time;
            break;
         case YELLOW_CARD:
            icon = R.drawable.ic_yellow_card;
            break;
         case RED_CARD:
            icon = R.drawable.ic_red_card;
            break;
         case CONVERSION:
            icon = R.drawable.ic_conversion;
            break;
         case MISSED_DROP_GOAL:
            icon = R.drawable.ic_missed_drop_goal;
            break;
         case DROP_GOAL:
            icon = R.drawable.ic_drop_goal;
            break;
         case PENALTY_TRY:
            icon = R.drawable.ic_penalty_try;
            break;
         case PENALTY:
            icon = R.drawable.ic_penalty;
            break;
         case TRY:
            icon = R.drawable.ic_try;
            break;
         case SUB_OFF:
            icon = R.drawable.ic_sub_off;
            break;
         case SUB_ON:
            icon = R.drawable.ic_sub_on;
            break;
         default:
            icon = null;
         }

         return icon;
      }

      public final void bind(OverviewItem.KeyEventItem event, FixtureItem fixture, boolean isFirst, boolean isLast) {
         EventItem eventItem = event.getEvent();
         View lineTop = this.binding.keyEventLineTop;
         lineTop.setVisibility(isFirst ? 8 : 0);
         View lineBottom = this.binding.keyEventLineBottom;
         lineBottom.setVisibility(isLast ? 8 : 0);
         Long teamId = eventItem.getTeamId();
         // Without a home team the id is compared against null, so only an event with no team id
         // lands on the home side. An event with no team id against a known home team lands on the
         // away side.
         TeamItem homeTeam = fixture.getHomeTeam();
         // Events of the home team are shown on the home side, all others on the away side
         if (Intrinsics.areEqual(teamId, homeTeam != null ? Long.valueOf(homeTeam.getId()) : null)) {
            // Each branch clears the other side's minute, player and corresponding text because
            // holders are recycled. Without this, a reused row could show a previous event's
            // values on the wrong side.
            this.binding.keyEventHomeMinute.setText(eventItem.getOptaMinute());
            this.binding.keyEventAwayMinute.setText(null);
            // The player is looked up in the fixture by the event's player id; a null lookup
            // result leaves the name empty.
            PlayerItem player = CommonHelpersKt.findItemById(fixture, eventItem.getPlayerId());
            this.binding.keyEventHomePlayer.setText(player != null ? player.getName() : null);
            this.binding.keyEventAwayPlayer.setText(null);
            EventItem correspondingEvent = event.getCorrespondingEvent();
            // A missing corresponding event passes a null player id to the lookup.
            PlayerItem correspondingPlayer = CommonHelpersKt.findItemById(fixture, correspondingEvent != null ? correspondingEvent.getPlayerId() : null);
            this.binding.keyEventHomeCorrespondingEvent.setText(correspondingPlayer != null ? correspondingPlayer.getName() : null);
            // Visibility follows whether a corresponding event exists, not whether its player was
            // found, so this line can show while empty.
            AndroidUtils.setViewVisibility$default(this.binding.keyEventHomeCorrespondingEvent, event.getCorrespondingEvent() != null, false, 2, null);
            AndroidUtils.setViewVisibility$default(this.binding.keyEventAwayCorrespondingEvent, false, false, 2, null);
         } else {
            // Same steps as the home branch, with the sides swapped.
            this.binding.keyEventAwayMinute.setText(eventItem.getOptaMinute());
            this.binding.keyEventHomeMinute.setText(null);
            PlayerItem player = CommonHelpersKt.findItemById(fixture, eventItem.getPlayerId());
            this.binding.keyEventAwayPlayer.setText(player != null ? player.getName() : null);
            this.binding.keyEventHomePlayer.setText(null);
            EventItem correspondingEvent = event.getCorrespondingEvent();
            PlayerItem correspondingPlayer = CommonHelpersKt.findItemById(fixture, correspondingEvent != null ? correspondingEvent.getPlayerId() : null);
            this.binding.keyEventAwayCorrespondingEvent.setText(correspondingPlayer != null ? correspondingPlayer.getName() : null);
            AndroidUtils.setViewVisibility$default(this.binding.keyEventAwayCorrespondingEvent, event.getCorrespondingEvent() != null, false, 2, null);
            AndroidUtils.setViewVisibility$default(this.binding.keyEventHomeCorrespondingEvent, false, false, 2, null);
         }

         Integer icon = iconFor(eventItem.getType());
         // With no icon for the type, the icon view is cleared.
         if (icon != null) {
            int iconRes = icon.intValue();
            this.binding.keyEventIcon.setImageResource(iconRes);
         } else {
            // This is also needed because holders are recycled; otherwise a reused row keeps the
            // previous event's icon.
            this.binding.keyEventIcon.setImageDrawable(null);
         }
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker constructorMarker) {
            this();
         }

         private Companion() {
         }

         public final KeyEventViewHolder create(ViewGroup parent) {
            OverviewKeyEventBinding keyEventBinding = OverviewKeyEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new KeyEventViewHolder(keyEventBinding);
         }
      }
   }
}
