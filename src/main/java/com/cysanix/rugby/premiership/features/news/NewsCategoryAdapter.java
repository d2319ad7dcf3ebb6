/*
 * Feeds a RecyclerView with news filter rows: Header items (view type 2) show plain text, and
 * Category items (view type 1) show a tappable name with a divider. Lists passed to ListAdapter's
 * submitList are diffed on one background executor shared by every instance. The highlighted row
 * is kept apart in selectedCategory and applied only when rows are bound. A tap hands the row's
 * cmsCategory and categoryName to the constructor's callback, but nothing here moves the highlight
 * on a tap, so the caller has to call setSelectedCategory for that.
 */
package com.cysanix.rugby.premiership.features.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.LabelDividerBinding;
import ui.binding.TextOnlyBinding;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ColorResources;
import app.util.AndroidUtils;

public final class NewsCategoryAdapter extends ListAdapter {
   public static final NewsCategoryAdapter.Companion Companion;
   public static final int VIEW_POOL_SIZE;
   private static final DiffUtil.ItemCallback DIFF_CALLBACK;
   private static final java.util.concurrent.Executor DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
   /**
    * Handed to every CategoryViewHolder this adapter creates; headers get no callback. It is
    * called with the cmsCategory first and the display name second.
    */
   private final Function2 onCategoryClicked;
   /**
    * Null means no row is highlighted. Only its cmsCategory is read, so a Category object with the
    * same cmsCategory but another name still highlights the matching row.
    */
   private CategoryItem.Category selectedCategory;

   static {
      Companion = new NewsCategoryAdapter.Companion(null);
      VIEW_POOL_SIZE = 8;
      // Identity comes from getId, which is the category name or the header text. Two Category
      // items with the same name but different cmsCategory values therefore count as the same item
      // with changed contents, so the row is rebound in place rather than removed and inserted.
      DIFF_CALLBACK = new DiffUtil.ItemCallback() {
         @Override
         public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Contents are compared field by field. Ids are compared in areItemsTheSame below.
            return this.sameItem((NewsCategoryAdapter.CategoryItem) oldItem, (NewsCategoryAdapter.CategoryItem) newItem);
         }

         @Override
         public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // sameContent compares ids alone, which is the identity test DiffUtil asks for here;
            // DiffUtil calls areContentsTheSame only for pairs that pass it.
            return this.sameContent((NewsCategoryAdapter.CategoryItem) oldItem, (NewsCategoryAdapter.CategoryItem) newItem);
         }

         public boolean sameContent(NewsCategoryAdapter.CategoryItem oldItem, NewsCategoryAdapter.CategoryItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
         }

