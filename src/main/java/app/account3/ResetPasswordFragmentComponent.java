/*
 * Member-injection contract that ResetPasswordFragmentBase casts its component to before
 * injecting.
 */
package app.account3;

import com.cysanix.rugby.premiership.features.auth.SignInFragment;

public interface ResetPasswordFragmentComponent {
    void injectResetPassword(SignInFragment fragment);
}
