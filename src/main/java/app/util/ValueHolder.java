/*
 * Holds one value, fixed at construction.
 */
package app.util;

public final class ValueHolder<T> {
    private final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
