package app.bridge;

import com.cysanix.rugby.premiership.R;

/** The strings that the bridge (CMS) layouts look up. */
public final class BridgeStrings {
    /** The heading above a block's sponsors. */
    public static final int sponsorsTitle = R.string.bridge_sponsors_title;

    private BridgeStrings() {
    }
}
