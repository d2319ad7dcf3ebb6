/*
 * Holds a waiver_header_item view together with its ticket type text, found by id in bind. inflate
 * creates the view against the parent without attaching it, attaches it only on request and then
 * binds it, so both entry points share one check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Views of the waiver_header_item layout: the ticket type heading of a waiver. */
public final class WaiverHeaderItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ticketType;

  private WaiverHeaderItemBinding(@NonNull View rootView, @NonNull TextView ticketType) {
    this.rootView = rootView;
    this.ticketType = ticketType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaiverHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waiver_header_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaiverHeaderItemBinding bind(@NonNull View rootView) {
    TextView ticketType = ViewBindings.findChildViewById(rootView, R.id.waiver_ticket_type);
    if (ticketType == null) {
      // The one required child is absent; the message carries its resource name.
      String missingId = rootView.getResources().getResourceName(R.id.waiver_ticket_type);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root may be any View type, so no cast is made.
    return new WaiverHeaderItemBinding(rootView, ticketType);
  }
}
