// Stand-in for Kaltura's player SDK (not served): the share manager's strategy type, which the app's share
// strategies (package share) implement.
package com.kaltura.playersdk.actionHandlers;

import android.app.Activity;

import org.json.JSONObject;

public final class ShareManager {
    private ShareManager() {
    }

    /** Shares a video, given as the player's share object ("videoName", "sharedLink"), from the activity. */
    public interface KPShareStrategy {
        void share(JSONObject shareObject, Activity activity);
    }
}
