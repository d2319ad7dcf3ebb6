/*
 * Collects typed references to the views of barrier_group_include: images, texts, plain views, two
 * ConstraintLayout Barriers and a Group, with no layout view of its own used as the root.
 * inflateInto attaches the layout's contents straight to the given parent and then binds against
 * that parent, so the parent doubles as the binding's root. bind looks up all seventeen children
 * by id in a fixed order. It builds the holder only if each one is present, and otherwise throws
 * with the name of the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;

public final class BarrierGroupBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. Through inflateInto that is the parent container, not a
   * view from the layout, and it stays a plain View because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleFirst;

  @NonNull
  public final TextView subtitleFirst;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView homeLogo;

  @NonNull
  public final ImageView awayLogo;

  @NonNull
  public final View view1;

  @NonNull
  public final View favoriteIndicator;

  private BarrierGroupBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView titleFirst, @NonNull TextView subtitleFirst, @NonNull View divider,
      @NonNull ImageView image2, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull View firstView, @NonNull View secondView,
      @NonNull Barrier barrierTop, @NonNull Barrier barrierBottom, @NonNull Group group,
      @NonNull ImageView homeLogo, @NonNull ImageView awayLogo, @NonNull View view1,
      @NonNull View favoriteIndicator) {
    this.rootView = rootView;
    this.image = image;
    this.titleFirst = titleFirst;
    this.subtitleFirst = subtitleFirst;
    this.divider = divider;
    this.image2 = image2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.firstView = firstView;
    this.secondView = secondView;
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.group = group;
    this.homeLogo = homeLogo;
    this.awayLogo = awayLogo;
    this.view1 = view1;
    this.favoriteIndicator = favoriteIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant: the layout is always added to parent, which is why parent is
   * required.
   */
  @NonNull
  public static BarrierGroupBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException naming the argument, before
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches to parent, so the new views become parent's descendants
    // and the lookups in bind can find them there.
    inflater.inflate(R.layout.barrier_group_include, parent);
    // Binds the parent itself, so the lookups search everything under parent, not only the newly
    // inflated views.
    return bind(parent);
  }

  @NonNull
  public static BarrierGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // All seventeen lookups share this block. The first null breaks out with id set to that view's
    // resource id, and only a full run reaches the constructor.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleFirst;
      TextView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      id = R.id.subtitleFirst;
      TextView subtitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFirst == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.secondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // Barriers and the Group are ConstraintLayout helpers that are still Views in the hierarchy.
      // They are found by id like the other children and are required just the same.
      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.homeLogo;
      ImageView homeLogo = ViewBindings.findChildViewById(rootView, id);
      if (homeLogo == null) {
        break missingId;
      }

      id = R.id.awayLogo;
      ImageView awayLogo = ViewBindings.findChildViewById(rootView, id);
      if (awayLogo == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.favoriteIndicator;
      View favoriteIndicator = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIndicator == null) {
        break missingId;
      }

      // rootView is passed uncast, so any view type works as the root here, unlike the bindings
      // that cast to a layout class.
      return new BarrierGroupBinding(rootView, image, titleFirst, subtitleFirst, divider, image2,
          text1, text2, text3, firstView, secondView, barrierTop, barrierBottom, group,
          homeLogo, awayLogo, view1, favoriteIndicator);
    }
    // Reached only through a break; getResourceName gives the readable name of the id left by the
    // failing lookup, for use in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
