package app.commentary;

import jr.Preconditions;

public abstract class CommentaryViewModelKey implements qs.a_2 {
   public CommentaryViewModelKey() {
      super();
   }

   public static String getKey() {
      // Built from CommentaryViewModelClass.getClassName(), so the two change together.
      return (String)Preconditions.d(CommentaryViewModelClass.getClassName());
   }
}
