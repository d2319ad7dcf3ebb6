/*
 * Shares a video by opening an sms: URI whose body is the video name, a newline and the link, both
 * read from the share JSON and encoded together.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.kaltura.playersdk.actionHandlers.ShareManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsShareStrategy implements ShareManager.KPShareStrategy {

	@Override
	public void share(JSONObject shareObject, Activity activity) {

		String url = "";
		String videoName = "";
		try {
			url = (String) shareObject.get("sharedLink");
			videoName = (String) shareObject.get("videoName");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Intent shareIntent = new Intent(Intent.ACTION_VIEW);
		shareIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		shareIntent.setData(Uri.parse("sms:?body=" + Uri.encode(videoName + "\n" + url)));

		activity.startActivity(shareIntent);
	}

}
