/*
 * Immutable holder for the commentary list a screen renders. Equality and hashCode delegate to the
 * list, so two states with equal entry lists are equal even when the list instances differ. copy
 * returns a new state instead of changing this one. The marker constructor lets a caller leave out
 * the list and get an empty one.
 */
package app.commentary;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.cysanix.rugby.core.domain.CommentaryEntry;

import kotlin.collections.CollectionsKt;

public final class CommentaryFragmentViewState {
   private final List<CommentaryEntry> commentary;

   public CommentaryFragmentViewState(List<CommentaryEntry> commentary) {
      Intrinsics.checkNotNullParameter(commentary, "commentary");
      this.commentary = commentary;
   }

   // Uses an empty list when bit 0 of the mask is set.
   public CommentaryFragmentViewState(List list, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : list);
   }

   public final CommentaryFragmentViewState copy(List<CommentaryEntry> commentary) {
      Intrinsics.checkNotNullParameter(commentary, "commentary");
      return new CommentaryFragmentViewState(commentary);
   }

   public final List<CommentaryEntry> getCommentary() {
      return this.commentary;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CommentaryFragmentViewState)) {
         return false;
      } else {
         CommentaryFragmentViewState that = (CommentaryFragmentViewState)other;
         // commentary is never null here, because every constructor path ends in the checked
         // primary constructor.
         return Intrinsics.areEqual(this.commentary, that.commentary);
      }
   }

   @Override
   public int hashCode() {
      return this.commentary.hashCode();
   }

   @Override
   public String toString() {
      return "CommentaryFragmentViewState(commentary=" + this.commentary + ')';
   }
}
