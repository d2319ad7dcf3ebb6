/*
 * Modal event with no data, shared as a single INSTANCE.
 */
package app.di;

public final class CloseModalEvent extends ModalEvent {
    public static final CloseModalEvent INSTANCE = new CloseModalEvent();

    private CloseModalEvent() {
        super(null);
    }
}
