/*
 * A single shared function object used as the default title transform, returning each title string
 * as given.
 */
package blocks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Title transform that returns the text unchanged.
final class TitleTransformIdentity extends Lambda implements Function1 {
   public static final TitleTransformIdentity INSTANCE = new TitleTransformIdentity();

   TitleTransformIdentity() {
      super(1);
   }

   /**
    * Throws if the text is null, otherwise returns the same instance.
    */
   public final String transform(String it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return it;
   }

   @Override
   public Object invoke(Object value) {
      // A non-String argument fails at this cast.
      return transform((String) value);
   }
}
