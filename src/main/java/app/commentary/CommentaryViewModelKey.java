/*
 * Exposes the commentary view model class name as a key, passed through Dagger's non-null check
 * for provided values.
 */
package app.commentary;

import dagger.internal.Preconditions;

public abstract class CommentaryViewModelKey implements javax.inject.Provider {
   public CommentaryViewModelKey() {
      super();
   }

   public static String getKey() {
      return (String)Preconditions.checkNotNullFromProvides(CommentaryViewModelClass.getClassName());
   }
}
