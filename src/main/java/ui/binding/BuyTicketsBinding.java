/*
 * Wraps the finals ticket card. inflate builds finals_buy_tickets and passes the root to bind,
 * which requires the single image child and throws a NullPointerException naming its id when it is
 * absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/** Binds finals_buy_tickets: the buy-tickets card of the finals screen (an image the whole card opens). */
public final class BuyTicketsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView buyTicketsImage;

  private BuyTicketsBinding(FrameLayout rootView, ImageView buyTicketsImage) {
    this.rootView = rootView;
    this.buyTicketsImage = buyTicketsImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTicketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lends layout params. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.finals_buy_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTicketsBinding bind(@NonNull View rootView) {
    int id = 0;
    missingId: {
      // Set before the lookup, so the throw below always names buy_tickets_image.
      id = R.id.buy_tickets_image;
      ImageView buyTicketsImage = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketsImage == null) {
        break missingId;
      }
      // The cast throws if the layout's root isn't a FrameLayout.
      return new BuyTicketsBinding((FrameLayout) rootView, buyTicketsImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
