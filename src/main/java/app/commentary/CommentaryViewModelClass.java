/*
 * Supplies one fully qualified view model class name as a constant string.
 */
package app.commentary;

public abstract class CommentaryViewModelClass {
   public CommentaryViewModelClass() {
      super();
   }

   public static String getClassName() {
      return "com.cysanix.rugby.premiership.features.garreMex.commentary.CommentaryViewModel";
   }
}
