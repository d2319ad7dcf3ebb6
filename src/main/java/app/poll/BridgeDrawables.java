package app.poll;

import com.cysanix.rugby.premiership.R;

/** The drawables that the bridge (CMS) block layouts draw. */
public final class BridgeDrawables {
    /** Marks an image block that leads somewhere when tapped. */
    public static final int linkIcon = R.drawable.bridge_link_icon;

    /** Drawn over a video's thumbnail. */
    public static final int playIcon = R.drawable.bridge_play_icon;

    private BridgeDrawables() {
    }
}
