/*
 * Holds how an image block looks: title and caption text styles, a function applied to the title
 * text, and the card's colour and shape. It is an immutable value that compares field by field.
 * Instances come from the public constructor or from the composable defaultStyle on the companion,
 * which reads typography and colours from BridgeTheme inside a replaceable composition group. The
 * shape, background and caption getters are aliases that read the same fields as the card and
 * description getters.
 */
package blocks;

import app.poll.BridgeTheme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeImageBlockStyle {

  /**
   * Shared stateless holder for defaultStyle, created with a null marker through its forwarding
   * constructor.
   */
  public static final BridgeImageBlockStyleCompanion Companion = new BridgeImageBlockStyleCompanion(null);
  private final TextStyle titleTextStyle;
  private final Function1 titleTextTransform;
  private final TextStyle descriptionTextStyle;
  /**
   * Compose colour kept in its packed long form rather than as an object.
   */
  private final long cardColor;
  private final Shape cardShape;

  private BridgeImageBlockStyle(TextStyle textStyle, Function1 titleTextTransform, TextStyle textStyle1, long cardColor, Shape shape) {
    this.titleTextStyle = textStyle;
    this.titleTextTransform = titleTextTransform;
    this.descriptionTextStyle = textStyle1;
    this.cardColor = cardColor;
    this.cardShape = shape;
  }

  /**
   * Forwards to the private constructor. The marker is ignored and may be null, which is what
   * defaultStyle passes.
   */
  public BridgeImageBlockStyle(TextStyle textStyle, Function1 titleTextTransform, TextStyle textStyle1, long cardColor, Shape shape, DefaultConstructorMarker marker) {
    this(textStyle, titleTextTransform, textStyle1, cardColor, shape);
  }

  public final long getCardColor() {
    return this.cardColor;
  }

  /** The shape of the image's card. */
  public final Shape getShape() {
    // Reads through getCardShape, so both getters return the same field.
    return getCardShape();
  }

  /** The colour of the image's card. */
  public final long getBackgroundColor() {
    return getCardColor();
  }

  /** The style of the image's caption. */
  public final TextStyle getCaptionTextStyle() {
    return getDescriptionTextStyle();
  }

  public final Shape getCardShape() {
    return this.cardShape;
  }

  public final TextStyle getDescriptionTextStyle() {
    return this.descriptionTextStyle;
  }

  public final TextStyle getTitleTextStyle() {
    return this.titleTextStyle;
  }

  public final Function1 getTitleTextTransform() {
    return this.titleTextTransform;
  }

  /**
   * Compares the five fields in declaration order and returns false at the first one that differs.
   * The card colour goes through the Color helper instead of Intrinsics.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof BridgeImageBlockStyle)) {
      return false;
    } else {
      BridgeImageBlockStyle otherStyle = (BridgeImageBlockStyle)other;
      if (!Intrinsics.areEqual(this.titleTextStyle, otherStyle.titleTextStyle)) {
        return false;
      } else if (!Intrinsics.areEqual(this.titleTextTransform, otherStyle.titleTextTransform)) {
        return false;
      } else if (!Intrinsics.areEqual(this.descriptionTextStyle, otherStyle.descriptionTextStyle)) {
        return false;
      } else if (!Color.m(this.cardColor, otherStyle.cardColor)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.cardShape, otherStyle.cardShape);
      }
    }
  }

  /**
   * Chains the field hashes with multiplier 31, in the same order as equals. With a title style
   * hash of 1 and every other term 0, result1 is 31 * 31 = 961 and the return is 31 * 31 * 961 =
   * 923521.
   */
  @Override
  public int hashCode() {
    int result = this.titleTextStyle.hashCode();
    int result1 = 31 * (31 * result + this.titleTextTransform.hashCode()) + this.descriptionTextStyle.hashCode();
    return 31 * (31 * result1 + Color.s(this.cardColor)) + this.cardShape.hashCode();
  }

  @Override
  public String toString() {
    return "BridgeImageBlockStyle(titleTextStyle=" + this.titleTextStyle + ", titleTextTransform=" + this.titleTextTransform + ", descriptionTextStyle=" + this.descriptionTextStyle + ", cardColor=" + Color.t(this.cardColor) + ", cardShape=" + this.cardShape + ')';
  }

  public static final class BridgeImageBlockStyleCompanion {

    private BridgeImageBlockStyleCompanion() {
    }

    public BridgeImageBlockStyleCompanion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Must run during composition. It opens a replaceable group that is closed before returning,
     * and it emits trace events only while tracing is in progress.
     */
    public final BridgeImageBlockStyle defaultStyle(Composer $composer, int $changed) {
      $composer.startReplaceableGroup(684096113);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(684096113, $changed, -1, "com.cysanix.bridge.ui.compose.blocks.BridgeImageBlockStyle.Companion.default (BridgeImageBlockLayout.kt:46)");
      }
      // Title and caption start from the theme's typography, and both get the theme text colour.
      // The title transform is the identity, and the card uses the theme card colour with a
      // rectangle shape.
      BridgeTheme theme = BridgeTheme.INSTANCE;
      // The mask 262142 keeps every optional argument at its default except the first one passed after the style
      BridgeImageBlockStyle style = new BridgeImageBlockStyle(TextStyle.c(theme.getTypography($composer, 6).getTitle(), theme.getColors($composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), TitleTransformIdentity.INSTANCE, TextStyle.c(theme.getTypography($composer, 6).getCaption(), theme.getColors($composer, 6).getTextColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262142, null), theme.getColors($composer, 6).getCardColor(), RectangleShapeKt.getRectangleShape(), null);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

      // Must stay paired with startReplaceableGroup above whether or not tracing ran.
      $composer.endReplaceableGroup();
      return style;
    }
  }
}
