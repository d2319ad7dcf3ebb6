/*
 * Shows a list of commentary entries in a RecyclerView. Callers submit CommentaryItem wrappers to
 * the ListAdapter, and the shared DIFF_CALLBACK works out on a background executor which rows were
 * added, moved or changed. onCreateViewHolder inflates a row through the holder's companion
 * factory. onBindViewHolder forwards to onBindItem, which hands each item and a flag for the last
 * row to CommentaryViewHolder.bind. bind turns the entry's CommentaryType into a title string and
 * an icon drawable, then fills in the comment and time text.
 */
package app.commentary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.cysanix.rugby.core.domain.CommentaryEntry;
import com.cysanix.rugby.core.domain.CommentaryType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.DrawableResources;
import app.resources.StringResources;

import java.util.concurrent.Executors;

import app.databinding.ItemCommentaryBinding;

import app.util.AndroidUtils;

import kotlin.text.StringsKt;

public final class CommentaryAdapter extends ListAdapter {
   public static final Companion Companion = new Companion(null);
   /**
    * Diffs from separate submissions and separate adapters run one after another on this thread,
    * never at the same time.
    */
   private static final java.util.concurrent.Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
   /**
    * Bridges ListAdapter's untyped callbacks to the typed overloads below. A row counts as the
    * same item when the ids match, and it is rebound when the contents check fails.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         // The casts throw ClassCastException if anything other than a CommentaryItem was
         // submitted.
         return areContentsTheSame((CommentaryItem) oldItem, (CommentaryItem) newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return areItemsTheSame((CommentaryItem) oldItem, (CommentaryItem) newItem);
      }

      public boolean areContentsTheSame(CommentaryItem oldComment, CommentaryItem newComment) {
         Intrinsics.checkNotNullParameter(oldComment, "oldComment");
         Intrinsics.checkNotNullParameter(newComment, "newComment");
         // CommentaryItem does not override hashCode, so this compares Object.hashCode values. A
         // freshly built item for the same entry is therefore normally reported as changed, and
         // its row is rebound.
         return oldComment.hashCode() == newComment.hashCode();
      }

      public boolean areItemsTheSame(CommentaryItem oldComment, CommentaryItem newComment) {
         Intrinsics.checkNotNullParameter(oldComment, "oldComment");
         Intrinsics.checkNotNullParameter(newComment, "newComment");
         // Row identity rests only on the int id, so two items with equal ids are treated as one
         // row that may have moved or changed.
         return oldComment.getId() == newComment.getId();
      }
   };

   public CommentaryAdapter() {
      // All adapter instances share one single-thread executor for the diff config.
      super(new AsyncDifferConfig.Builder(DIFF_CALLBACK).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
   }

   public void onBindItem(CommentaryViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // getItem and getItemCount both read the list the differ currently shows. With 5 items, only
      // position 4 gets isLast true.
      Object item = getItem(position);
      Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
      // The last row hides its divider.
      holder.bind((CommentaryItem) item, position == getItemCount() - 1);
   }

   @Override
   public CommentaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // viewType is ignored because every row uses the same layout.
      return CommentaryViewHolder.Companion.create(parent);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only ever returns a CommentaryViewHolder.
      onBindItem((CommentaryViewHolder) holder, position);
   }

   /**
    * Pairs one CommentaryEntry with the int id that areItemsTheSame uses for row identity.
    */
   public static final class CommentaryItem {
      private final int id;
      private final int position;
      private final CommentaryEntry commentaryEntry;

      public CommentaryItem(int id, int position, CommentaryEntry commentaryEntry) {
         Intrinsics.checkNotNullParameter(commentaryEntry, "commentaryEntry");
         this.id = id;
         this.position = position;
         this.commentaryEntry = commentaryEntry;
      }

      public final CommentaryEntry getCommentaryEntry() {
         return this.commentaryEntry;
      }

      public final int getId() {
         return this.id;
      }
   }

   /**
    * Holds one inflated row binding and fills it from a CommentaryItem. Instances come from
    * Companion.create.
    */
   public static final class CommentaryViewHolder extends RecyclerView.ViewHolder {
      public static final Companion Companion = new Companion(null);
      private final ItemCommentaryBinding viewBinding;

      public CommentaryViewHolder(ItemCommentaryBinding viewBinding) {
         super(viewBinding.getRoot());
         Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
         this.viewBinding = viewBinding;
      }

      /**
       * Returns 0 for a null type and for any type with no icon, such as SUB. setImageResource(0)
       * then clears an icon left over from a reused row. All seven try variants share one icon,
       * and both half starts share the kick-off icon.
       */
      private final int getIconRes(CommentaryType type) {
         if (type == null) {
            return 0;
         }
         int iconRes;
         switch (type) {
            case TRY_PASSING_MOVE:
            case TRY_INDIVIDUAL_EFFORT:
            case TRY_KICK_FROM:
            case TRY_ROLLING_MAUL:
            case TRY_CLOSE_RANGE:
            case TRY_INTERCEPTION:
            case TRY:
               iconRes = DrawableResources.ic_try;
               break;
            case CONVERSION_KICKED:
               iconRes = DrawableResources.ic_conversion;
               break;
            case DROP_GOAL_KICKED:
               iconRes = DrawableResources.ic_drop_goal;
               break;
            case PENALTY_GOAL_KICKED:
               iconRes = DrawableResources.ic_penalty_goal;
               break;
            case PENALTY_TRY:
               iconRes = DrawableResources.ic_penalty_try;
               break;
            case YELLOW_CARD:
               iconRes = DrawableResources.ic_yellow_card;
               break;
            case RED_CARD:
               iconRes = DrawableResources.ic_red_card;
               break;
            case START_OF_FIRST_HALF:
            case START_OF_SECOND_HALF:
               iconRes = DrawableResources.ic_kick_off;
               break;
            case END_OF_FIRST_HALF:
               iconRes = DrawableResources.ic_half_time;
               break;
            case END_OF_SECOND_HALF:
               iconRes = DrawableResources.ic_full_time;
               break;
            case SUB_OFF:
               iconRes = DrawableResources.ic_sub_off;
               break;
            case SUB_ON:
               iconRes = DrawableResources.ic_sub_on;
               break;
            default:
               iconRes = 0;
               break;
         }
         return iconRes;
      }

