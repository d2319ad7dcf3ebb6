/*
 * Wraps the view_header_list layout: a LinearLayout root holding a title text, a custom HeaderView
 * and a RecyclerView. The inflate overloads build the layout unattached and optionally add it to
 * the parent. bind then finds the three children by id and returns the holder, or throws naming
 * the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.rugby.premiership.views.HeaderView;

import app.resources.R;

public final class HeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RecyclerView list;

  private HeaderListBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull HeaderView header, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only supplies layout params, and the optional add
    // below does the attaching.
    View root = inflater.inflate(R.layout.view_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The title field is bound from the listTitle id, so renaming that id in the layout breaks
      // this lookup even though the field is still called title.
      id = R.id.listTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another root type fails with ClassCastException.
      return new HeaderListBinding((LinearLayout) rootView, title, header, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
