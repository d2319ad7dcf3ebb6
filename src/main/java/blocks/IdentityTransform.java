package blocks;

import et.Intrinsics;
import et.Lambda;
import dt.Function1;

final class IdentityTransform extends Lambda implements Function1 {
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    IdentityTransform() {
        super(1);
    }

    public final String transform(String it) {
        Intrinsics.g(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object p1) {
        return this.transform((String)p1);
    }
}
