/*
 * Maps the data list of a ticket Resource to MembershipItems, used by
 * MembershipTicketMapper.filterOutSeason through ResourceExtensionsKt.map. It keeps the resource
 * so it can check its loading state, and a fallback list to return while nothing has loaded yet.
 */
package membership;

import app.resource.Resource;
import app.resource.ResourceExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ticket.TicketDetails;

import java.util.ArrayList;
import java.util.List;

final class MembershipFilter extends Lambda implements Function1 {
    final Resource resource;
    final List fallback;

    MembershipFilter(Resource resource, List fallback) {
        super(1);
        this.resource = resource;
        this.fallback = fallback;
    }

    // Keeps the non-season tickets as membership items; while loading without data the fallback is returned
    public final List filter(List it) {
        if (ResourceExtensionsKt.isLoading(resource) && it == null) {
            return this.fallback;
        }
        // Outcomes traced: loading with a null list returns the fallback; not loading with a null
        // list returns null; a list holding one season and one non-season ticket returns one item.
        ArrayList result = null;

        if (it != null) {
            Iterable tickets = (Iterable)it;
            ArrayList filtered = new ArrayList();

            for (Object element : tickets) {
                TicketDetails ticket = (TicketDetails)element;
                if (!ticket.getSeason()) {
                    filtered.add(ticket);
                }
            }

            // Presized to the filtered count, because collectionSizeOrDefault reads the size of a
            // Collection.
            result = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));

            for (Object element : filtered) {
                TicketDetails ticket = (TicketDetails)element;
                MembershipItem membership = MembershipTicketMapper.toMembershipItem(MembershipTicketMapper.INSTANCE, ticket);
                result.add(membership);
            }
        }
        return result;
    }

    @Override
    public Object invoke(Object o) {
        // Function1 entry point; the argument is cast to List, so a non-List value throws
        // ClassCastException.
        return filter((List) o);
    }
}
