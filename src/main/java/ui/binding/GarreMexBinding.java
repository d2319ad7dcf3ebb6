/*
 * Inflates match_centre_lineups and binds its two required children, a TabLayout and a ViewPager2.
 * Both inflate overloads go through bind, which looks up the tabs first and then the pager, and
 * throws naming the first one that is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cysanix.rugby.premiership.R;
import com.google.android.material.tabs.TabLayout;

/** Binds match_centre_lineups: the line-ups page, one tab and page per team. */
public final class GarreMexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  private GarreMexBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GarreMexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GarreMexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the layout's own view. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.match_centre_lineups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GarreMexBinding bind(@NonNull View rootView) {
    // The 0 is replaced before any lookup can break, so the error path always names a real ID.
    int id = 0;
    missingId: {
      id = R.id.lineups_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        // If the tabs are missing, the pager is never looked up and id still names lineups_tabs.
        break missingId;
      }

      id = R.id.lineups_view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GarreMexBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reached only after a break. id holds the failed lookup's ID, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
