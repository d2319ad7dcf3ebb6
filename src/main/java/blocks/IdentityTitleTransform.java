/*
 * A one-argument function that returns its String input unchanged; BridgeFeedBlockItemStyle uses
 * its single INSTANCE as the default title transform.
 */
package blocks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IdentityTitleTransform
        extends Lambda
        implements Function1 {
    public static final IdentityTitleTransform INSTANCE = new IdentityTitleTransform();

    IdentityTitleTransform() {
        super(1);
    }

    public final String transform(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A null input is rejected; any other string comes back as the same object.
        return it;
    }

    @Override
    public Object invoke(Object it) {
        return transform((String) it);
    }
}
