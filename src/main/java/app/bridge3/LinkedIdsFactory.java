/*
 * Turns a list of bridge sources into a LinkedIdsParam that maps each source system to the ids of
 * its sources. Sources without a source system are dropped first. The rest are grouped by system
 * in first-seen order, and each group is reduced to its non-null source system ids. Any throwable
 * raised along the way is caught and ends in a null result.
 */
package app.bridge3;

import com.cysanix.bridge.core.domain.models.BridgeSource;
import com.cysanix.bridge.core.domain.models.LinkedIdsParam;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.collections.MapsKt;

public abstract class LinkedIdsFactory {
    /**
     * Groups the sources that have a source system by that system and collects their ids.
     * Returns null if building the ids fails.
     */
    public static final LinkedIdsParam toLinkedIds(List<BridgeSource> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        try {
            Result.Companion companion = Result.Companion;
            Iterable<BridgeSource> iterable = (Iterable<BridgeSource>) list;
            Collection arrayList = new ArrayList<>();
            for (Object obj : iterable) {
                String sourceSystem = ((BridgeSource) obj).getSourceSystem();
                // Keeps only sources whose source system is non-null; the expression is true
                // exactly when sourceSystem is not null. For [(A,"1"), (null,"3")] only the A
                // source goes on.
                if ((sourceSystem == null ? 1 : 0) == 0) {
                    arrayList.add(obj);
                }
            }
            // LinkedHashMap keeps the groups in the order each system is first seen, so the final
            // map's iteration order follows the input list.
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String groupSourceSystem = ((BridgeSource) next).getSourceSystem();
                Object group = linkedHashMap.get(groupSourceSystem);
                if (group == null) {
                    group = new ArrayList<>();
                    linkedHashMap.put(groupSourceSystem, group);
                }
                ((List) group).add(next);
            }
            // Sized with mapCapacity for the number of groups so filling it does not rehash. Each
            // group keeps its key, but its sources become a list of ids with nulls skipped and
            // duplicates kept, so [(A,"1"),(B,null),(A,"1")] gives {A:["1","1"], B:[]}.
            LinkedHashMap idsBySourceSystem = new LinkedHashMap<>(MapsKt.mapCapacity(linkedHashMap.size()));
            Iterator entries = linkedHashMap.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry entry = (Map.Entry) entries.next();
                Object key = ((Map.Entry) entry).getKey();
                Iterable sources = (Iterable) ((Map.Entry) entry).getValue();
                Collection sourceSystemIds = new ArrayList<>();
                Iterator sourceIterator = sources.iterator();
                while (sourceIterator.hasNext()) {
                    String sourceSystemId = ((BridgeSource) sourceIterator.next()).getSourceSystemId();
                    if (sourceSystemId != null) {
                        sourceSystemIds.add(sourceSystemId);
                    }
                }
                idsBySourceSystem.put(key, sourceSystemIds);
            }
            // An empty input list reaches this point with an empty map rather than producing null.
            LinkedIdsParam bridgeIdsByFeed = new LinkedIdsParam(idsBySourceSystem, null);
            return bridgeIdsByFeed;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            Object result = ResultKt.createFailure(e);
            if (!(result instanceof Result.Failure)) {
                return (LinkedIdsParam) result;
            }
            return null;
        }
    }
}
