package imageview

import android.widget.ImageView

/** The badge of a streak level: the tier image of its five-wide bucket (see setTierImage). */
fun ImageView.setLevelBadge(level: Int) = ImageViewExtensionsKt.setTierImage(this, level)

/** The icon of a star rating: ratings 1 to 5 have their own image (see setRankImage). */
fun ImageView.setRatingIcon(stars: Int) = ImageViewExtensionsKt.setRankImage(this, stars)
