package app.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import i0.s0_2;
import i0.v1_2;

import y0.i1_2;

/**
 * Eight colors, each in its own v1_2.g holder, so update() can repaint one instance in place
 * instead of replacing it.
 */
public final class AppColors {
   private final s0_2 background;
   private final s0_2 primary;
   private final s0_2 secondary;
   private final s0_2 tertiary;
   private final s0_2 onPrimary;
   private final s0_2 onBackground;
   private final s0_2 surface;
   private final s0_2 error;

   /**
    * Parameter order differs from field order. Every caller, copy() included, must pass primary,
    * secondary, tertiary, onPrimary, background, surface, error, onBackground.
    */
   private AppColors(long primary, long secondary, long tertiary, long onPrimary, long background, long surface, long error, long onBackground) {
      this.primary = v1_2.g(i1_2.g(primary), null, 2, null);
      this.secondary = v1_2.g(i1_2.g(secondary), null, 2, null);
      this.tertiary = v1_2.g(i1_2.g(tertiary), null, 2, null);
      this.background = v1_2.g(i1_2.g(background), null, 2, null);
      this.surface = v1_2.g(i1_2.g(surface), null, 2, null);
      this.error = v1_2.g(i1_2.g(error), null, 2, null);
      this.onPrimary = v1_2.g(i1_2.g(onPrimary), null, 2, null);
      this.onBackground = v1_2.g(i1_2.g(onBackground), null, 2, null);
   }

   /**
    * The marker argument is ignored, and callers pass null.
    */
   public AppColors(long primary, long secondary, long tertiary, long onPrimary, long background, long surface, long error, long onBackground, DefaultConstructorMarker marker) {
      this(primary, secondary, tertiary, onPrimary, background, surface, error, onBackground);
   }

   private final void setOnPrimary(long color) {
      this.onPrimary.setValue(i1_2.g(color));
   }

   private final void setOnBackground(long color) {
      this.onBackground.setValue(i1_2.g(color));
   }

   private final void setPrimary(long color) {
      this.primary.setValue(i1_2.g(color));
   }

   private final void setSecondary(long color) {
      this.secondary.setValue(i1_2.g(color));
   }

   private final void setTertiary(long color) {
      this.tertiary.setValue(i1_2.g(color));
   }

   private final void setBackground(long color) {
      this.background.setValue(i1_2.g(color));
   }

   private final void setSurface(long color) {
      this.surface.setValue(i1_2.g(color));
   }

   private final void setError(long color) {
      this.error.setValue(i1_2.g(color));
   }

   /**
    * Builds a new instance from the current values read through the getters, in constructor order.
    */
   public final AppColors copy() {
      return new AppColors(this.getPrimary(), this.getSecondary(), this.getTertiary(), this.getOnPrimary(), this.getBackground(), this.getSurface(), this.getError(), this.getOnBackground(), null);
   }

   public final long getOnPrimary() {
      return ((i1_2)this.onPrimary.getValue()).u();
   }

   public final long getOnBackground() {
      return ((i1_2)this.onBackground.getValue()).u();
   }

   public final long getPrimary() {
      return ((i1_2)this.primary.getValue()).u();
   }

   public final long getSecondary() {
      return ((i1_2)this.secondary.getValue()).u();
   }

   public final long getTertiary() {
      return ((i1_2)this.tertiary.getValue()).u();
   }

   public final long getBackground() {
      return ((i1_2)this.background.getValue()).u();
   }

   public final long getSurface() {
      return ((i1_2)this.surface.getValue()).u();
   }

   public final long getError() {
      return ((i1_2)this.error.getValue()).u();
   }

   /**
    * Overwrites all eight holders in place and keeps this instance's identity. A setter left out
    * here would keep its old color.
    */
   public final void update(AppColors newColors) {
      Intrinsics.checkNotNullParameter(newColors, "newColors");
      this.setPrimary(newColors.getPrimary());
      this.setSecondary(newColors.getSecondary());
      this.setBackground(newColors.getBackground());
      this.setTertiary(newColors.getTertiary());
      this.setSurface(newColors.getSurface());
      this.setError(newColors.getError());
      this.setOnPrimary(newColors.getOnPrimary());
      this.setOnBackground(newColors.getOnBackground());
   }
}
