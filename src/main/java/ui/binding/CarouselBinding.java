/*
 * Wraps cms_carousel, whose root view is the carousel itself. rootView and cmsCarouselView hold
 * the same object, so no child lookup is needed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cysanix.rugby.premiership.R;
import com.cysanix.rugby.premiership.views.CmsCarouselView;

/** Binding whose root is itself the CmsCarouselView (cms_carousel). */
public final class CarouselBinding implements ViewBinding {
  private final CmsCarouselView rootView;
  public final CmsCarouselView cmsCarouselView;

  private CarouselBinding(CmsCarouselView rootView) {
    this.rootView = rootView;
    this.cmsCarouselView = rootView;
  }

  @Override
  public CmsCarouselView getRoot() {
    return rootView;
  }

  public static CarouselBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // There is no bind step. The cast throws if the layout's root isn't a CmsCarouselView, and a
    // true attachToParent needs a non-null parent.
    return new CarouselBinding((CmsCarouselView) root);
  }
}
