/*
 * Checks whether the LinkedIn app is installed, then delegates sharing to ShareStrategy in either
 * case.
 */
package share;

import android.app.Activity;

import app.util2.AndroidUtils;

import org.json.JSONObject;

public class LinkedInShareStrategy extends ShareStrategy {

	@Override
	public void share(JSONObject shareObject ,Activity activity){
		if(AndroidUtils.isPackageInstalled("com.linkedin.android", activity)){
			super.share(shareObject, activity);
		}else{
			super.share(shareObject, activity);
		}
	}
}
