/*
 * Immutable pair of an optional item list and a required Function, with a second constructor that
 * applies Kotlin default arguments through a bit mask.
 */
package app.network;

import java.util.List;
import java.util.function.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClosureHolder {
   private final Function closure;
   private final List items;

   /**
    * Only the closure is null-checked; the items are stored as given, including null.
    */
   public ClosureHolder(List items, Function closure) {
      Intrinsics.checkNotNullParameter(closure, "closure");
      this.items = items;
      this.closure = closure;
   }

   // Overload used for default arguments: bit 1 of the mask leaves the items null.
   public ClosureHolder(List items, Function closure, int defaultsMask, DefaultConstructorMarker marker) {
      // Other mask bits are ignored, so a mask of 3 behaves like a mask of 1.
      this((defaultsMask & 1) != 0 ? null : items, closure);
   }

   public final Function getClosure() {
      return this.closure;
   }

   public final List getItems() {
      return this.items;
   }
}
