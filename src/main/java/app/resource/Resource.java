/*
 * Wraps a value with a SUCCESS, ERROR or LOADING status and an optional Throwable, built through
 * the Companion factories or the static shortcuts that forward to them. Instances are immutable
 * and compare by all three fields, so resources with equal status, data and error are equal and
 * hash alike. The helpers in ResourceExtensionsKt read the status and data of these objects.
 */
package app.resource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// ---- Resource wrapper -------------------------------------------------------

public final class Resource<T> {

    public static final Companion Companion = new Companion(null);

    private final Status status;
    private final T data;
    private final Throwable error;

    /**
     * Status must be non-null; data and error may be null, and nothing here ties error to the
     * ERROR status.
     */
    public Resource(Status status, T data, Throwable error) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static final class Companion {

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}

        /**
         * The error must be non-null; data may carry a value alongside it or be null.
         */
        public final <T> Resource<T> error(T data, Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            return new Resource(Status.ERROR, data, error);
        }
        public final <T> Resource<T> loading(T data) {
            return new Resource(Status.LOADING, data, null);
        }

        public final <T> Resource<T> success(T data) {
            return new Resource(Status.SUCCESS, data, null);
        }
    }

    public final T getData() {
        return this.data;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Resource)) return false;
        Resource resource = (Resource) other;
        // Status is an enum, so identity comparison suffices; data and error use null-safe equals.
        if (this.status != resource.status) return false;
        if (!Intrinsics.areEqual(this.data, resource.data)) return false;
        if (!Intrinsics.areEqual(this.error, resource.error)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields add 0; e.g. SUCCESS with null data and error hashes to SUCCESS.hashCode() *
        // 961, since 31 * 31 = 961.
        int result = this.status.hashCode();
        result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
        result = result * 31 + (this.error != null ? this.error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", error=" + this.error + ")";
    }

    // Kotlin callers write Resource.loading(...), Resource.success(...) and Resource.error(...).
    public static <T> Resource<T> loading(T data) {
        return Companion.loading(data);
    }

    public static <T> Resource<T> success(T data) {
        return Companion.success(data);
    }

    public static <T> Resource<T> error(T data, Throwable error) {
        return Companion.error(data, error);
    }
}
