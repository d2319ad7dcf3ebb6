package share;

import android.app.Activity;
import android.content.Intent;

import com.kaltura.playersdk.actionHandlers.ShareManager;

import org.json.JSONObject;

/**
 * Shares a video through the system chooser: the text is the video name, a newline, then the link. A missing
 * key leaves that part empty.
 */
public class ShareStrategy implements ShareManager.KPShareStrategy {

    @Override
    public void share(JSONObject shareObject, Activity activity) {
        String text = shareObject.optString("videoName") + "\n" + shareObject.optString("sharedLink");
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
