/*
 * Inflates or wraps a settings screen whose root is a ScrollView holding twelve SettingsItemView
 * children. Both inflate overloads pass the view to bind. bind looks up all twelve and constructs
 * the holder only if every lookup succeeds. It stops at the first missing item and throws a
 * NullPointerException carrying that item's resource name. The lookup order follows the field
 * names alphabetically, not their numeric order, and that order decides which item is reported
 * when several are missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysanix.rugby.premiership.views.SettingsItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.AttrIds;
import app.resources.ViewIdResources;

public final class SettingsScreenBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingsItemView itemEight;

  @NonNull
  public final SettingsItemView itemEleven;

  @NonNull
  public final SettingsItemView itemFive;

  @NonNull
  public final SettingsItemView itemFour;

  @NonNull
  public final SettingsItemView itemNine;

  @NonNull
  public final SettingsItemView itemOne;

  @NonNull
  public final SettingsItemView itemSeven;

  @NonNull
  public final SettingsItemView itemSix;

  @NonNull
  public final SettingsItemView itemTen;

  @NonNull
  public final SettingsItemView itemThree;

  @NonNull
  public final SettingsItemView itemTwelve;

  @NonNull
  public final SettingsItemView itemTwo;

  /**
   * The thirteen arguments follow the same alphabetical order as the fields and as the lookups in
   * bind. A new item must be added in the matching place in all three.
   */
  private SettingsScreenBinding(@NonNull ScrollView rootView, @NonNull SettingsItemView itemEight,
      @NonNull SettingsItemView itemEleven, @NonNull SettingsItemView itemFive,
      @NonNull SettingsItemView itemFour, @NonNull SettingsItemView itemNine,
      @NonNull SettingsItemView itemOne, @NonNull SettingsItemView itemSeven,
      @NonNull SettingsItemView itemSix, @NonNull SettingsItemView itemTen,
      @NonNull SettingsItemView itemThree, @NonNull SettingsItemView itemTwelve,
      @NonNull SettingsItemView itemTwo) {
    this.rootView = rootView;
    this.itemEight = itemEight;
    this.itemEleven = itemEleven;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemNine = itemNine;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemTen = itemTen;
    this.itemThree = itemThree;
    this.itemTwelve = itemTwelve;
    this.itemTwo = itemTwo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must place the returned ScrollView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters. addView below
    // requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(AttrIds.settings_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block. id keeps the resource that was being sought,
    // and the exception after the block reports it.
    missingId: {
      // The first lookup is itemEight, since the order runs alphabetically: eight, eleven, five,
      // four, nine, one, seven, six, ten, three, twelve, two.
      id = ViewIdResources.itemEight;
      SettingsItemView itemEight = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = ViewIdResources.itemEleven;
      SettingsItemView itemEleven = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemEleven == null) {
        break missingId;
      }

      id = ViewIdResources.itemFive;
      SettingsItemView itemFive = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = ViewIdResources.itemFour;
      SettingsItemView itemFour = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = ViewIdResources.itemNine;
      SettingsItemView itemNine = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemNine == null) {
        break missingId;
      }

      id = ViewIdResources.itemOne;
      SettingsItemView itemOne = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = ViewIdResources.itemSeven;
      SettingsItemView itemSeven = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = ViewIdResources.itemSix;
      SettingsItemView itemSix = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = ViewIdResources.itemTen;
      SettingsItemView itemTen = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTen == null) {
        break missingId;
      }

      id = ViewIdResources.itemThree;
      SettingsItemView itemThree = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = ViewIdResources.itemTwelve;
      SettingsItemView itemTwelve = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTwelve == null) {
        break missingId;
      }

      // itemTwo is checked last, so it is reported only when every earlier item is present.
      id = ViewIdResources.itemTwo;
      SettingsItemView itemTwo = (SettingsItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all twelve items are found. A root of another
      // type throws ClassCastException here.
      return new SettingsScreenBinding((ScrollView) rootView, itemEight, itemEleven, itemFive,
          itemFour, itemNine, itemOne, itemSeven, itemSix, itemTen, itemThree, itemTwelve, itemTwo);
    }
    // Example: if itemOne and itemTwo are both missing, the search reaches itemOne first (sixth in
    // order) and stops, so id equals ViewIdResources.itemOne and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
