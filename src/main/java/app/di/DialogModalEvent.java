/*
 * Stateless modal event kept as one shared INSTANCE object.
 */
package app.di;

public final class DialogModalEvent extends ModalEvent {
    public static final DialogModalEvent INSTANCE = new DialogModalEvent();

    private DialogModalEvent() {
        super(null);
    }
}
