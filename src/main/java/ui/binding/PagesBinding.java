/*
 * Inflates finals_pages and binds four required buttons in a fixed order: page, article, fixtures,
 * weblink. Both inflate overloads go through bind, which stops at the first missing button and
 * throws with its resource name, so every field of a binding that is returned is non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/** Binds finals_pages: the finals page links (page, article, fixtures) and the terms web link. */
public final class PagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button pageButton;
  @NonNull
  public final Button articleButton;
  @NonNull
  public final Button fixturesButton;
  @NonNull
  public final Button weblinkButton;

  private PagesBinding(LinearLayout rootView, Button pageButton, Button articleButton, Button fixturesButton, Button weblinkButton) {
    this.rootView = rootView;
    this.pageButton = pageButton;
    this.articleButton = articleButton;
    this.fixturesButton = fixturesButton;
    this.weblinkButton = weblinkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the layout's own view.
    // Attaching, when asked, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.finals_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagesBinding bind(@NonNull View rootView) {
    // Starting value only; it is overwritten before the first lookup.
    int id = 0;
    missingId: {
      id = R.id.finals_page_button;
      // A child with this ID that is not a Button throws a ClassCastException here rather than the
      // missing-view error.
      Button pageButton = ViewBindings.findChildViewById(rootView, id);
      if (pageButton == null) {
        break missingId;
      }
      id = R.id.finals_article_button;
      Button articleButton = ViewBindings.findChildViewById(rootView, id);
      if (articleButton == null) {
        break missingId;
      }
      id = R.id.finals_fixtures_button;
      Button fixturesButton = ViewBindings.findChildViewById(rootView, id);
      if (fixturesButton == null) {
        break missingId;
      }
      id = R.id.finals_weblink_button;
      Button weblinkButton = ViewBindings.findChildViewById(rootView, id);
      if (weblinkButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast.
      return new PagesBinding((LinearLayout) rootView, pageButton, articleButton, fixturesButton, weblinkButton);
    }
    // id names the failed lookup. For example, if finals_fixtures_button is absent, the page and
    // article buttons were found, the message names finals_fixtures_button, and the weblink button
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
