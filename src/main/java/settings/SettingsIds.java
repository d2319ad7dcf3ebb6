package settings;

/**
 * View ids of the predictor's settings screens, pinned in res/values/public_predictor.xml.
 */
public abstract class SettingsIds {
    public static int rules_container = 2131366464;
}
