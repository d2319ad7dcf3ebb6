package app.bridge;

import com.cysanix.rugby.premiership.R;

/** The icons of the bridge article toolbar. */
public final class BridgeDrawables {
    /** The toolbar's navigation icon: back. */
    public static final int articleToolbarIcon = R.drawable.bridge_toolbar_back;

    /** The toolbar's action icon: share. */
    public static final int articleToolbarActionIcon = R.drawable.bridge_toolbar_share;

    private BridgeDrawables() {
    }
}
