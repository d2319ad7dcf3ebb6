/*
 * Wraps the favourite team hub's root and its four required children: header image, crest image,
 * tab strip and pager. bind looks up each child in a fixed order and stops at the first one that
 * is missing. This inflate variant takes no parent, so the view is never attached here and the
 * caller decides where it goes.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import resources.R;

/** Binds favourite_team: the favourite team hub (header, crest, tabs and their pager). */
public final class FavouriteTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView favTeamHeader;
  @NonNull
  public final ImageView favTeamImage;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  private FavouriteTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView favTeamHeader,
      @NonNull ImageView favTeamImage, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.favTeamHeader = favTeamHeader;
    this.favTeamImage = favTeamImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no layout params from a container; the caller must
    // supply them when adding it.
    return bind(inflater.inflate(R.layout.favourite_team, null, false));
  }

  @NonNull
  public static FavouriteTeamBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so a failure reports the first missing child.
    // For example, if the header is found but fav_team_image is not, id is fav_team_image when the
    // code reaches the throw.
    int id = R.id.fav_team_header;
    ImageView favTeamHeader = ViewBindings.findChildViewById(rootView, id);
    if (favTeamHeader != null) {
      id = R.id.fav_team_image;
      ImageView favTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (favTeamImage != null) {
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
          id = R.id.view_pager;
          ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
          if (viewPager != null) {
            // This is reached only when all four lookups succeed; the cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new FavouriteTeamBinding((LinearLayout) rootView, favTeamHeader, favTeamImage,
                tabLayout, viewPager);
          }
        }
      }
    }
    // Any failed lookup falls through to here, with id still naming the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
