/*
 * Holds Android resource ids passed to Context.getString. authUrl gives the auth base URL for
 * AuthRepositoryFactory, and clientIdString gives the client id read in ElraTecConfig.initialize.
 */
package app.brivavex;

public abstract class StringResources {
    public static int authUrl = 2131886350;

    public static int clientIdString = 2131886454;

    public static int authCoreString351 = 2131886351;

    public static int authCoreString352 = 2131886352;

    public static int authCoreString353 = 2131886353;

    public static int authCoreString354 = 2131886354;

    public static int authCoreString355 = 2131886355;

    public static int authCoreString356 = 2131886356;

    public static int authCoreString357 = 2131886357;
}
