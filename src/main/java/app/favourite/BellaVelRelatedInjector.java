/*
 * Declares the single injection hook that HiltBaseFragment calls on first attach.
 */
package app.favourite;

public interface BellaVelRelatedInjector {
    void injectBellaVelRelatedFragment(BellaVelRelatedFragment fragment);
}
