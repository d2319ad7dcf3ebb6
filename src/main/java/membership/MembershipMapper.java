/*
 * Turns a list of MembershipItems into adapter rows, keeping their order and giving every row the
 * same click handler.
 */
package membership;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MembershipMapper {
    public static final MembershipMapper INSTANCE = new MembershipMapper();

    private MembershipMapper() {
    }

    public final List<MembershipAdapter.AdapterItem> toMembershipRows(List<MembershipItem> memberships, final Function1<? super MembershipItem, kotlin.Unit> onClick) {
        Iterable<MembershipItem> items = memberships;

        // Presized to the input size. An empty input gives an empty list.
        Collection<MembershipAdapter.AdapterItem> rows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

        for (MembershipItem item : items) {
            MembershipAdapter.AdapterItem.MembershipRow row = new MembershipAdapter.AdapterItem.MembershipRow(item, onClick);
            rows.add(row);
        }
        return (List<MembershipAdapter.AdapterItem>)rows;
    }
}
