/*
 * Wraps one compact article row and exposes its six child views as public final fields, set once
 * in the constructor. inflate builds the row and hands its root to bind, which looks up each child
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

/** Binding of a compact CMS article row (cms_article_item): image, video icon, title, date, live label. */
public final class ArticleBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final ImageView cmsCompactImage;
  public final ImageView cmsCompactVideoIcon;
  public final TextView title;
  public final TextView date;
  public final TextView liveLabel;
  public final LottieAnimationView liveAnimation;

  private ArticleBinding(LinearLayout rootView, ImageView cmsCompactImage, ImageView cmsCompactVideoIcon,
      TextView title, TextView date, TextView liveLabel, LottieAnimationView liveAnimation) {
    this.rootView = rootView;
    this.cmsCompactImage = cmsCompactImage;
    this.cmsCompactVideoIcon = cmsCompactVideoIcon;
    this.title = title;
    this.date = date;
    this.liveLabel = liveLabel;
    this.liveAnimation = liveAnimation;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ArticleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the root take the parent's layout params while
    // staying unattached. addView then attaches it, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cms_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ArticleBinding bind(View rootView) {
    // The lookups aren't checked: a child the row lacks leaves its field null. The cast throws if
    // the root isn't a LinearLayout.
    return new ArticleBinding((LinearLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.cms_compact_image),
        ViewBindings.findChildViewById(rootView, R.id.cms_compact_video_icon),
        ViewBindings.findChildViewById(rootView, R.id.cms_article_title),
        ViewBindings.findChildViewById(rootView, R.id.cms_article_date),
        ViewBindings.findChildViewById(rootView, R.id.cms_article_live_label),
        ViewBindings.findChildViewById(rootView, R.id.cms_article_live_animation));
  }
}
