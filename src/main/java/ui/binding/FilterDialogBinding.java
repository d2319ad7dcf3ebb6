/*
 * Wraps the filter sheet's view tree. inflate builds filter_dialog and hands the root to bind,
 * which looks up the title, the close button and the list in that order. All three are required:
 * the first one absent stops the lookups and throws with its id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds filter_dialog: a titled sheet with a close button over the list of filters.
 */
public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView filterList;

  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView filterTitle, @NonNull ImageView closeButton, @NonNull RecyclerView filterList) {
    this.rootView = rootView;
    this.filterTitle = filterTitle;
    this.closeButton = closeButton;
    this.filterList = filterList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params. addView attaches it afterwards, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Every failed lookup jumps out of this block to the single throw, and only a full set of
    // views reaches the return.
    missingId: {
      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only when the title and close button were both found.
      id = R.id.filter_list;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      // The cast throws if filter_dialog's root isn't a LinearLayout.
      return new FilterDialogBinding((LinearLayout) rootView, filterTitle, closeButton, filterList);
    }
    // id still holds the child that failed. For example, with the title absent, the message names
    // filter_title, and the close button and list are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
