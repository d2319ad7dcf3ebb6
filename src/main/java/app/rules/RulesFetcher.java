/*
 * Wraps a RulesApi call in an RxJava pipeline that runs the request on the io scheduler, switches
 * to the ui scheduler and converts the returned list of network models into Rule objects.
 * isAvailable combines the enabled flag with an optional region check through RegionChecker.
 */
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

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Loads rules for the ElratecSdk client id and turns each network model into a Rule; isAvailable
 * is a separate check that fetchRules does not consult.
 */
public final class RulesFetcher {

    private final RulesApi rulesService;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final boolean enabled;
    private final boolean locationRestricted;
    private final RegionChecker locationChecker;

    public RulesFetcher(RulesApi rulesService, Scheduler ioScheduler, Scheduler uiScheduler, boolean enabled, boolean locationRestricted, RegionChecker locationChecker) {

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
        // Example: enabled true with locationRestricted false returns true without calling the
        // checker; enabled false short-circuits to false whatever the region.
        return enabled && (locationRestricted ? locationChecker.isUkOrIrelandRegion() : true);
    }

    public final Observable fetchRules() {
        // The client id is read when fetchRules is called, not when the Observable is later
        // subscribed.
        Observable observableSubscribeOn = rulesService.fetchRules(ElratecSdk.INSTANCE.getClientId())
                        .subscribeOn(ioScheduler);

        // Because map follows observeOn, the list conversion runs on the ui scheduler.
        Observable mapRules = observableSubscribeOn.observeOn(uiScheduler).map(list -> mapRules((List) list));

        Intrinsics.checkNotNullExpressionValue(mapRules, "rulesService.getRules(Fa…t.map { Rule.from(it) } }");

        return mapRules;
    }

    private static final List mapRules(List it) {

        Intrinsics.checkNotNullParameter(it, "it");
        Iterable iterable = it;

        // Pre-sizes the result to the input size; an empty input yields an empty result list.
        ArrayList arrayList = new ArrayList<Object>(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (Object item : iterable) {
            // Each element must be a RuleNetworkModel, otherwise the cast throws inside map and
            // the Observable emits that error.
            arrayList.add(Rule.factory.fromNetwork((RuleNetworkModel) item));
        }

        return (List) arrayList;
    }
}
