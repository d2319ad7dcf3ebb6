package app.util;

import bw.CoroutineDispatcher;
import bw.Dispatchers;

import et.DefaultConstructorMarker;
import et.Intrinsics;

/**
 * Value type over four dispatchers. equals, hashCode and toString all cover all four fields,
 * unconfined included.
 */
public final class CoroutineDispatchers {
    private final CoroutineDispatcher defaultDispatcher;
    private final CoroutineDispatcher mainDispatcher;
    private final CoroutineDispatcher ioDispatcher;
    private final CoroutineDispatcher unconfinedDispatcher;

    /**
     * Bridge for default arguments. Each set mask bit replaces one argument with a Dispatchers
     * value: 1 for default, 2 for main, 4 for io, 8 for unconfined.
     */
    public CoroutineDispatchers(CoroutineDispatcher defaultDispatcher, CoroutineDispatcher main, CoroutineDispatcher io, CoroutineDispatcher unconfined, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Dispatchers.a() : defaultDispatcher, (mask & 2) != 0 ? Dispatchers.c() : main, (mask & 4) != 0 ? Dispatchers.b() : io, (mask & 8) != 0 ? Dispatchers.d() : unconfined);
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
        return Intrinsics.b(this.defaultDispatcher, other.defaultDispatcher) && Intrinsics.b(this.mainDispatcher, other.mainDispatcher) && Intrinsics.b(this.ioDispatcher, other.ioDispatcher) && Intrinsics.b(this.unconfinedDispatcher, other.unconfinedDispatcher);
    }

    @Override
    public int hashCode() {
        // Hash over the same four fields equals compares, so equal instances hash alike.
        return (((((this.defaultDispatcher.hashCode() * 31) + this.mainDispatcher.hashCode()) * 31) + this.ioDispatcher.hashCode()) * 31) + this.unconfinedDispatcher.hashCode();
    }

    @Override
    public String toString() {
        return "CoroutineDispatchers(default=" + this.defaultDispatcher + ", main=" + this.mainDispatcher + ", io=" + this.ioDispatcher + ", unconfined=" + this.unconfinedDispatcher + ')';
    }

    /**
     * Every argument must be non-null; hashCode dereferences all four fields.
     */
    public CoroutineDispatchers(CoroutineDispatcher defaultDispatcher, CoroutineDispatcher main, CoroutineDispatcher io, CoroutineDispatcher unconfined) {
        Intrinsics.g(defaultDispatcher, "default");
        Intrinsics.g(main, "main");
        Intrinsics.g(io, "io");
        Intrinsics.g(unconfined, "unconfined");
        this.defaultDispatcher = defaultDispatcher;
        this.mainDispatcher = main;
        this.ioDispatcher = io;
        this.unconfinedDispatcher = unconfined;
    }
}
