/*
 * Member-injection contract that SignInFragmentBase casts its component to before injecting.
 */
package app.account3;

import com.cysanix.rugby.premiership.features.auth.ResetPasswordFragment;

public interface SignInFragmentComponent {
    void injectSignIn(ResetPasswordFragment fragment);
}
