/*
 * Bundles four coroutine dispatchers (default, main, IO, unconfined) in one immutable object with
 * data-class style equality, hashing and toString. The masked constructor replaces each omitted
 * dispatcher with its Dispatchers counterpart. The primary constructor rejects null for any of the
 * four, so every field is non-null.
 */
package app.util;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CoroutineDispatchers {
    private final CoroutineDispatcher defaultDispatcher;
    private final CoroutineDispatcher mainDispatcher;
    private final CoroutineDispatcher ioDispatcher;
    private final CoroutineDispatcher unconfinedDispatcher;

    /**
     * Mask bits 1, 2, 4 and 8 stand for default, main, io and unconfined; a set bit takes the
     * Dispatchers value. For example, mask 5 uses Dispatchers.getDefault() and Dispatchers.getIO()
     * and keeps the given main and unconfined.
     */
    public CoroutineDispatchers(CoroutineDispatcher defaultDispatcher, CoroutineDispatcher main, CoroutineDispatcher io, CoroutineDispatcher unconfined, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Dispatchers.getDefault() : defaultDispatcher, (mask & 2) != 0 ? Dispatchers.getMain() : main, (mask & 4) != 0 ? Dispatchers.getIO() : io, (mask & 8) != 0 ? Dispatchers.getUnconfined() : unconfined);
    }

    public final CoroutineDispatcher getDefaultDispatcher() {
        return this.defaultDispatcher;
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return this.ioDispatcher;
    }

    public final CoroutineDispatcher getMainDispatcher() {
        return this.mainDispatcher;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoroutineDispatchers)) {
            return false;
        }
        CoroutineDispatchers other = (CoroutineDispatchers) obj;
        // All four dispatchers, unconfined included, must be equal for two instances to be equal.
        return Intrinsics.areEqual(this.defaultDispatcher, other.defaultDispatcher) && Intrinsics.areEqual(this.mainDispatcher, other.mainDispatcher) && Intrinsics.areEqual(this.ioDispatcher, other.ioDispatcher) && Intrinsics.areEqual(this.unconfinedDispatcher, other.unconfinedDispatcher);
    }

    @Override
    public int hashCode() {
        // Combines the four hashes in field order with multiplier 31, consistent with equals,
        // which compares the same four fields.
        return (((((this.defaultDispatcher.hashCode() * 31) + this.mainDispatcher.hashCode()) * 31) + this.ioDispatcher.hashCode()) * 31) + this.unconfinedDispatcher.hashCode();
    }

    @Override
    public String toString() {
        return "CoroutineDispatchers(default=" + this.defaultDispatcher + ", main=" + this.mainDispatcher + ", io=" + this.ioDispatcher + ", unconfined=" + this.unconfinedDispatcher + ')';
    }

    /**
     * Every argument is checked for null, which the hashCode above relies on.
     */
    public CoroutineDispatchers(CoroutineDispatcher defaultDispatcher, CoroutineDispatcher main, CoroutineDispatcher io, CoroutineDispatcher unconfined) {
        Intrinsics.checkNotNullParameter(defaultDispatcher, "default");
        Intrinsics.checkNotNullParameter(main, "main");
        Intrinsics.checkNotNullParameter(io, "io");
        Intrinsics.checkNotNullParameter(unconfined, "unconfined");
        this.defaultDispatcher = defaultDispatcher;
        this.mainDispatcher = main;
        this.ioDispatcher = io;
        this.unconfinedDispatcher = unconfined;
    }

    /** The Dispatchers defaults for all four, for Kotlin callers that pass none. */
    public CoroutineDispatchers() {
        this(null, null, null, null, 15, null);
    }
}
