/*
 * Single callback taking a BridgeFormFragment; HiltBottomSheetFragment's inject step invokes it
 * once on its component.
 */
package app.bridge;

public interface SiteListener {
    void onSiteSelected(BridgeFormFragment sheet);
}
