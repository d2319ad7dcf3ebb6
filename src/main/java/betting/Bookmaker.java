/*
 * Enumerates three bookmakers, each carrying a fixed upper-case code and a display name, both read
 * through getters.
 */
package betting;

public enum Bookmaker {
    BET_BRIGHT("BETBRIGHT", "Northwind Sports"),
    BET_UK("BETUK", "Contoso Wagers"),
    BETFRED("BETFRED", "Fabrikam Odds");

    private final String code;
    private final String displayName;

    /**
     * Both values are fixed per constant when the enum is loaded.
     */
    private Bookmaker(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
