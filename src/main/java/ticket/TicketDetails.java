/*
 * Read-only view of one ticket: seat, area, gate, barcode, holder identifiers, a season flag, and
 * boxed loyalty points and year that may be null.
 */
package ticket;

public interface TicketDetails {
    String getAreaName();
    String getBarcode();
    String getBlockReference();
    String getCardNumber();
    String getEntranceGate();
    String getId();
    Float getLoyaltyPoints();
    String getMemberId();
    String getName();
    boolean getSeason();
    String getSeatNumber();
    String getSeatRow();
    Integer getYear();
}
