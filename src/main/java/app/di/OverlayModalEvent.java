/*
 * Modal event without data, shared as one INSTANCE.
 */
package app.di;

public final class OverlayModalEvent extends ModalEvent {
    public static final OverlayModalEvent INSTANCE = new OverlayModalEvent();

    private OverlayModalEvent() {
        super(null);
    }
}
