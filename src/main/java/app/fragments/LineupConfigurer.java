/*
 * Declares one callback that receives a lineup fragment to configure.
 */
package app.fragments;

public interface LineupConfigurer {
  void configure(LineupFragment lineupFragment);
}
