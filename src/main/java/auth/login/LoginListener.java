package auth.login;

import app.sites.Site;

/**
 * Receives the outcome of a login: the token on success, otherwise the provider whose login was cancelled.
 */
public interface LoginListener {
    void onLoginSuccess(String token);
    void onLoginCancelled(Site provider);
}
