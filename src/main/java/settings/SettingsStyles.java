package settings;

/**
 * Text styles of the predictor's settings screens, pinned in res/values/public_predictor.xml.
 */
public abstract class SettingsStyles {
    public static int rule_title = 2131956224;
    public static int rule_body = 2131956225;
}