         public boolean sameItem(NewsCategoryAdapter.CategoryItem oldItem, NewsCategoryAdapter.CategoryItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Of Category and Header, only Category uses view type 1, so once the view types match
            // and oldItem is a Category, newItem is one too and the cast below holds. Checking the
            // view type first also keeps a Header from matching a Category with the same text in
            // contents, even though their ids are equal.
            return oldItem.getViewType() == newItem.getViewType()
                  && Intrinsics.areEqual(oldItem.getId(), newItem.getId())
                  && (!(oldItem instanceof NewsCategoryAdapter.CategoryItem.Category)
                  || Intrinsics.areEqual(((NewsCategoryAdapter.CategoryItem.Category) oldItem).getCmsCategory(), ((NewsCategoryAdapter.CategoryItem.Category) newItem).getCmsCategory()));
         }
      };
   }

   public NewsCategoryAdapter(Function2<? super String, ? super String, kotlin.Unit> onCategoryClicked) {
      super((new AsyncDifferConfig.Builder(DIFF_CALLBACK)).setBackgroundThreadExecutor(DIFF_EXECUTOR).build());
      Intrinsics.checkNotNullParameter(onCategoryClicked, "onCategoryClicked");
      // All adapters share one single-thread executor, so list diffs run one at a time,
      // off the main thread.
      this.onCategoryClicked = onCategoryClicked;
   }

   @Override
   public int getItemViewType(int position) {
      // Returns the type fixed by the item's subclass, 1 for Category and 2 for Header;
      // onCreateViewHolder maps these numbers back to holder classes.
      return ((CategoryItem) this.getItem(position)).getViewType();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The holder casts below rely on onCreateViewHolder having built the holder for this
      // position's view type.
      CategoryItem item = (CategoryItem) this.getItem(position);
      if (item instanceof CategoryItem.Header) {
         ((NewsCategoryAdapter.HeaderViewHolder) holder).bind((CategoryItem.Header) item);
      } else if (item instanceof CategoryItem.Category) {
         NewsCategoryAdapter.CategoryViewHolder categoryHolder = (NewsCategoryAdapter.CategoryViewHolder) holder;
         CategoryItem.Category category = (CategoryItem.Category) item;
         // Read at bind time, so a new selection only shows after a rebind, which
         // setSelectedCategory forces.
         CategoryItem.Category selected = this.selectedCategory;
         String selectedCmsCategory;
         if (selected != null) {
            selectedCmsCategory = selected.getCmsCategory();
         } else {
            selectedCmsCategory = null;
         }

         // isLast comes from the position at bind time: with 5 items only position 4 gets true and
         // hides its divider.
         categoryHolder.bind(category, selectedCmsCategory, position == this.getItemCount() - 1);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Only view types 1 and 2 have holders; any other value fails here when the RecyclerView
      // asks for a holder.
      if (viewType != 1) {
         if (viewType != 2) {
            // sneakyThrow never returns; the throw in front only lets the compiler see that this
            // branch ends.
            throw sneakyThrow(new Exception("Unknown view type"));
         }

         holder = NewsCategoryAdapter.HeaderViewHolder.Companion.create(parent);
      } else {
         holder = NewsCategoryAdapter.CategoryViewHolder.Companion.create(parent, this.onCategoryClicked);
      }

      return holder;
   }

   // Throws a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked because of erasure, so the Exception is thrown as it is and no
      // caller has to declare it.
      throw (T) thrown;
   }

   /**
    * Null clears the highlight. notifyDataSetChanged rebinds every row because the selection is
    * not part of the items, so submitting the same list would give the differ nothing to update.
    */
   public final void setSelectedCategory(CategoryItem.Category category) {
      this.selectedCategory = category;
      this.notifyDataSetChanged();
   }

   /**
    * One tappable category row: a label colored by selection and a divider hidden on the last row.
    */
   public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
      public static final NewsCategoryAdapter.CategoryViewHolder.Companion Companion;
      public static final int VIEW_POOL_SIZE;
      private final LabelDividerBinding binding;
      private final Function2 onCategoryClicked;

      static {
         Companion = new NewsCategoryAdapter.CategoryViewHolder.Companion(null);
         VIEW_POOL_SIZE = 8;
      }

      public CategoryViewHolder(LabelDividerBinding viewHolder, Function2 onCategoryClicked) {
         super(viewHolder.getRoot());
         Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
         Intrinsics.checkNotNullParameter(onCategoryClicked, "onCategoryClicked");
         this.binding = viewHolder;
         this.onCategoryClicked = onCategoryClicked;
      }

      private static final void handleClick(NewsCategoryAdapter.CategoryViewHolder holder, NewsCategoryAdapter.CategoryItem.Category category, View view) {
         Intrinsics.checkNotNullParameter(holder, "this$0");
         Intrinsics.checkNotNullParameter(category, "$category");
         // The callback receives cmsCategory first and the display name second, taken from the
         // category captured when bind set the listener.
         holder.onCategoryClicked.invoke(category.getCmsCategory(), category.getCategoryName());
      }

      public final void bind(CategoryItem.Category category, String selectedCmsCategory, boolean isLast) {
         Intrinsics.checkNotNullParameter(category, "category");
         this.binding.label.setText(category.getCategoryName());
         View root = this.binding.getRoot();
         // The match is on cmsCategory, not on id or name. A null selection never matches, because
         // every Category checks its cmsCategory is non-null when built.
         if (Intrinsics.areEqual(selectedCmsCategory, category.getCmsCategory())) {
            // Selected rows use onAccent text on an accent background; the else branch sets both
            // colors back, so a recycled view does not keep an earlier highlight.
            this.binding.label.setTextColor(ContextCompat.getColor(root.getContext(), ColorResources.onAccent));
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), ColorResources.accent));
         } else {
            this.binding.label.setTextColor(ContextCompat.getColor(root.getContext(), ColorResources.accent));
            root.setBackgroundColor(ContextCompat.getColor(root.getContext(), android.R.color.transparent));
         }

         View divider = this.binding.divider;
         Intrinsics.checkNotNullExpressionValue(divider, "viewHolder.newsFilterCategoryDivider");
         // The last category has no divider below it
         AndroidUtils.setViewVisibility$default(divider, !isLast, false, 2, null);
         // Replaced on every bind because holders are recycled; the old listener would report the
         // category this view showed before.
         this.binding.getRoot().setOnClickListener(view -> handleClick(this, category, view));
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         public final NewsCategoryAdapter.CategoryViewHolder create(ViewGroup parent, Function2 onCategoryClicked) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(onCategoryClicked, "onCategoryClicked");
            // The false argument inflates without attaching to parent; the RecyclerView adds the
            // view itself.
            LabelDividerBinding binding = LabelDividerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026se,\n                    )");
            return new NewsCategoryAdapter.CategoryViewHolder(binding, onCategoryClicked);
         }
      }
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The marker is ignored; the static initializer creates the single instance through this
       * constructor by passing null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Base for every row; id and viewType are fixed at construction and drive both diffing and the
    * choice of holder.
    */
   public abstract static class CategoryItem {
      private final String id;
      private final int viewType;

      private CategoryItem(String id, int viewType) {
         this.id = id;
         this.viewType = viewType;
      }

      /**
       * Entry used by the nested subclasses, which pass null; the marker is ignored.
       */
      public CategoryItem(String id, int viewType, DefaultConstructorMarker marker) {
         this(id, viewType);
      }

      public final String getId() {
         return this.id;
      }

      public final int getViewType() {
         return this.viewType;
      }

      public static final class Category extends CategoryItem {
         private final String categoryName;
         private final String cmsCategory;

         public Category(String categoryName, String cmsCategory) {
            super(categoryName, 1, null);
            Intrinsics.checkNotNullParameter(categoryName, "categoryName");
            Intrinsics.checkNotNullParameter(cmsCategory, "cmsCategory");
            this.categoryName = categoryName;
            this.cmsCategory = cmsCategory;
         }

         public final String getCategoryName() {
            return this.categoryName;
         }

         public final String getCmsCategory() {
            return this.cmsCategory;
         }
      }

      public static final class Header extends CategoryItem {
         private final String headerText;

         public Header(String headerText) {
            // The header text doubles as the id, with view type 2.
            super(headerText, 2, null);
            Intrinsics.checkNotNullParameter(headerText, "headerText");
            this.headerText = headerText;
         }

         public final String getHeaderText() {
            return this.headerText;
         }
      }
   }

   /**
    * Shows one header's text; unlike category rows it sets no click listener.
    */
   public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
      public static final NewsCategoryAdapter.HeaderViewHolder.Companion Companion;
      public static final int VIEW_POOL_SIZE;
      private final TextOnlyBinding binding;

      static {
         Companion = new NewsCategoryAdapter.HeaderViewHolder.Companion(null);
         VIEW_POOL_SIZE = 8;
      }

      public HeaderViewHolder(TextOnlyBinding viewHolder) {
         super(viewHolder.getRoot());
         Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
         this.binding = viewHolder;
      }

      public final void bind(CategoryItem.Header header) {
         Intrinsics.checkNotNullParameter(header, "header");
         this.binding.text.setText(header.getHeaderText());
      }

      public static final class Companion {
         private Companion() {
         }

         public Companion(DefaultConstructorMarker marker) {
            this();
         }

         public final NewsCategoryAdapter.HeaderViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            TextOnlyBinding binding = TextOnlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new NewsCategoryAdapter.HeaderViewHolder(binding);
         }
      }
   }
}
