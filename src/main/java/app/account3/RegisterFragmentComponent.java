/*
 * Member-injection contract that RegisterFragmentBase casts its component to before injecting.
 */
package app.account3;

public interface RegisterFragmentComponent {
    void injectRegister(RegisterFragment fragment);
}
