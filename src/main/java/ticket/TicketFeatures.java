/*
 * Three boolean switches: NFC passes, ticket transfer, and whether a waiver is required.
 */
package ticket;

public interface TicketFeatures {
    boolean getNfcPassEnabled();
    boolean getTicketTransferEnabled();
    boolean getTicketWaiverRequired();
}
