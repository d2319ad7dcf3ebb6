// Stand-in for Kaltura's player SDK (com.kaltura.playersdk), which no registry serves: the player's
// configuration (server, ui conf, partner, entry, session and flash vars), as the app builds it.
package com.kaltura.playersdk;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class KPPlayerConfig implements Serializable {
    private final String serverURL;
    private final String uiConfId;
    private final String partnerId;
    private String entryId;
    private String ks;
    private boolean autoPlay;
    private final Map<String, String> flashVars = new LinkedHashMap<>();

    public KPPlayerConfig(String serverURL, String uiConfId, String partnerId) {
        this.serverURL = serverURL;
        this.uiConfId = uiConfId;
        this.partnerId = partnerId;
    }

    public KPPlayerConfig setEntryId(String entryId) { this.entryId = entryId; return this; }

    public KPPlayerConfig setKS(String ks) { this.ks = ks; return this; }

    public KPPlayerConfig setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; return this; }

    public KPPlayerConfig addConfig(String key, String value) { flashVars.put(key, value); return this; }

    public String getServerURL() { return serverURL; }
    public String getUiConfId() { return uiConfId; }
    public String getPartnerId() { return partnerId; }
    public String getEntryId() { return entryId; }
    public String getKS() { return ks; }
    public boolean isAutoPlay() { return autoPlay; }
    public Map<String, String> getFlashVars() { return flashVars; }
}
