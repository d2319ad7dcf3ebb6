package bridge;

import com.cysanix.rugby.premiership.R;

/** The raw resources that the bridge (CMS) layouts read. */
public final class RawResources {
    /** The style sheet of a text block drawn as HTML in a web view. */
    public static final int textBlockCss = R.raw.bridge_text_block;

    private RawResources() {
    }
}
