/*
 * Converts TicketDetails in two ways: non-season tickets become MembershipItems and season tickets
 * become TicketWalletEventData events. filterOutSeason and filterSeason wrap a Resource with
 * MembershipFilter or SeasonFilter through ResourceExtensionsKt.map, and those filters call back
 * into the static helpers here with INSTANCE. The singleton has no state, so every conversion
 * depends only on the ticket passed in.
 */
package membership;

import com.cysanix.ticketing.data.model.TicketWalletEventData;
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData;

import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import status.TicketStatus;
import ticket.TicketDetails;

import java.util.List;

public final class MembershipTicketMapper {
    public static final MembershipTicketMapper INSTANCE = new MembershipTicketMapper();

    private MembershipTicketMapper() {
    }

    /**
     * Static bridges used by the filter classes; they forward to the private mapping methods of
     * the given mapper.
     */
    public static final MembershipItem toMembershipItem(MembershipTicketMapper mapper, TicketDetails ticketData) {
        return mapper.mapMembership(ticketData);
    }

    public static final TicketWalletEventData toTicketEvent(MembershipTicketMapper mapper, TicketDetails ticketData) {
        return mapper.mapTicketEvent(ticketData);
    }

    /**
     * Copies the ticket fields one for one, season flag included.
     */
    private final MembershipItem mapMembership(TicketDetails ticketData) {
        return new MembershipItem(
                ticketData.getId(),
                ticketData.getName(),
                ticketData.getYear(),
                ticketData.getLoyaltyPoints(),
                ticketData.getMemberId(),
                ticketData.getCardNumber(),
                ticketData.getSeason(),
                ticketData.getBarcode());
    }

    private final TicketWalletEventData mapTicketEvent(TicketDetails ticketData) {
        String barcode = ticketData.getBarcode();
        boolean barcodeMissing;
        // The barcode counts as missing when it is null or empty: "" leads to BARCODE_HIDDEN,
        // while "123" leads to BARCODE_ACTIVATED.
        if (barcode != null) {
            barcodeMissing = barcode.length() == 0;
        } else {
            barcodeMissing = true;
        }

        TicketStatus barcodeState = barcodeMissing ? TicketStatus.BARCODE_HIDDEN : TicketStatus.BARCODE_ACTIVATED;

        // The event's name and member id fall back to "", while the single ticket inside keeps the
        // raw, possibly null, values. Each event holds exactly one ticket, which
        // MembershipViewBinder reads with firstOrNull. The status is passed as the enum constant
        // name, so renaming a TicketStatus constant changes the stored value.
        TicketWalletEventData eventData = new TicketWalletEventData(
                ticketData.getName() != null ? ticketData.getName() : "",
                ticketData.getMemberId() != null ? ticketData.getMemberId() : "",
                null,
                null,
                null,
                new TicketWalletSingleTicketData[]{new TicketWalletSingleTicketData(
                        ticketData.getId(),
                        ticketData.getName(),
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ticketData.getSeatNumber(),
                        ticketData.getSeatRow(),
                        ticketData.getBlockReference(),
                        ticketData.getAreaName(),
                        null,
                        null,
                        0.0d,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ticketData.getBarcode(),
                        null,
                        null,
                        null,
                        barcodeState.name(),
                        null,
                        null,
                        0,
                        ticketData.getEntranceGate(),
                        ticketData.getYear(),
                        ticketData.getMemberId(),
                        true
                )},
                "1",
                false);
        return eventData;
    }

    /**
     * Non-season tickets become membership items. The fallback is returned by the filter while the
     * resource is loading and has no list yet.
     */
    public final Resource<List<MembershipItem>> filterOutSeason(Resource<List<TicketDetails>> resource, List<MembershipItem> fallback) {
        return ResourceExtensionsKt.map(resource,
                new MembershipFilter(resource, fallback));
    }

    /**
     * Season tickets become wallet events, with the same fallback rule as filterOutSeason.
     */
    public final Resource<List<TicketWalletEventData>> filterSeason(Resource<List<TicketDetails>> resource, List<TicketWalletEventData> fallback) {
        return ResourceExtensionsKt.map(resource, new SeasonFilter(resource, fallback));
    }
}
