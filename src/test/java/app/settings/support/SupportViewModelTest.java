/*
 * Checks that SupportViewModel starts a mail app for support e-mail and a browser for links
 * through the application context, and that Navigator passes destinations to its subscribers in
 * the order given. Started activities are read back from the application's Robolectric shadow.
 */
package app.settings.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.navigation.Destination;
import app.navigation.Navigator;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportViewModelTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final Navigator navigator = new Navigator(app);
    /**
     * JUnit makes a new instance for each test, so every test gets its own Navigator and view
     * model.
     */
    private final SupportViewModel viewModel = new SupportViewModel(navigator);

    @Test
    public void supportEmailOpensMailAppWithAddressAndSubject() {
        // ACTION_SENDTO with a bare mailto: URI; the address and subject travel as extras, the
        // address as a one-item array.
        viewModel.sendSupportEmail("help@service.example", "App support");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("mailto:", intent.getDataString());
        assertArrayEquals(new String[]{"help@service.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("App support", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacyLinkOpensBrowserInNewTask() {
        viewModel.openUrl("https://www.service.example/privacy");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.service.example/privacy", intent.getDataString());
        // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK; only
        // that bit is checked, so other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void navigateHandsDestinationToObservers() {
        // Subscribing first means both later navigate calls are observed.
        TestObserver<Destination> observer = navigator.getDestinations().test();
        navigator.navigate(Destination.SIGN_IN);
        navigator.navigate(Destination.HOME);
        observer.assertValues(Destination.SIGN_IN, Destination.HOME);
    }
}
