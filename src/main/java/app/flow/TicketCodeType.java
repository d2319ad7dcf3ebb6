package app.flow;

/**
 * Ordinals follow declaration order, BARCODE 0 and QR 1. Reordering or inserting constants shifts
 * any stored ordinal.
 */
public enum TicketCodeType {

    BARCODE,
    QR

}
