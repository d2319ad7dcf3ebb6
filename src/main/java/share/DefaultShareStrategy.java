/*
 * Share strategy whose share call passes the object and activity straight to ShareStrategy.
 */
package share;

import android.app.Activity;

import org.json.JSONObject;

public class DefaultShareStrategy extends ShareStrategy {

	@Override
	public void share(JSONObject shareObject, Activity activity) {
		super.share(shareObject, activity);
	}

}
