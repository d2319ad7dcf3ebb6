package status

/**
 * State of a ticket's barcode as the wallet shows it. A ticket stores the constant's name in its
 * status field (see TicketWalletSingleTicketData), so the names are the stored values.
 */
enum class TicketStatus {
    BARCODE_ACTIVATED,
    BARCODE_ACTIVATABLE,
    BARCODE_HIDDEN,
    BARCODE_STOLEN,
    BARCODE_PENDING,
    CANCELLED,
    EXPIRED,
    WAIVER_REQUIRED,
    WAIVER_INVALID,
    ERROR
}
