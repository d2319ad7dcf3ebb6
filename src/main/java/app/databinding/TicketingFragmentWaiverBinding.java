/*
 * Ties the ticketing_fragment_waiver layout's list and submit button to typed fields: inflate
 * hands the new root to bind, which builds the binding only when both are found and otherwise
 * throws naming the missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * Binds ticketing_fragment_waiver: the waiver questions list and its submit button.
 */
public final class TicketingFragmentWaiverBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind accepts a root of any type with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button submitButton;

  private TicketingFragmentWaiverBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketingFragmentWaiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketingFragmentWaiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request, so the binding's root is the layout's own top
    // view either way.
    View root = inflater.inflate(R.layout.ticketing_fragment_waiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketingFragmentWaiverBinding bind(@NonNull View rootView) {
    int id = R.id.waiver_recycler_view;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView != null) {
      // id is overwritten before each lookup, so a layout that has the list but no button makes
      // the error name waiver_submit_button.
      id = R.id.waiver_submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton != null) {
        return new TicketingFragmentWaiverBinding(rootView, recyclerView, submitButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
