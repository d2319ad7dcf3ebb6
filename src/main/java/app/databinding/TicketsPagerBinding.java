/*
 * Inflates the tickets pager layout and hands back its root LinearLayout with the TabLayout and
 * ViewPager2 inside it. Both inflate forms end in bind, which finds each child by id and throws
 * with the missing id's resource name, so a built binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import resources.R;

/** Views of the tickets_pager layout: the tab strip over the tickets / memberships pager. */
public final class TicketsPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private TicketsPagerBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand below, so bind always gets the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.tickets_pager, parent, false);
    if (attachToParent) {
      // parent is only touched here, so it may be null when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketsPagerBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.tab_layout, R.id.pager};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The casts depend on order: views[0] matches tab_layout and views[1] matches pager, so
    // reordering ids must reorder these.
    return new TicketsPagerBinding((LinearLayout) rootView, (TabLayout) views[0], (ViewPager2) views[1]);
  }
}
