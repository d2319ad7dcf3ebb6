/*
 * Builds BetUKHeaderView on the application context and checks its layout: exactly one child view,
 * with both logo image views and both header text views found by id.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.cysanix.rugby.premiership.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BetUKHeaderViewTest {

    @Test
    public void inflatesTheHeaderWithBothLogosAndTexts() {
        Context context = ApplicationProvider.getApplicationContext();
        // The context gets an AppCompat theme before the view is constructed, so the header
        // inflates under that theme.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        BetUKHeaderView view = new BetUKHeaderView(context, null);

        // The header view holds a single direct child, and every id below is looked up beneath it.
        assertEquals(1, view.getChildCount());
        assertNotNull(view.findViewById(R.id.betUKLogoImageView));
        assertNotNull(view.findViewById(R.id.rugbyLogoImageView));
        assertNotNull(view.findViewById(R.id.headerTitleTextView));
        assertNotNull(view.findViewById(R.id.headerDescTextView));
    }
}
