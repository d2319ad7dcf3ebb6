/*
 * Selects how SocialLogin.login presents sign-in: a launched fragment or a bottom sheet.
 */
package auth.login;

public enum LoginOption {
    DIALOG,
    BOTTOM_SHEET
}
