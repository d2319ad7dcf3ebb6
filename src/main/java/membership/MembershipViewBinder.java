/*
 * Fills one ItemMembershipBinding row either from a MembershipItem (bindMembership, called by
 * MembershipViewHolder) or from a TicketWalletEventData (bindTicketEvent). Both set a root click
 * listener that passes the bound item to onClick, show the name, format the year as a two-year
 * season range, and switch the points and id groups between visible (0) and gone (8). Binding
 * again replaces the listener and every text, so reused rows keep nothing from earlier data.
 */
package membership;

import android.view.View;
import android.widget.TextView;

import app.flow.StringIds;

import com.cysanix.ticketing.data.model.TicketWalletEventData;
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData;

import databinding.ItemMembershipBinding;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public abstract class MembershipViewBinder {

    public static final void bindMembership(ItemMembershipBinding binding, MembershipItem item, final Function1 onClick) {
        // The lambda captures this item, so each click reports the item bound most recently.
        binding.getRoot().setOnClickListener((view) -> invokeMembershipClick(onClick, item, view));

        binding.membershipName.setText(item.getName());
        TextView textView = binding.membershipSeason;
        Integer num = item.getYear();
        String str2 = null;
        if (num != null) {
            int position = num.intValue();
            // The range is given year and year + 1; for example, a year of 10 passes 10 and 11. A
            // null year sets the text to null, which clears it.
            str2 = binding.getRoot().getContext().getString(StringIds.seasonRange, item.getYear(), Integer.valueOf(position + 1));
        }
        textView.setText(str2);
        int loyaltyPoints = item.getLoyaltyPoints() != null ? 1 : 0;
        View view = binding.pointsGroup;
        view.setVisibility(loyaltyPoints != 0 ? 0 : 8);
        // The points text is set even when the group is gone, so the view always reflects the
        // current item.
        binding.pointsValue.setText(binding.getRoot().getContext().getString(StringIds.loyaltyPointsFormat, item.getLoyaltyPoints()));
        // The member id is only shown when there are no loyalty points
        int hasId = item.getMemberId() != null && loyaltyPoints == 0 ? 1 : 0;
        View view2 = binding.idGroup;
        view2.setVisibility(hasId != 0 ? 0 : 8);
        binding.idLabel.setText(binding.getRoot().getContext().getString(StringIds.memberIdLabel));
        binding.idValue.setText(item.getMemberId());
    }

    private static final void invokeMembershipClick(Function1 function, MembershipItem item, View it) {
        function.invoke(item);
    }

    public static final void bindTicketEvent(ItemMembershipBinding binding, TicketWalletEventData item, final Function1 onClick) {
        binding.getRoot().setOnClickListener((view) -> invokeTicketClick(onClick, item, view));

        // Reads only the first ticket, and gets null when the array is empty. Events from
        // mapTicketEvent always hold one ticket.
        TicketWalletSingleTicketData ticketWalletSingleTicketData = (TicketWalletSingleTicketData) ArraysKt.firstOrNull(item.getTickets());
        binding.membershipName.setText(ticketWalletSingleTicketData != null ? ticketWalletSingleTicketData.getEventName() : null);
        TextView textView = binding.membershipSeason;
        Integer year = ticketWalletSingleTicketData != null ? ticketWalletSingleTicketData.getYear() : null;
        String str2 = null;
        if (year != null) {
            int position = year.intValue();
            str2 = binding.getRoot().getContext().getString(StringIds.seasonRange, Integer.valueOf(position), Integer.valueOf(position + 1));
        }
        textView.setText(str2);
        View view = binding.pointsGroup;
        // Ticket events never show loyalty points.
        view.setVisibility(8);
        // The id group appears only when the first ticket exists and has a member id.
        int hasId = (ticketWalletSingleTicketData != null ? ticketWalletSingleTicketData.getMemberId() : null) != null ? 1 : 0;
        View view2 = binding.idGroup;
        view2.setVisibility(hasId != 0 ? 0 : 8);
        binding.idLabel.setText(binding.getRoot().getContext().getString(StringIds.ticketIdLabel));
        binding.idValue.setText(ticketWalletSingleTicketData != null ? ticketWalletSingleTicketData.getMemberId() : null);
    }

    private static final void invokeTicketClick(Function1 function, TicketWalletEventData item, View it) {
        function.invoke(item);
    }
}
