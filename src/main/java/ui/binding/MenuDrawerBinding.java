/*
 * Exposes the views of team_activity_menu_drawer under a ConstraintLayout root: a backdrop, logo
 * and avatar images, several texts, a ConstraintLayout Group, a custom FinalsButtonView and six
 * MenuItemView entries. The inflate overloads create the layout unattached, add it to the parent
 * when asked, and pass it to bind. bind resolves seventeen children by id in a fixed order and
 * builds the immutable holder only when all are present. The first missing child ends the search
 * and is reported by resource name in a NullPointerException.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysanix.rugby.premiership.views.FinalsButtonView;
import com.cysanix.rugby.premiership.views.MenuItemView;

import app.resources.R;

public final class MenuDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backdrop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Group menuGroup;

  @NonNull
  public final FinalsButtonView finalsButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MenuItemView menuHome;

  @NonNull
  public final MenuItemView menuFixtures;

  @NonNull
  public final MenuItemView menuResults;

  @NonNull
  public final MenuItemView menuTables;

  @NonNull
  public final MenuItemView menuNews;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final MenuItemView menuSettings;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * the parameter order must match the call in bind.
   */
  private MenuDrawerBinding(@NonNull ConstraintLayout rootView, @NonNull View backdrop,
      @NonNull ImageView logo, @NonNull ImageView avatar, @NonNull TextView title,
      @NonNull Group menuGroup, @NonNull FinalsButtonView finalsButton,
      @NonNull ImageView closeIcon, @NonNull TextView subtitle, @NonNull TextView footerText,
      @NonNull ImageView badge, @NonNull MenuItemView menuHome, @NonNull MenuItemView menuFixtures,
      @NonNull MenuItemView menuResults, @NonNull MenuItemView menuTables,
      @NonNull MenuItemView menuNews, @NonNull TextView versionText,
      @NonNull MenuItemView menuSettings) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.logo = logo;
    this.avatar = avatar;
    this.title = title;
    this.menuGroup = menuGroup;
    this.finalsButton = finalsButton;
    this.closeIcon = closeIcon;
    this.subtitle = subtitle;
    this.footerText = footerText;
    this.badge = badge;
    this.menuHome = menuHome;
    this.menuFixtures = menuFixtures;
    this.menuResults = menuResults;
    this.menuTables = menuTables;
    this.menuNews = menuNews;
    this.versionText = versionText;
    this.menuSettings = menuSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a container, and the
    // caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the add below is the only attach path and bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.team_activity_menu_drawer, parent, false);
    // With attachToParent true, parent is used directly and so must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDrawerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, so when several views are missing only the first in this order
    // is reported. For instance, with both menuNews and versionText absent, the block breaks at
    // menuNews and the message names that id.
    missingId: {
      id = R.id.backdrop;
      View backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The Group is a ConstraintLayout helper that is still a View, so it is found by id and is
      // required like any other child.
      id = R.id.menuGroup;
      Group menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.finalsButton;
      FinalsButtonView finalsButton = ViewBindings.findChildViewById(rootView, id);
      if (finalsButton == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The six menu entries share the MenuItemView type but each needs its own id. They are
      // looked up one by one, so adding an entry means a new field, a constructor parameter and a
      // lookup here.
      id = R.id.menuHome;
      MenuItemView menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuFixtures;
      MenuItemView menuFixtures = ViewBindings.findChildViewById(rootView, id);
      if (menuFixtures == null) {
        break missingId;
      }

      id = R.id.menuResults;
      MenuItemView menuResults = ViewBindings.findChildViewById(rootView, id);
      if (menuResults == null) {
        break missingId;
      }

      id = R.id.menuTables;
      MenuItemView menuTables = ViewBindings.findChildViewById(rootView, id);
      if (menuTables == null) {
        break missingId;
      }

      id = R.id.menuNews;
      MenuItemView menuNews = ViewBindings.findChildViewById(rootView, id);
      if (menuNews == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.menuSettings;
      MenuItemView menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top-level element is one;
      // otherwise this throws ClassCastException instead of the missing-view exception.
      return new MenuDrawerBinding((ConstraintLayout) rootView, backdrop, logo, avatar, title,
          menuGroup, finalsButton, closeIcon, subtitle, footerText, badge, menuHome, menuFixtures,
          menuResults, menuTables, menuNews, versionText, menuSettings);
    }
    // getResourceName converts the numeric id into its full resource name, so the error points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
