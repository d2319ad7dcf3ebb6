/*
 * Social sign-in entry point reached through the static instance, with its state kept in static
 * fields shared by all callers. login picks a presentation from LoginOption: DIALOG launches
 * LoginFragment through showSocialLogin using SocialAuth's default provider and provider list,
 * while BOTTOM_SHEET builds a LoginBottomSheet through createLoginDialog. The $default helpers let
 * callers omit arguments, filling each omitted one from SocialAuth, the static listener field,
 * defaultOption or a fixed true.
 */
package auth.login;

import androidx.fragment.app.FragmentActivity;

import app.auth.config.SocialAuth;
import app.login3.LoginFragment;
import app.sites.Site;
import auth.login2.LoginBottomSheet;

import com.google.android.gms.common.api.GoogleApiClient;



import java.util.List;

import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class SocialLogin {

    public static final SocialLogin instance = new SocialLogin();

    private static String token;
    private static GoogleApiClient googleApiClient;
    private static LoginListener listener;
    /**
     * Used by login$default when the caller leaves out the option.
     */
    private static LoginOption defaultOption = LoginOption.DIALOG;

    private SocialLogin() {
    }

    public final Object getTracker() {
        return null;
    }

    public final Object getConfig() {
        return null;
    }

    public final String getToken() {
        return token;
    }

    public final GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    /**
     * DIALOG starts the screen here and returns Unit; BOTTOM_SHEET only builds and returns the
     * sheet, so the caller must show it.
     */
    public final Object login(FragmentActivity activity, LoginOption loginOption, LoginListener loginListener) {
        switch (loginOption) {
            case DIALOG:
                // Mask 6 sets bits 2 and 4, so provider and socialProviders come from SocialAuth
                // while the given listener is kept.
                showSocialLogin$default(this, activity, null, null, loginListener, 6, null);
                return Unit.INSTANCE;
            case BOTTOM_SHEET:
                // Mask 5 sets bits 1 and 4: the provider comes from SocialAuth and withFacebook
                // becomes true, overriding the false passed here.
                return createLoginDialog$default(this, null, loginListener, false, 5, null);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void showSocialLogin(FragmentActivity activity, Site provider, List socialProviders, LoginListener loginListener) {

        LoginFragment.Launcher.launch(activity, provider, socialProviders, loginListener);
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public static /* synthetic */ void showSocialLogin$default(SocialLogin self, FragmentActivity activity, Site provider, List socialProviders, LoginListener loginListener, int mask, Object marker) {
        // The activity has no mask check and is always passed through as given.
        if ((mask & 2) != 0) {
            provider = SocialAuth.INSTANCE.getDefaultProvider();
        }

        if ((mask & 4) != 0) {
            socialProviders = SocialAuth.INSTANCE.getDefaultSocialProviders();
        }

        if ((mask & 8) != 0) {
            loginListener = listener;
        }

        self.showSocialLogin(activity, provider, socialProviders, loginListener);
    }

    public static /* synthetic */ Object login$default(SocialLogin self, FragmentActivity activity, LoginOption loginOption, LoginListener loginListener, int mask, Object marker) {
        // For example, mask 6 takes both defaultOption and the static listener.
        if ((mask & 2) != 0) {
            loginOption = defaultOption;
        }

        if ((mask & 4) != 0) {
            loginListener = listener;
        }

        return self.login(activity, loginOption, loginListener);
    }

    public final LoginBottomSheet createLoginDialog(Site provider, LoginListener loginListener, boolean withFacebook) {
        LoginBottomSheet sheet = LoginBottomSheet.Companion.newInstance(provider, withFacebook);
        sheet.setListener(loginListener);
        return sheet;
    }

    public static /* synthetic */ LoginBottomSheet createLoginDialog$default(SocialLogin self, Site provider, LoginListener loginListener, boolean withFacebook, int mask, Object marker) {
        if ((mask & 1) != 0) {
            provider = SocialAuth.INSTANCE.getDefaultProvider();
        }

        if ((mask & 2) != 0) {
            loginListener = listener;
        }

        if ((mask & 4) != 0) {
            withFacebook = true;
        }

        return self.createLoginDialog(provider, loginListener, withFacebook);
    }
}
