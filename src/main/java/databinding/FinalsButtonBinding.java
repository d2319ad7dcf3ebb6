/*
 * Builds a binding over a finals_button view by finding its icon and label by id, throwing a
 * NullPointerException that names the first view not found; inflate creates the view with no
 * parent and hands it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Views of the finals_button layout: a clickable row with an icon and a label. */
public final class FinalsButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView buttonText;

  private FinalsButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.icon = icon;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.finals_button, null, false));
  }

  @NonNull
  public static FinalsButtonBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails it still holds that view's id and
    // the shared throw at the end names the right view.
    int id = R.id.finals_button_icon;
    ImageView icon = ViewBindings.findChildViewById(rootView, id);
    if (icon != null) {
      id = R.id.finals_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText != null) {
        // Reached only when both views exist; the cast needs the layout's root to be a
        // LinearLayout.
        return new FinalsButtonBinding((LinearLayout) rootView, icon, buttonText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
