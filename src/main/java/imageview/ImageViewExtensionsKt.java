/*
 * ImageView helpers that pick a drawable from a rank or a tier value and set it on the view,
 * loading it through the view's own context.
 */
package imageview;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import icons.Drawables;

public abstract class ImageViewExtensionsKt {
    public static final void setRankImage(ImageView imageView, int rank) {
        int drawableId;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Ranks 1 to 5 each get their own drawable. Any other value, such as 0, a negative number
        // or 6, gets rankDefault.
        if (rank == 1) {
            drawableId = Drawables.rank1;
        } else if (rank == 2) {
            drawableId = Drawables.rank2;
        } else if (rank == 3) {
            drawableId = Drawables.rank3;
        } else if (rank == 4) {
            drawableId = Drawables.rank4;
        } else if (rank != 5) {
            drawableId = Drawables.rankDefault;
        } else {
            drawableId = Drawables.rank5;
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), drawableId));
    }

    public static final void setTierImage(ImageView imageView, int value) {
        Integer drawableId;
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Tiers come in bands of five: 0 to 4 clears the image, 5 to 9 shows tier5, and so on up
        // to 25 to 29, which shows tier25. Values of 30 or more and any negative value fall
        // through to tierTop; for example, 17 gives tier15.
        if (value >= 0 && value < 5) {
            drawableId = null;
        } else if (5 <= value && value < 10) {
            drawableId = Integer.valueOf(Drawables.tier5);
        } else if (10 <= value && value < 15) {
            drawableId = Integer.valueOf(Drawables.tier10);
        } else if (15 <= value && value < 20) {
            drawableId = Integer.valueOf(Drawables.tier15);
        } else if (20 <= value && value < 25) {
            drawableId = Integer.valueOf(Drawables.tier20);
        } else if (25 <= value && value < 30) {
            drawableId = Integer.valueOf(Drawables.tier25);
        } else {
            drawableId = Integer.valueOf(Drawables.tierTop);
        }
        if (drawableId != null) {
            imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), drawableId.intValue()));
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
