/*
 * Collects the main layout's toolbar parts, fragment container and bottom navigation into one
 * binding. bind looks up seven ids in a fixed order into an array, and the private constructor
 * unpacks that array by index into typed fields, so the id table and the constructor must keep the
 * same order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.cysanix.rugby.premiership.R;

/** Views of MainActivity's layout: the toolbar and its items, the fragment container and the bottom bar. */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView toolbarIconLogo;

  @NonNull
  public final LinearLayout toolbarHomeItems;

  @NonNull
  public final TextView toolbarAccount;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * views must hold seven entries in bind's id order; index 0 is the toolbar and index 6 the
   * bottom navigation.
   */
  private MainBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.toolbar = (Toolbar) views[0];
    this.toolbarTitle = (TextView) views[1];
    this.toolbarIconLogo = (ImageView) views[2];
    this.toolbarHomeItems = (LinearLayout) views[3];
    this.toolbarAccount = (TextView) views[4];
    this.fragmentContainer = (FrameLayout) views[5];
    this.bottomNavigation = (BottomNavigationView) views[6];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent; the caller decides where the root goes.
    return bind(inflater.inflate(R.layout.main, null, false));
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.toolbar, R.id.toolbar_title, R.id.toolbar_icon_logo, R.id.toolbar_home_items,
        R.id.toolbar_account, R.id.fragment_container, R.id.bottom_navigation};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Lookup stops at the first absent view and names it by resource name.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The casts happen in the constructor, so a view of the wrong class throws ClassCastException
    // there rather than here.
    return new MainBinding((LinearLayout) rootView, views);
  }
}
