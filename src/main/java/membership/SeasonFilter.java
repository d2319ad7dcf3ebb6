/*
 * Maps the data list of a ticket Resource to TicketWalletEventData events, used by
 * MembershipTicketMapper.filterSeason through ResourceExtensionsKt.map. It keeps the resource so
 * it can check its loading state, and a fallback list to return before any data arrives.
 */
package membership;

import com.cysanix.ticketing.data.model.TicketWalletEventData;

import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ticket.TicketDetails;

import java.util.ArrayList;
import java.util.List;

final class SeasonFilter extends Lambda implements Function1 {
    final Resource resource;
    final List fallback;

    SeasonFilter(Resource resource, List fallback) {
        super(1);
        this.resource = resource;
        this.fallback = fallback;
    }

    // Keeps the season tickets as ticket events; while loading without data the fallback is returned
    public final List filter(List it) {
        if (ResourceExtensionsKt.isLoading(resource) && it == null) {
            return this.fallback;
        }
        // Outcomes traced: loading with a null list returns the fallback; not loading with a null
        // list returns null; a list holding one season and one non-season ticket returns one
        // event.
        ArrayList result = null;

        if (it != null) {
            Iterable tickets = (Iterable)it;
            ArrayList filtered = new ArrayList();

            for (Object element : tickets) {
                TicketDetails ticket = (TicketDetails)element;
                if (ticket.getSeason()) {
                    filtered.add(ticket);
                }
            }

            // Presized to the filtered count; each season ticket yields exactly one event.
            result = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

            for (Object element : filtered) {
                TicketDetails ticket = (TicketDetails)element;
                TicketWalletEventData event = MembershipTicketMapper.toTicketEvent(MembershipTicketMapper.INSTANCE, ticket);
                result.add(event);
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object o) {
        // Function1 entry point; the argument is cast to List, and a non-List value throws
        // ClassCastException.
        return filter((List) o);
    }
}
