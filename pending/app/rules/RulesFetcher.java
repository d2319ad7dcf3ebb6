package app.rules;

import app.region.RegionChecker;
import app.rules2.RulesApi;
import app.rules3.Rule;

import com.cysanix.fs.settings.data.rules.network.model.RuleNetworkModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import elratec.ElratecSdk;

import kotlin.collections.CollectionsKt;

import ur.j_2;
import ur.o_2;

/**
 * Loads rules for the ElratecSdk client id and turns each network model into a Rule; isAvailable
 * is a separate check that fetchRules does not consult.
 */
public final class RulesFetcher {

    private final RulesApi rulesService;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;
    private final boolean enabled;
    private final boolean locationRestricted;
    private final RegionChecker locationChecker;

    public RulesFetcher(RulesApi rulesService, o_2 ioScheduler, o_2 uiScheduler, boolean enabled, boolean locationRestricted, RegionChecker locationChecker) {

        Intrinsics.checkNotNullParameter(rulesService, "rulesService");

        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");

        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");

        Intrinsics.checkNotNullParameter(locationChecker, "locationChecker");

        this.rulesService = rulesService;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.enabled = enabled;
        this.locationRestricted = locationRestricted;
        this.locationChecker = locationChecker;
    }

    // The location check only applies when the rules are location restricted
    public final boolean isAvailable() {
        // enabled is tested first, so a disabled fetcher never queries locationChecker.
        return enabled && (locationRestricted ? locationChecker.isUkOrIrelandRegion() : true);
    }

    public final j_2 fetchRules() {
        // The client id is read on every fetchRules call, not captured at construction.
        j_2 observableSubscribeOn = rulesService.fetchRules(ElratecSdk.INSTANCE.getClientId())
                        .I(ioScheduler);

        j_2 mapRules = observableSubscribeOn.y(uiScheduler).x(list -> mapRules((List) list));

        Intrinsics.checkNotNullExpressionValue(mapRules, "rulesService.getRules(Fa…t.map { Rule.from(it) } }");

        return mapRules;
    }

    private static final List mapRules(List it) {

        Intrinsics.checkNotNullParameter(it, "it");
        Iterable iterable = it;

        ArrayList arrayList = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        // Output keeps input order, one Rule per element; an empty list maps to an empty list.
        for (Object item : iterable) {
            // Every element must be a RuleNetworkModel or the cast throws.
            arrayList.add(Rule.Companion.from((RuleNetworkModel) item));
        }

        return (List) arrayList;
    }
}
