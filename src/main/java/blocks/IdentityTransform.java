/*
 * Function object that returns its non-null String argument unchanged, shared through one
 * instance.
 */
package blocks;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/* compiled from: BridgeRelatedContentBlockLayout.kt */
final class IdentityTransform extends Lambda implements Function1 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    IdentityTransform() {
        // The 1 is the function's arity, passed to the base class.
        super(1);
    }

    public final String transform(String it) {
        // A null argument throws here.
        Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast throws ClassCastException for any non-String argument.
        return this.transform((String)p1);
    }
}
