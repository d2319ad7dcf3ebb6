/*
 * Injection entry point that HiltFragment casts its generated component to.
 */
package app.onboarding.age;

public interface FragmentInjector {

    void inject (AgeBracketFragment ageBracketFragment);
}
