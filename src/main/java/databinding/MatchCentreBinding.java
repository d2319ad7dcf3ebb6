/*
 * Finds the match centre's header, tab strip, pager and loading spinner in a match_centre view and
 * holds them as final fields. The two inflate overloads end in bind, which checks the four ids one
 * by one inside a labelled block; any miss breaks out to a shared throw that names the missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.cysanix.rugby.premiership.R;
import com.cysanix.rugby.premiership.views.FixtureView;
import com.google.android.material.tabs.TabLayout;

/** Binds match_centre: the match centre's header, its page tabs and pager, and the loading spinner. */
public final class MatchCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FixtureView garreMexHeader;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 garreMexViewPager;
  @NonNull
  public final ProgressBar loadingIndicator;

  private MatchCentreBinding(LinearLayout rootView, FixtureView garreMexHeader, TabLayout tabLayout, ViewPager2 garreMexViewPager, ProgressBar loadingIndicator) {
    this.rootView = rootView;
    this.garreMexHeader = garreMexHeader;
    this.tabLayout = tabLayout;
    this.garreMexViewPager = garreMexViewPager;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form neither gives a parent nor attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchCentreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; the explicit addView below does the attaching, so bind
    // always receives the inflated root itself rather than the parent an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.match_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchCentreBinding bind(@NonNull View rootView) {
    // The starting 0 only gives id a value; every path into the throw sets id first.
    int id = 0;
    missingId: {
      id = R.id.garre_mex_header;
      FixtureView garreMexHeader = ViewBindings.findChildViewById(rootView, id);
      if (garreMexHeader == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so the throw names whichever view was missing
      // first.
      id = R.id.match_centre_tabs;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.garre_mex_view_pager;
      ViewPager2 garreMexViewPager = ViewBindings.findChildViewById(rootView, id);
      if (garreMexViewPager == null) {
        break missingId;
      }

      id = R.id.match_centre_loading;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new MatchCentreBinding((LinearLayout) rootView, garreMexHeader, tabLayout, garreMexViewPager, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
