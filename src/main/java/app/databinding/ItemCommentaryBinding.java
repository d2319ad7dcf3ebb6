/*
 * Ties the item_commentary layout's five child views to typed fields. inflate builds the layout
 * and hands its root to bind, which looks each child up by id and throws on the first one missing,
 * so the private constructor is reached only with every view present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds item_commentary: one commentary row with icon, time, title, text and a divider.
 */
public final class ItemCommentaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentaryIcon;

  @NonNull
  public final TextView commentaryTime;

  @NonNull
  public final TextView commentaryTitle;

  @NonNull
  public final TextView commentaryText;

  @NonNull
  public final View commentaryDivider;

  private ItemCommentaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commentaryIcon, @NonNull TextView commentaryTime, @NonNull TextView commentaryTitle, @NonNull TextView commentaryText, @NonNull View commentaryDivider) {
    this.rootView = rootView;
    this.commentaryIcon = commentaryIcon;
    this.commentaryTime = commentaryTime;
    this.commentaryTitle = commentaryTitle;
    this.commentaryText = commentaryText;
    this.commentaryDivider = commentaryDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so the returned binding wraps the row and
    // not the parent. Passing attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.commentary_icon;
      // The search runs inside rootView, so a root carrying this id does not count.
      ImageView commentaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentaryIcon == null) {
        break missingId;
      }

      id = R.id.commentary_time;
      TextView commentaryTime = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTime == null) {
        break missingId;
      }

      id = R.id.commentary_title;
      TextView commentaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentaryTitle == null) {
        break missingId;
      }

      id = R.id.commentary_text;
      TextView commentaryText = ViewBindings.findChildViewById(rootView, id);
      if (commentaryText == null) {
        break missingId;
      }

      id = R.id.commentary_divider;
      View commentaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (commentaryDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new ItemCommentaryBinding((ConstraintLayout) rootView, commentaryIcon, commentaryTime, commentaryTitle, commentaryText, commentaryDivider);
    }
    // id still holds the failed lookup, so a row without its divider reports the resource name of
    // commentary_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
