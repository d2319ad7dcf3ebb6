/*
 * Member-injection contract that MyAccountFragmentBase casts its component to and calls.
 */
package app.account3;

public interface MyAccountFragmentComponent {
    void injectMyAccount(MyAccountFragment fragment);
}
