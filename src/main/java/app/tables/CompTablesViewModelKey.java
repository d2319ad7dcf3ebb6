package app.tables;

/**
 * Names CompTablesViewModel in the set of Hilt view model keys.
 */
public abstract class CompTablesViewModelKey {

  public static String getKey() {
    return "com.cysanix.rugby.premiership.features.tables.CompTablesViewModel";
  }
}
