/*
 * Feeds a RecyclerView with onboarding team rows built from ClientPreferenceOption values, plus a
 * NoTeam row. Lists passed to ListAdapter's submitList are diffed on one background executor
 * shared by every instance. A tap goes from the row holder to a listener made in
 * onCreateViewHolder. That listener first stores the row's id as selectedTeamId, rebinding every
 * row so the highlight moves, then calls the constructor's callback with the row's option, or with
 * null for the NoTeam row. isNoTeamAt lets callers tell the NoTeam row apart by position.
 */
package com.cysanix.rugby.premiership.features.onboarding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferenceOption;

import ui.binding.ItemBellaVelBinding;
import ui.binding.ItemNoTeamBinding;

import imageloader2.ImageViewExtensionsKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.resources.DrawableResources;

/**
 * List adapter for onboarding team choice, with BellaVel rows (view type 1) and one NoTeam
 * row (view type 2). The selected id is kept outside the items.
 */
public final class BellaVelAdapter extends ListAdapter {
   public static final Companion Companion = new Companion(null);
   private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
   public static final int VIEW_POOL_SIZE = 8;
   /**
    * Row identity is the id: the option id as text for team rows and the fixed "NO_TEAM" string
    * for the extra row.
    */
   private static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         // sameItem compares hashCode values only. TeamItem and its subclasses define no hashCode,
         // so these are Object hash codes: a rebuilt item holding the same option counts as
         // changed, and is rebound, unless it is the same instance or the codes happen to match.
         return this.sameItem((BellaVelAdapter.TeamItem) oldItem, (BellaVelAdapter.TeamItem) newItem);
      }

      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         return this.sameContent((BellaVelAdapter.TeamItem) oldItem, (BellaVelAdapter.TeamItem) newItem);
      }

      public boolean sameContent(BellaVelAdapter.TeamItem oldItem, BellaVelAdapter.TeamItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }

      public boolean sameItem(BellaVelAdapter.TeamItem oldItem, BellaVelAdapter.TeamItem newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return oldItem.hashCode() == newItem.hashCode();
      }
   };
   /**
    * Gets the chosen ClientPreferenceOption, or null when the NoTeam row is tapped.
    */
   private final Function1 onTeamSelected;
   /**
    * Compared with each item's id at bind time; null, or an id that no item has, leaves every row
    * unselected.
    */
   private String selectedTeamId;

   public BellaVelAdapter(Function1<ClientPreferenceOption, Unit> onTeamSelected) {
      // All adapters share one single-thread executor, so list diffs run one at a time,
      // off the main thread.
      super((new AsyncDifferConfig.Builder(DIFF_CALLBACK)).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
      Intrinsics.checkNotNullParameter(onTeamSelected, "onTeamSelected");
      this.onTeamSelected = onTeamSelected;
   }

   /**
    * Static accessor the local listener classes in onCreateViewHolder use to reach the private
    * callback.
    */
   public static final Function1 getOnTeamSelected(BellaVelAdapter adapter) {
      return adapter.onTeamSelected;
   }

   @Override
   public int getItemViewType(int position) {
      // 1 for BellaVel and 2 for NoTeam, fixed in their constructors; onCreateViewHolder maps
      // these back to holder classes.
      return ((TeamItem) this.getItem(position)).getViewType();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      TeamItem item = (TeamItem) this.getItem(position);
      if (item instanceof TeamItem.BellaVel) {
         BellaVelAdapter.BellaVelViewHolder bellaVelHolder = (BellaVelAdapter.BellaVelViewHolder) holder;
         boolean isSelected;
         // The NoTeam branch uses the same id test, so after a NoTeam tap the stored id is
         // "NO_TEAM" and only that row is highlighted.
         if (Intrinsics.areEqual(item.getId(), this.selectedTeamId)) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         bellaVelHolder.bind((TeamItem.BellaVel) item, isSelected);
      } else if (item instanceof TeamItem.NoTeam) {
         NoTeamViewHolder noTeamHolder = (NoTeamViewHolder) holder;
         boolean isSelected;
         if (Intrinsics.areEqual(item.getId(), this.selectedTeamId)) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         noTeamHolder.bind((TeamItem.NoTeam) item, isSelected);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      if (viewType != 1) {
         if (viewType != 2) {
            // Only view types 1 and 2 have holders; sneakyThrow never returns, and the throw in
            // front only lets the compiler see that this branch ends.
            throw sneakyThrow(new Exception("Unknown view type"));
         }

         // A new listener per created holder, capturing this adapter. It records the tapped item's
         // id as the selection, then reports null because this row carries no team option.
         final class NoTeamSelectedListener extends Lambda implements Function1 {
            NoTeamSelectedListener() {
               super(1);
            }

            public final void select(BellaVelAdapter.TeamItem item) {
               Intrinsics.checkNotNullParameter(item, "it");
               BellaVelAdapter.this.setSelectedTeamId(item.getId());
               BellaVelAdapter.getOnTeamSelected(BellaVelAdapter.this).invoke(null);
            }

            @Override
            public Object invoke(Object item) {
               this.select((BellaVelAdapter.TeamItem) item);
               return Unit.INSTANCE;
            }
         }

         holder = NoTeamViewHolder.Companion.create(parent, new NoTeamSelectedListener());
      } else {
         // Same order as the NoTeam listener: the selection is stored and every row marked for
         // rebinding before the callback runs, then the row's option is reported.
         final class BellaVelSelectedListener extends Lambda implements Function1 {
            BellaVelSelectedListener() {
               super(1);
            }

            public final void select(BellaVelAdapter.TeamItem item) {
               Intrinsics.checkNotNullParameter(item, "it");
               BellaVelAdapter.this.setSelectedTeamId(item.getId());
               // The cast holds because this listener is only given to BellaVelViewHolder,
               // which only passes BellaVel items.
               BellaVelAdapter.getOnTeamSelected(BellaVelAdapter.this).invoke(((BellaVelAdapter.TeamItem.BellaVel) item).getOption());
            }

            @Override
            public Object invoke(Object item) {
               this.select((BellaVelAdapter.TeamItem) item);
               return Unit.INSTANCE;
            }
         }

         holder = BellaVelViewHolder.Companion.create(parent, new BellaVelSelectedListener());
      }

      return holder;
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes the cast to T unchecked, so the Exception passes through unchanged.
      throw (T) thrown;
   }

   /**
    * True only for the NoTeam row; the position goes straight to getItem, with no range check
    * here.
    */
   public final boolean isNoTeamAt(int position) {
      boolean isNoTeam;
      if (this.getItem(position) instanceof TeamItem.NoTeam) {
         isNoTeam = true;
      } else {
         isNoTeam = false;
      }

      return isNoTeam;
   }

   /**
    * Also callable from outside to set or, with null, clear the highlight. notifyDataSetChanged is
    * needed because the selection is not part of the items, so the differ would see no change.
    */
   public final void setSelectedTeamId(String teamId) {
      this.selectedTeamId = teamId;
      this.notifyDataSetChanged();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * One team row: the team crest, plus a background that marks selection and a click listener set
    * in bind.
    */
   public static final class BellaVelViewHolder extends RecyclerView.ViewHolder {
      public static final BellaVelAdapter.BellaVelViewHolder.Companion Companion = new BellaVelAdapter.BellaVelViewHolder.Companion(null);
      public static final int VIEW_POOL_SIZE = 8;
      private final ItemBellaVelBinding binding;
      /**
       * May be null; handleClick then ignores taps.
       */
      private final Function1 onTeamSelected;

      public BellaVelViewHolder(ItemBellaVelBinding binding, Function1 onTeamSelected) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         this.onTeamSelected = onTeamSelected;
      }

      private static final void handleClick(BellaVelAdapter.BellaVelViewHolder holder, BellaVelAdapter.TeamItem.BellaVel favTeam, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(favTeam, "$favTeam");
         Function1 listener = holder.onTeamSelected;
         if (listener != null) {
            listener.invoke(favTeam);
         }

      }

      public final void bind(BellaVelAdapter.TeamItem.BellaVel favTeam, boolean isSelected) {
         Intrinsics.checkNotNullParameter(favTeam, "favTeam");
         ImageView logo = this.binding.onboardingTeamLogo;
         Intrinsics.checkNotNullExpressionValue(logo, "binding.onboardingTeamLogo");
         // The crest URL comes from the option's metadata and is requested again on every bind,
         // since a recycled holder may have shown another team.
         ImageViewExtensionsKt.loadResizedMedia$default(logo, favTeam.getOption().getMetadata().getCrestUrl(), false, null, null, 14, null);
         // Replaced on every bind so a recycled holder reports the item it now shows, not the one
         // bound before.
         this.binding.getRoot().setOnClickListener(view -> handleClick(this, favTeam, view));
         // Both branches set a background, so a recycled holder never keeps an earlier row's
         // selected look.
         if (isSelected) {
            this.binding.getRoot().setBackgroundResource(DrawableResources.teamItemBackgroundSelected);
         } else {
            this.binding.getRoot().setBackgroundResource(DrawableResources.teamItemBackground);
         }

      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         public final BellaVelAdapter.BellaVelViewHolder create(ViewGroup parent, Function1 onTeamSelected) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The false argument inflates without attaching to parent; the RecyclerView adds the
            // view itself.
            ItemBellaVelBinding binding = ItemBellaVelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new BellaVelAdapter.BellaVelViewHolder(binding, onTeamSelected);
         }
      }
   }

   /**
    * The fixed no-team row; only its click listener and background change when bound.
    */
   public static final class NoTeamViewHolder extends RecyclerView.ViewHolder {
      public static final BellaVelAdapter.NoTeamViewHolder.Companion Companion = new BellaVelAdapter.NoTeamViewHolder.Companion(null);
      public static final int VIEW_POOL_SIZE = 8;
      private final ItemNoTeamBinding binding;
      private final Function1 onTeamSelected;

      public NoTeamViewHolder(ItemNoTeamBinding binding, Function1 onTeamSelected) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
         this.onTeamSelected = onTeamSelected;
      }

      private static final void handleClick(BellaVelAdapter.NoTeamViewHolder holder, BellaVelAdapter.TeamItem.NoTeam noFavTeam, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(noFavTeam, "$noFavTeam");
         Function1 listener = holder.onTeamSelected;
         if (listener != null) {
            listener.invoke(noFavTeam);
         }

      }

      public final void bind(BellaVelAdapter.TeamItem.NoTeam noFavTeam, boolean isSelected) {
         Intrinsics.checkNotNullParameter(noFavTeam, "noFavTeam");
         // Like team rows, the listener is replaced on each bind so it carries the item being
         // bound.
         this.binding.getRoot().setOnClickListener(view -> handleClick(this, noFavTeam, view));
         if (isSelected) {
            this.binding.getRoot().setBackgroundResource(DrawableResources.teamItemBackgroundSelected);
         } else {
            this.binding.getRoot().setBackgroundResource(DrawableResources.teamItemBackground);
         }

      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         public final BellaVelAdapter.NoTeamViewHolder create(ViewGroup parent, Function1 onTeamSelected) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ItemNoTeamBinding binding = ItemNoTeamBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new BellaVelAdapter.NoTeamViewHolder(binding, onTeamSelected);
         }
      }
   }

   /**
    * Base for every row; id and viewType are fixed at construction and drive diffing and holder
    * choice, and order is set for each row, teams taking theirs from option metadata.
    */
   public abstract static class TeamItem {
      private final String id;
      private final int order;
      private final int viewType;

      private TeamItem(String id, int viewType, int order) {
         this.id = id;
         this.viewType = viewType;
         this.order = order;
      }

      /**
       * Entry used by the nested subclasses, which pass null; the marker is ignored.
       */
      public TeamItem(String id, int viewType, int order, DefaultConstructorMarker marker) {
         this(id, viewType, order);
      }

      public final String getId() {
         return this.id;
      }

      public final int getViewType() {
         return this.viewType;
      }

      public static final class BellaVel extends TeamItem {
         private final ClientPreferenceOption option;

         public BellaVel(ClientPreferenceOption bellaVelOption) {
            // Integer.parseInt throws NumberFormatException when the metadata order is not a
            // base-10 integer, such as "1st", so such an option cannot become a row. This super
            // call also reads bellaVelOption before the null check below, so a null option fails
            // here with NullPointerException instead.
            super(String.valueOf(bellaVelOption.getId()), 1, Integer.parseInt(bellaVelOption.getMetadata().getOrder()), null);
            Intrinsics.checkNotNullParameter(bellaVelOption, "bellaVelOption");
            this.option = bellaVelOption;
         }

         public final ClientPreferenceOption getOption() {
            return this.option;
         }
      }

      public static final class NoTeam extends TeamItem {
         public NoTeam() {
            // Integer.MAX_VALUE is at least any order a BellaVel can parse, so this row never
            // ranks before a team in an ascending order.
            super("NO_TEAM", 2, Integer.MAX_VALUE, null);
         }
      }
   }
}
