/*
 * Toolbar update with no data, shared as a single INSTANCE.
 */
package app.di;

public final class ClearToolbarUpdate extends ToolbarUpdate {
    public static final ClearToolbarUpdate INSTANCE = new ClearToolbarUpdate();

    private ClearToolbarUpdate() {
        super(null);
    }
}
