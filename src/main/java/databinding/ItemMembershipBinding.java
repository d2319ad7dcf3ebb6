/*
 * Wraps one item_membership row and its seven child views, looked up in bind from a single id
 * table. Inflation goes through bind, so a row missing any child fails when the binding is created
 * rather than later when a field is used.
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

/** Views of the item_membership layout: a membership (or ticket event) row with its points and id groups. */
public final class ItemMembershipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView membershipName;

  @NonNull
  public final TextView membershipSeason;

  @NonNull
  public final View pointsGroup;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final View idGroup;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  private ItemMembershipBinding(@NonNull View rootView, @NonNull TextView membershipName,
      @NonNull TextView membershipSeason, @NonNull View pointsGroup, @NonNull TextView pointsValue,
      @NonNull View idGroup, @NonNull TextView idLabel, @NonNull TextView idValue) {
    this.rootView = rootView;
    this.membershipName = membershipName;
    this.membershipSeason = membershipSeason;
    this.pointsGroup = pointsGroup;
    this.pointsValue = pointsValue;
    this.idGroup = idGroup;
    this.idLabel = idLabel;
    this.idValue = idValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take the parent's layout
    // parameters, while the attach, if asked for, happens once below.
    View root = inflater.inflate(R.layout.item_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipBinding bind(@NonNull View rootView) {
    // Order matters: the constructor call reads views by index, so indexes 2 and 4 are the group
    // containers kept as plain Views and the others are cast to TextView.
    int[] ids = {R.id.membership_name, R.id.membership_season, R.id.membership_points_group,
        R.id.membership_points_value, R.id.membership_id_group, R.id.membership_id_label,
        R.id.membership_id_value};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Only the first missing child is reported; later ids are not checked.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // A child that is not a TextView at a TextView index throws ClassCastException here.
    return new ItemMembershipBinding(rootView, (TextView) views[0], (TextView) views[1], views[2],
        (TextView) views[3], views[4], (TextView) views[5], (TextView) views[6]);
  }
}
