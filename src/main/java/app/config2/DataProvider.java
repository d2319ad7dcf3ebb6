/*
 * Base type for named data sources; the name given at construction is stored once and read back
 * through getName.
 */
package app.config2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subclasses pass null for the DefaultConstructorMarker argument; only the name is kept.
 */
public abstract class DataProvider {
    private final String name;

    public DataProvider(String name, DefaultConstructorMarker marker) {
        this(name);
    }

    private DataProvider(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public static final class RugbyVizProvider extends DataProvider {
        /**
         * Shared singleton; configure$default uses it as the default provider when mask bit 32 is
         * set.
         */
        public static final RugbyVizProvider INSTANCE = new RugbyVizProvider();

        private RugbyVizProvider() {
            super("rugbyviz", null);
        }
    }
}
