/*
 * A stateless modal event exposed through one shared INSTANCE.
 */
package app.di;

public final class DismissEvent extends ModalEvent {
    public static final DismissEvent INSTANCE = new DismissEvent();

    private DismissEvent() {
        super(null);
    }
}
