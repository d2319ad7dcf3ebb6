package elratec;

/**
 * The predictor SDK's client settings as the predictor home screen reads them: the client id that
 * app.brivavex.ElraTecConfig took from the app's resources, and whether the app signs users in itself
 * (the elratec_uses_app_login setting) instead of the predictor's own account pages.
 */
public final class ElraTecConfig {
    private static final ElraTecConfig INSTANCE = new ElraTecConfig();

    private ElraTecConfig() {
    }

    public static ElraTecConfig getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return app.brivavex.ElraTecConfig.instance.getClientId();
    }

    public boolean usesExternalLogin() {
        return app.ui.attrs.ElraTecConfig.get().getUsesAppLogin();
    }
}
