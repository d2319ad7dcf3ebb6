/*
 * A stateless toolbar update exposed through one shared INSTANCE.
 */
package app.di;

public final class EmptyToolbarUpdate extends ToolbarUpdate {
    public static final EmptyToolbarUpdate INSTANCE = new EmptyToolbarUpdate();

    private EmptyToolbarUpdate() {
        super(null);
    }
}
