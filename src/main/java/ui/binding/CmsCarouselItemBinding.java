/*
 * Wraps one carousel card and exposes its image, video icon, title and live label and animation as
 * public final fields. inflate builds the card and hands its root to bind, which finds each child
 * by id under that root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysanix.rugby.premiership.R;

/** Binding of one card of a CMS carousel (cms_carousel_item). */
public final class CmsCarouselItemBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView cmsCarouselImage;
  public final ImageView cmsCarouselVideoIcon;
  public final TextView cmsCarouselTitle;
  public final TextView liveLabel;
  public final LottieAnimationView liveAnimation;

  private CmsCarouselItemBinding(LinearLayout rootView, ImageView cmsCarouselImage,
      ImageView cmsCarouselVideoIcon, TextView cmsCarouselTitle, TextView liveLabel,
      LottieAnimationView liveAnimation) {
    this.rootView = rootView;
    this.cmsCarouselImage = cmsCarouselImage;
    this.cmsCarouselVideoIcon = cmsCarouselVideoIcon;
    this.cmsCarouselTitle = cmsCarouselTitle;
    this.liveLabel = liveLabel;
    this.liveAnimation = liveAnimation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CmsCarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false gives the root the parent's layout params while
    // leaving it unattached. addView attaches it when asked, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cms_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CmsCarouselItemBinding bind(View rootView) {
    // No lookup is checked: a child the card lacks leaves its field null, so callers must test
    // optional views. The cast throws if the card's root isn't a LinearLayout.
    return new CmsCarouselItemBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.cms_carousel_image),
        ViewBindings.findChildViewById(rootView, R.id.cms_carousel_video_icon),
        ViewBindings.findChildViewById(rootView, R.id.cms_carousel_title),
        ViewBindings.findChildViewById(rootView, R.id.cms_carousel_live_label),
        ViewBindings.findChildViewById(rootView, R.id.cms_carousel_live_animation));
  }
}
