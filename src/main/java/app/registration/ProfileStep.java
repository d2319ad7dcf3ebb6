/*
 * Names the screen that registration navigates to once sign-up finishes.
 */
package app.registration;

public enum ProfileStep {
   CREATE_PROFILE,
   CREATE_PROFILE_ADDRESS;
}
