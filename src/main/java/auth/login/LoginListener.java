package auth.login;

import auth.model.LoginResult;

/**
 * Receives the outcome of a login: a result on success, otherwise an error message.
 */
public interface LoginListener {
    void onSuccess(LoginResult result);
    void onError(String error);
}
