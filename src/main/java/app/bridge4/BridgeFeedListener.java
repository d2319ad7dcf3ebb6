package app.bridge4;

import com.cysanix.rugby.premiership.features.bridge.BridgeFragment;

/**
 * BridgeBaseFragment casts its component to this type, so the component must implement it.
 */
public interface BridgeFeedListener {

    void inject(BridgeFragment fragment);
}
