package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Google Play services' open-source licences screen (play-services-oss-licenses, which
 * no registry here serves): an activity that shows the title set before it starts.
 */
public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle = "Open source licenses";

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        TextView view = new TextView(this);
        view.setText(activityTitle);
        setContentView(view);
    }
}
