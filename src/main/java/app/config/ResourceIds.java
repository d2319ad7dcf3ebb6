/*
 * Resource ids for the client id string and the leagues URL, read by AppConfig and
 * PredictorInitializer.
 */
package app.config;

public abstract class ResourceIds {
    public static int elratecClientId = R.string.elratec_client_id;
    public static int leaguesUrl = 2131886532;

}
