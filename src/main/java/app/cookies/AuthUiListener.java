/*
 * Callback contract through which implementers receive the auth screen fragment.
 */
package app.cookies;

import com.cysanix.rugby.premiership.auth.ui.AuthFragment;

public interface AuthUiListener {
    void onAuthScreen(AuthFragment authFragment);
}
