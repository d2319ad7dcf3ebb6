/*
 * Holds eight theme colors, each in a MutableState with structural equality, so that one AppColors
 * instance can live for a whole composition and be repainted in place. Getters read a holder, and
 * the private setters write one. update() copies all eight values from another instance through
 * those setters, and copy() builds an independent instance with fresh holders. The setters are
 * private, so outside code changes colors only by passing a whole AppColors to update().
 */
package app.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.graphics.Color;

/**
 * Eight colors, each in its own SnapshotStateKt.g holder, so update() can repaint one instance in place
 * instead of replacing it.
 */
public final class AppColors {
   private final MutableState background;
   private final MutableState primary;
   private final MutableState secondary;
   private final MutableState tertiary;
   private final MutableState onPrimary;
   private final MutableState onBackground;
   private final MutableState surface;
   private final MutableState error;

   /**
    * Arguments arrive in the order primary, secondary, tertiary, onPrimary, background, surface,
    * error, onBackground, which differs from the field order. copy() and the default palette in
    * ThemeDefaultsKt must follow this parameter order.
    */
   private AppColors(long primary, long secondary, long tertiary, long onPrimary, long background, long surface, long error, long onBackground) {
      this.primary = SnapshotStateKt.mutableStateOf(Color.g(primary), SnapshotStateKt.structuralEqualityPolicy());
      this.secondary = SnapshotStateKt.mutableStateOf(Color.g(secondary), SnapshotStateKt.structuralEqualityPolicy());
      this.tertiary = SnapshotStateKt.mutableStateOf(Color.g(tertiary), SnapshotStateKt.structuralEqualityPolicy());
      this.background = SnapshotStateKt.mutableStateOf(Color.g(background), SnapshotStateKt.structuralEqualityPolicy());
      this.surface = SnapshotStateKt.mutableStateOf(Color.g(surface), SnapshotStateKt.structuralEqualityPolicy());
      this.error = SnapshotStateKt.mutableStateOf(Color.g(error), SnapshotStateKt.structuralEqualityPolicy());
      this.onPrimary = SnapshotStateKt.mutableStateOf(Color.g(onPrimary), SnapshotStateKt.structuralEqualityPolicy());
      this.onBackground = SnapshotStateKt.mutableStateOf(Color.g(onBackground), SnapshotStateKt.structuralEqualityPolicy());
   }

   /**
    * This public entry only forwards to the private constructor and ignores the marker; callers in
    * this code pass null.
    */
   public AppColors(long primary, long secondary, long tertiary, long onPrimary, long background, long surface, long error, long onBackground, DefaultConstructorMarker marker) {
      this(primary, secondary, tertiary, onPrimary, background, surface, error, onBackground);
   }

   private final void setOnPrimary(long color) {
      this.onPrimary.setValue(Color.g(color));
   }

   private final void setOnBackground(long color) {
      this.onBackground.setValue(Color.g(color));
   }

   private final void setPrimary(long color) {
      this.primary.setValue(Color.g(color));
   }

   private final void setSecondary(long color) {
      this.secondary.setValue(Color.g(color));
   }

   private final void setTertiary(long color) {
      this.tertiary.setValue(Color.g(color));
   }

   private final void setBackground(long color) {
      this.background.setValue(Color.g(color));
   }

   private final void setSurface(long color) {
      this.surface.setValue(Color.g(color));
   }

   private final void setError(long color) {
      this.error.setValue(Color.g(color));
   }

   /**
    * Reads the eight current values and builds a new instance with its own holders, so a later
    * update() on either object never reaches the other. provideColorsLocal relies on this to
    * remember a private copy.
    */
   public final AppColors copy() {
      return new AppColors(this.getPrimary(), this.getSecondary(), this.getTertiary(), this.getOnPrimary(), this.getBackground(), this.getSurface(), this.getError(), this.getOnBackground(), null);
   }

   /**
    * Each getter reads its holder, casts the value to Color and returns its u() result. A read
    * made during composition subscribes the caller to later writes on that holder.
    */
   public final long getOnPrimary() {
      return ((Color)this.onPrimary.getValue()).u();
   }

   public final long getOnBackground() {
      return ((Color)this.onBackground.getValue()).u();
   }

   public final long getPrimary() {
      return ((Color)this.primary.getValue()).u();
   }

   public final long getSecondary() {
      return ((Color)this.secondary.getValue()).u();
   }

   public final long getTertiary() {
      return ((Color)this.tertiary.getValue()).u();
   }

   public final long getBackground() {
      return ((Color)this.background.getValue()).u();
   }

   public final long getSurface() {
      return ((Color)this.surface.getValue()).u();
   }

   public final long getError() {
      return ((Color)this.error.getValue()).u();
   }

   /**
    * Writes every color of newColors into this instance's own holders. Under structural equality,
    * writing a value equal to the current one is not a change, so only readers of colors that
    * differ are invalidated. A null argument fails in checkNotNullParameter before anything is
    * written.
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
