/*
 * Modal event with no fields, exposed through one INSTANCE.
 */
package app.di;

public final class ModalDismissEvent extends ModalEvent {
    public static final ModalDismissEvent INSTANCE = new ModalDismissEvent();

    private ModalDismissEvent() {
        super(null);
    }
}
