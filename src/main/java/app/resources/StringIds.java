/*
 * Holds named int values as public static, non-final fields; stringA to stringE are literals,
 * while the two polls fields are read from R.string when the class initialises.
 */
package app.resources;

public abstract class StringIds {
  public static int stringA = 2131623942;

  public static int stringB = 2131623943;

  public static int stringC = 2131623945;

  public static int stringD = 2131623946;

  public static int stringE = 2131623947;

  public static int notificationsMenu = 0x7f0f1040;

  public static int pollsErrorTitle = com.cysanix.rugby.premiership.R.string.polls_error_title;

  public static int pollsErrorMessage = com.cysanix.rugby.premiership.R.string.polls_error_message;
}
