/*
 * Holds the rows the overview screen shows as one immutable value. equals and hashCode delegate to
 * the list, so two states with equal lists are equal, and copy builds a fresh state with a
 * replaced list, leaving the old one untouched.
 */
package com.cysanix.rugby.premiership.features.garreMex.overview;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OverviewFragmentViewState {
   private final List<OverviewAdapter.OverviewItem> overviewItems;

   public final OverviewFragmentViewState copy(List<OverviewAdapter.OverviewItem> overviewItems) {
      return new OverviewFragmentViewState(overviewItems);
   }

   @Override
   public boolean equals(Object other) {
      // List equality compares rows with their own equals, which key event rows define by value.
      if (this != other) {
         if (other instanceof OverviewFragmentViewState) {
            OverviewFragmentViewState state = (OverviewFragmentViewState) other;
            if (Intrinsics.areEqual(this.overviewItems, state.overviewItems)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.overviewItems.hashCode();
   }

   @Override
   public String toString() {
      return "OverviewFragmentViewState(overviewItems=" + this.overviewItems + ")";
   }

   public OverviewFragmentViewState(List<OverviewAdapter.OverviewItem> overviewItems) {
      super();
      this.overviewItems = overviewItems;
   }

   // Uses an empty list when bit 1 of the mask is set
   public OverviewFragmentViewState(List<OverviewAdapter.OverviewItem> overviewItems, int mask, DefaultConstructorMarker constructorMarker) {
      // For example, mask 1 or 3 gives an empty list whatever is passed, while mask 0 or 2 keeps
      // the given list.
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : overviewItems);
   }

   // The state the view model starts from: no rows yet.
   public OverviewFragmentViewState() {
      this(CollectionsKt.emptyList());
   }

   public final List<OverviewAdapter.OverviewItem> getOverviewItems() {
      return this.overviewItems;
   }
}
