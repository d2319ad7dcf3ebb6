/*
 * Declares the injection entry point for a CommentaryFragment's dependencies.
 */
package app.commentary;

public interface CommentaryFragmentInjector {
   void injectCommentaryFragment(CommentaryFragment fragment);
}
