package app.auth.config;

/**
 * String resource ids of the authentication base URLs.
 */
public abstract class AuthUrlRes {

    /**
     * Resource ids passed to getString; an id with no matching resource throws.
     */
    public static int green4AuthUrl = 2131886746;
    public static int sportsAllianceAuthUrl = 2131886765;
    public static int mppAuthUrl = 2131886766;
    public static int purposeAuthUrl = 2131886767;
    public static int streamAuthUrl = 2131886768;

}
