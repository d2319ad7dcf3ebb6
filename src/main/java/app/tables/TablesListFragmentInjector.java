package app.tables;

/**
 * The fragment component injects the competition tables screen through this.
 */
public interface TablesListFragmentInjector {
  void inject(CompTablesFragment fragment);
}
