/*
 * Holds one immutable snapshot of the news screen: content items, a loading flag, an optional
 * loading error event, the chosen category, the category rows and an optional reload event. Every
 * field is final, so updates are made by building a new instance through copy or copy$default.
 * equals, hashCode and toString all use the same six fields, so two snapshots with equal field
 * values compare equal. The two lists must be non-null; the events and currentCategory may be
 * null.
 */
package com.cysanix.rugby.premiership.features.news;

import app.events.UIEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NewsViewState {
   private final List categories;
   private final List cmsItems;
   private final NewsCategoryAdapter.CategoryItem.Category currentCategory;
   private final boolean loading;
   private final UIEvent loadingError;
   private final UIEvent reloadArticles;

   public NewsViewState(List cmsItems, boolean loading, UIEvent loadingError, NewsCategoryAdapter.CategoryItem.Category currentCategory, List categories, UIEvent reloadArticles) {
      Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
      Intrinsics.checkNotNullParameter(categories, "categories");
      this.cmsItems = cmsItems;
      this.loading = loading;
      this.loadingError = loadingError;
      this.currentCategory = currentCategory;
      this.categories = categories;
      this.reloadArticles = reloadArticles;
   }

   /**
    * Each set mask bit swaps one argument for its default, in parameter order: 1 cmsItems and 16
    * categories become empty lists, 2 makes loading false, and 4, 8 and 32 make loadingError,
    * currentCategory and reloadArticles null. For example mask 63 builds the empty, idle state
    * whatever values are passed.
    */
   public NewsViewState(List cmsItems, boolean loading, UIEvent loadingError, NewsCategoryAdapter.CategoryItem.Category currentCategory, List categories, UIEvent reloadArticles, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : cmsItems, (mask & 2) != 0 ? false : loading, (mask & 4) != 0 ? null : loadingError,
         (mask & 8) != 0 ? null : currentCategory, (mask & 16) != 0 ? CollectionsKt.emptyList() : categories, (mask & 32) != 0 ? null : reloadArticles);
   }

   /**
    * Here a set bit keeps the field from state instead of the argument. Example: mask 61, every
    * bit but 2, with loading true gives a copy differing from state only in loading; mask 0 takes
    * every argument as passed.
    */
   public static NewsViewState copy$default(NewsViewState state, List cmsItems, boolean loading, UIEvent loadingError, NewsCategoryAdapter.CategoryItem.Category currentCategory, List categories, UIEvent reloadArticles, int mask, Object marker) {
      if ((mask & 1) != 0) {
         cmsItems = state.cmsItems;
      }

      if ((mask & 2) != 0) {
         loading = state.loading;
      }

      if ((mask & 4) != 0) {
         loadingError = state.loadingError;
      }

      if ((mask & 8) != 0) {
         currentCategory = state.currentCategory;
      }

      if ((mask & 16) != 0) {
         categories = state.categories;
      }

      if ((mask & 32) != 0) {
         reloadArticles = state.reloadArticles;
      }

      return state.copy(cmsItems, loading, loadingError, currentCategory, categories, reloadArticles);
   }

   /**
    * The list arguments are stored as given, not copied, so the new state shares them with whoever
    * passed them in.
    */
   public final NewsViewState copy(List cmsItems, boolean loading, UIEvent loadingError, NewsCategoryAdapter.CategoryItem.Category currentCategory, List categories, UIEvent reloadArticles) {
      Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
      Intrinsics.checkNotNullParameter(categories, "categories");
      return new NewsViewState(cmsItems, loading, loadingError, currentCategory, categories, reloadArticles);
   }

   @Override
   public boolean equals(Object other) {
      // Fields are compared in constructor order, stopping at the first difference;
      // Intrinsics.areEqual treats two nulls as equal, so two states with no error event match on
      // that field.
      if (this == other) {
         return true;
      } else if (!(other instanceof NewsViewState)) {
         return false;
      } else {
         NewsViewState state = (NewsViewState) other;
         if (!Intrinsics.areEqual(this.cmsItems, state.cmsItems)) {
            return false;
         } else if (this.loading != state.loading) {
            return false;
         } else if (!Intrinsics.areEqual(this.loadingError, state.loadingError)) {
            return false;
         } else if (!Intrinsics.areEqual(this.currentCategory, state.currentCategory)) {
            return false;
         } else if (!Intrinsics.areEqual(this.categories, state.categories)) {
            return false;
         } else if (!Intrinsics.areEqual(this.reloadArticles, state.reloadArticles)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final List getCategories() {
      return this.categories;
   }

   public final List<app.cms.CmsAdapter.CmsItem> getCmsItems() {
      return this.cmsItems;
   }

   public final NewsCategoryAdapter.CategoryItem.Category getCurrentCategory() {
      return this.currentCategory;
   }

   public final boolean getLoading() {
      return this.loading;
   }

   public final UIEvent getLoadingError() {
      return this.loadingError;
   }

   public final UIEvent getReloadArticles() {
      return this.reloadArticles;
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash, with 0 for a null field and 1
      // or 0 for loading. If every other field hashed to 0 and loading were true, the result would
      // be 31^4 = 923521.
      int result = this.cmsItems.hashCode();
      int loadingHash = this.loading ? 1 : 0;
      result = (result * 31 + loadingHash) * 31;
      UIEvent loadingError = this.loadingError;
      int loadingErrorHash;
      if (loadingError == null) {
         loadingErrorHash = 0;
      } else {
         loadingErrorHash = loadingError.hashCode();
      }

      result = (result + loadingErrorHash) * 31;
      NewsCategoryAdapter.CategoryItem.Category currentCategory = this.currentCategory;
      int currentCategoryHash;
      if (currentCategory == null) {
         currentCategoryHash = 0;
      } else {
         currentCategoryHash = currentCategory.hashCode();
      }

      result = ((result + currentCategoryHash) * 31 + this.categories.hashCode()) * 31;
      UIEvent reloadArticles = this.reloadArticles;
      int reloadArticlesHash = 0;
      if (reloadArticles != null) {
         reloadArticlesHash = reloadArticles.hashCode();
      }

      return result + reloadArticlesHash;
   }

   @Override
   public String toString() {
      // Lists and events print through their own toString, so the output shows only as much as
      // those do.
      List cmsItems = this.cmsItems;
      boolean loading = this.loading;
      UIEvent loadingError = this.loadingError;
      NewsCategoryAdapter.CategoryItem.Category currentCategory = this.currentCategory;
      List categories = this.categories;
      UIEvent reloadArticles = this.reloadArticles;
      StringBuilder builder = new StringBuilder();
      builder.append("NewsViewState(cmsItems=");
      builder.append(cmsItems);
      builder.append(", loading=");
      builder.append(loading);
      builder.append(", loadingError=");
      builder.append(loadingError);
      builder.append(", currentCategory=");
      builder.append(currentCategory);
      builder.append(", categories=");
      builder.append(categories);
      builder.append(", reloadArticles=");
      builder.append(reloadArticles);
      builder.append(")");
      return builder.toString();
   }
}
