package app.tables;

import com.cysanix.rugby.premiership.features.tables.TablesFragment;

/**
 * BridgeFeedBlockLayout casts the generated component to this to inject TablesFragment.
 */
public interface TablesFragmentInjector {
  void injectTablesFragment(TablesFragment tablesFragment);
}
