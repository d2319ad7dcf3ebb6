// Stand-in for Kaltura's player SDK (not served): its Cast v3 provider. The stand-in finds no cast
// devices, so it never connects; it keeps the listeners it is handed until they are removed.
package com.kaltura.playersdk.casting;

import android.content.Context;

import com.google.android.gms.cast.framework.CastStateListener;

import java.util.ArrayList;
import java.util.List;

public class KCastProviderV3Impl implements KCastProvider {
    /** Told when the provider's cast session ends or fails. */
    public interface KCastProviderListener {
        void onCastSessionEnded();
    }

    private final Context context;
    private final String castAppId;
    private final String logoUrl;
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private KCastProviderListener listener;
    private boolean connected;

    public KCastProviderV3Impl(Context context, String castAppId, String logoUrl) {
        this.context = context;
        this.castAppId = castAppId;
        this.logoUrl = logoUrl;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    public void addCastStateListener(CastStateListener castStateListener) {
        castStateListeners.add(castStateListener);
    }

    public void removeCastStateListener(CastStateListener castStateListener) {
        castStateListeners.remove(castStateListener);
    }

    public void disconnectFromCastDevice() {
        if (connected) {
            connected = false;
            if (listener != null) {
                listener.onCastSessionEnded();
            }
        }
    }

    public void setKCastProviderListener(KCastProviderListener listener) {
        this.listener = listener;
    }
}
