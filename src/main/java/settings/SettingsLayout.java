package settings;

/**
 * Layouts of the predictor's settings screens, pinned in res/values/public_predictor.xml.
 */
public abstract class SettingsLayout {
    public static int fragment_rules = 2131563040;
    public static int item_rule = 2131563041;
    public static int item_no_rules = 2131563042;
}