      /**
       * Maps each type to a string resource and resolves it through the row's context. A null type
       * or an unmapped type gives null, which bind treats as no title. Unlike getIconRes, this
       * method maps SUB.
       */
      private final String getTitle(CommentaryType type, Context context) {
         if (type == null) {
            return null;
         }
         Integer titleRes;
         switch (type) {
            case TRY_PASSING_MOVE:
               titleRes = StringResources.commentary_try_passing_move;
               break;
            case TRY_INDIVIDUAL_EFFORT:
               titleRes = StringResources.commentary_try_individual_effort;
               break;
            case TRY_KICK_FROM:
               titleRes = StringResources.commentary_try_kick_from;
               break;
            case TRY_ROLLING_MAUL:
               titleRes = StringResources.commentary_try_rolling_maul;
               break;
            case TRY_CLOSE_RANGE:
               titleRes = StringResources.commentary_try_close_range;
               break;
            case TRY_INTERCEPTION:
               titleRes = StringResources.commentary_try_interception;
               break;
            case TRY:
               titleRes = StringResources.commentary_try;
               break;
            case CONVERSION_KICKED:
               titleRes = StringResources.commentary_conversion_kicked;
               break;
            case DROP_GOAL_KICKED:
               titleRes = StringResources.commentary_drop_goal_kicked;
               break;
            case PENALTY_GOAL_KICKED:
               titleRes = StringResources.commentary_penalty_goal_kicked;
               break;
            case PENALTY_TRY:
               titleRes = StringResources.commentary_penalty_try;
               break;
            case YELLOW_CARD:
               titleRes = StringResources.commentary_yellow_card;
               break;
            case RED_CARD:
               titleRes = StringResources.commentary_red_card;
               break;
            case START_OF_FIRST_HALF:
               titleRes = StringResources.commentary_start_of_first_half;
               break;
            case START_OF_SECOND_HALF:
               titleRes = StringResources.commentary_start_of_second_half;
               break;
            case END_OF_FIRST_HALF:
               titleRes = StringResources.commentary_end_of_first_half;
               break;
            case END_OF_SECOND_HALF:
               titleRes = StringResources.commentary_end_of_second_half;
               break;
            case SUB_OFF:
               titleRes = StringResources.commentary_sub_off;
               break;
            case SUB_ON:
               titleRes = StringResources.commentary_sub_on;
               break;
            case SUB:
               titleRes = StringResources.commentary_sub;
               break;
            default:
               titleRes = null;
               break;
         }
         return titleRes != null ? context.getString(titleRes.intValue()) : null;
      }

      /**
       * Every view is written on each call, including the icon and the divider. Holders are reused
       * for different entries, so any view left unset would show data from an earlier row.
       */
      public final void bind(CommentaryItem data, boolean isLast) {
         Intrinsics.checkNotNullParameter(data, "data");
         CommentaryEntry entry = data.getCommentaryEntry();
         CommentaryType type = entry.getType();
         Context context = viewBinding.getRoot().getContext();
         Intrinsics.checkNotNullExpressionValue(context, "viewBinding.root.context");
         String title = getTitle(type, context);
         TextView commentaryTitle = viewBinding.commentaryTitle;
         Intrinsics.checkNotNullExpressionValue(commentaryTitle, "viewBinding.commentaryTitle");
         // The title view is hidden when there is no title or when StringsKt.isBlank(title) holds. setText
         // still runs, so a reused row never keeps an old title.
         AndroidUtils.setViewVisibility(commentaryTitle, !(title == null || StringsKt.isBlank(title)), false);
         viewBinding.commentaryTitle.setText(title);
         viewBinding.commentaryText.setText(entry.getComment());
         viewBinding.commentaryTime.setText(entry.getTime());
         viewBinding.commentaryIcon.setImageResource(getIconRes(entry.getType()));
         View divider = viewBinding.commentaryDivider;
         Intrinsics.checkNotNullExpressionValue(divider, "viewBinding.commentaryDivider");
         AndroidUtils.setViewVisibility(divider, !isLast, false);
      }

      public static final class Companion {
         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         private Companion() {
         }

         /**
          * attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent,
          * while parent still supplies the layout params.
          */
         public final CommentaryViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemCommentaryBinding binding = ItemCommentaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new CommentaryViewHolder(binding);
         }
      }
   }

   /**
    * Has no members; it exists only to back the static Companion field.
    */
   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
