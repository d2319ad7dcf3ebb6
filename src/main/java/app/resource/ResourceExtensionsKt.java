/*
 * Null-tolerant status checks, a list check, a data mapper and a loading-only debounce for flows
 * of Resource. Every status check reads getStatus behind a null guard, so a null resource matches
 * no status, except in isLoadingOrNull, where null counts as loading.
 */
package app.resource;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

// ---- Helpers ---------------------------------------------------------------

/** Helpers for {@link Resource}. */
public abstract class ResourceExtensionsKt {

    /** Debounce only while loading, e.g. ignore flickers < 250ms. */
    public static final Flow debounceWhileLoading(Flow flow, long timeoutMillis) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        // Gives each item its own debounce timeout: LOADING waits timeoutMillis, any other status
        // 0. With 250ms, LOADING at 0ms then SUCCESS at 100ms emits only SUCCESS; a LOADING with
        // nothing after it for 400ms is emitted at 250ms. A null item or a non-Resource item makes
        // the selector throw.
        final class TimeoutSelector extends Lambda implements Function1 {
            TimeoutSelector() {
                super(1);
            }

            public final Long timeoutFor(Resource resource) {
                Intrinsics.checkNotNullParameter(resource, "it");
                return ResourceExtensionsKt.isLoading(resource) ? timeoutMillis : 0L;
            }

            @Override
            public Object invoke(Object p1) {
                return timeoutFor((Resource) p1);
            }
        }
        return FlowKt.debounce(flow, new TimeoutSelector());
    }

    /**
     * Mask bit 1 replaces the given timeout with 250ms; e.g. mask 1 with 1000 still debounces for
     * 250ms.
     */
    public static Flow debounceWhileLoading(Flow flow, long timeoutMillis, int mask, Object unused) {
        if ((mask & 1) != 0) {
            timeoutMillis = 250L;
        }
        return debounceWhileLoading(flow, timeoutMillis);
    }

    public static final boolean isTerminal(Resource resource) {
        // True for ERROR or SUCCESS, so only LOADING and null are non-terminal.
        return (resource != null ? resource.getStatus() : null) == Status.ERROR || (resource != null ? resource.getStatus() : null) == Status.SUCCESS;
    }

    public static final boolean isError(Resource resource) {
        return (resource != null ? resource.getStatus() : null) == Status.ERROR;
    }

    public static final boolean isLoading(Resource resource) {
        return (resource != null ? resource.getStatus() : null) == Status.LOADING;
    }

    public static final boolean isLoadingOrNull(Resource resource) {
        return resource == null || isLoading(resource);
    }

    public static final boolean isSuccess(Resource resource) {
        return (resource != null ? resource.getStatus() : null) == Status.SUCCESS;
    }

    /**
     * True only for SUCCESS whose data is a non-empty List; ERROR or LOADING data is ignored, and
     * SUCCESS data of another type throws ClassCastException.
     */
    public static final boolean hasItems(Resource resource) {
        boolean z;
        if ((resource != null ? resource.getStatus() : null) == Status.SUCCESS) {
            List list = (List) resource.getData();
            if (list != null && !((Collection) list).isEmpty()) {
                z = true;
                return z;
            }
        }
        z = false;
        return z;
    }

    public static final Resource map(Resource resource, Function1 function1) {
        Intrinsics.checkNotNullParameter(resource, "<this>");
        Intrinsics.checkNotNullParameter(function1, "operation");
        // Keeps status and error and calls the operation even when data is null, such as an ERROR
        // built with null data, so the operation must accept null.
        return new Resource(resource.getStatus(), function1.invoke(resource.getData()), resource.getError());
    }
}
