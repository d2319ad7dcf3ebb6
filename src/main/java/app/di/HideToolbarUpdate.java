/*
 * Toolbar update without fields, used through its one INSTANCE.
 */
package app.di;

public final class HideToolbarUpdate extends ToolbarUpdate {
    public static final HideToolbarUpdate INSTANCE = new HideToolbarUpdate();

    private HideToolbarUpdate() {
        super(null);
    }
}
