/*
 * Holds an immutable view state of a non-null list of CMS items, an optional loading error event
 * and a loading flag. Changes are made by building a new instance through copy or copy$default,
 * never by mutating fields. equals, hashCode and toString cover all three values, so two states
 * with the same contents compare equal.
 */
package app.favourite;

import app.cms.CmsAdapter;
import app.events.UIEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BellaVelRelatedViewState {
    /**
     * Never null, because both constructor paths end in the null check on cmsItems.
     */
    private final List cmsItems;

    /**
     * Null means there is no error; equals and hashCode handle null explicitly.
     */
    private final UIEvent loadingError;

    private final boolean loading;

    public BellaVelRelatedViewState(List cmsItems, UIEvent loadingError, boolean loading) {

        Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");

        this.cmsItems = cmsItems;
        this.loadingError = loadingError;
        this.loading = loading;
    }

    // Kotlin default-argument constructor: each mask bit selects a default value
    public BellaVelRelatedViewState(List list, UIEvent uIEvent, boolean loading, int mask, DefaultConstructorMarker marker) {

        // Example: mask 7 yields an empty list, a null error and loading false, while mask 0
        // passes all three arguments through unchanged.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : list, (mask & 2) != 0 ? null : uIEvent, (mask & 4) != 0 ? false : loading);

    }

    // Copy with defaults: each mask bit keeps the current value of a property
    public static BellaVelRelatedViewState copy$default(BellaVelRelatedViewState bellaVelRelatedViewState, List list, UIEvent uIEvent, boolean loading, int mask, Object obj) {

        // Example: mask 5 (bits 1 and 4) keeps the current cmsItems and loading but takes the
        // passed uIEvent, even if it is null.
        if ((mask & 1) != 0) {
            list = bellaVelRelatedViewState.cmsItems;
        }
        if ((mask & 2) != 0) {
            uIEvent = bellaVelRelatedViewState.loadingError;
        }
        if ((mask & 4) != 0) {
            loading = bellaVelRelatedViewState.loading;
        }
        // Goes through copy, so a null list that was not replaced by the mask still fails its null
        // check.
        return bellaVelRelatedViewState.copy(list, uIEvent, loading);
    }

    public final BellaVelRelatedViewState copy(List cmsItems, UIEvent loadingError, boolean loading) {

        Intrinsics.checkNotNullParameter(cmsItems, "cmsItems");
        return new BellaVelRelatedViewState(cmsItems, loadingError, loading);
    }

    public final List<CmsAdapter.CmsItem> getCmsItems() {
        // Returns the stored list reference itself, not a copy.
        return this.cmsItems;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final UIEvent getLoadingError() {
        return this.loadingError;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BellaVelRelatedViewState)) {
            return false;
        }
        BellaVelRelatedViewState bellaVelRelatedViewState = (BellaVelRelatedViewState) other;
        // loading is compared directly; the other two fields go through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.cmsItems, bellaVelRelatedViewState.cmsItems) && Intrinsics.areEqual(this.loadingError, bellaVelRelatedViewState.loadingError) && this.loading == bellaVelRelatedViewState.loading;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31; for an empty list (hash 1), a null
        // error and loading true the result is (1*31+0)*31+1 = 962.
        int result = this.cmsItems.hashCode() * 31;
        UIEvent uIEvent = this.loadingError;
        int result2 = (result + (uIEvent == null ? 0 : uIEvent.hashCode())) * 31;
        boolean loading = this.loading;
        // Maps the flag to 1 or 0; the check below leaves that value unchanged.
        int loadingHash = loading ? 1 : 0;
        if (loadingHash != 0) {
            loadingHash = 1;
        }
        return result2 + loadingHash;
    }

    @Override
    public String toString() {
        List list = this.cmsItems;
        UIEvent uIEvent = this.loadingError;
        boolean loading = this.loading;
        return "BellaVelRelatedFragmentViewState(cmsItems=" + list + ", loadingError=" + uIEvent + ", loading=" + loading + ")";
    }
}
