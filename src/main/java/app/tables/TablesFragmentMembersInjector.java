package app.tables;

import com.cysanix.rugby.premiership.features.tables.TablesFragment;

import jallelix.ClientPreferencesStore;

/**
 * Assigns the preferences store to TablesFragment's jalleLix field, which the table page reads for
 * the favourite team.
 */
public abstract class TablesFragmentMembersInjector {

  public static void injectPreferences(TablesFragment instance, ClientPreferencesStore value) {
    instance.jalleLix = value;
  }
}
