/*
 * Provides a singleton one-argument function that returns its String argument unchanged, used as
 * the default title transform.
 */
package blocks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Title transform that leaves the text unchanged
final class TextIdentity extends Lambda implements Function1 {
    public static final TextIdentity INSTANCE = new TextIdentity();

    TextIdentity() {
        super(1);
    }

    public final String invoke(String str) {
        return str;
    }

    @Override
    public Object invoke(Object value) {
        // Casts to String, so any other argument type throws ClassCastException.
        return invoke((String) value);
    }
}
