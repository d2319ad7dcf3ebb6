package blocks;

import dt.l_2;

import et.t_2;
import et.u_2;

/* compiled from: BridgeRelatedContentBlockLayout.kt */
final class IdentityTransform extends u_2 implements l_2 {
    /**
     * Single stateless instance used as the default title transform. It hands back the input
     * string unchanged.
     */
    public static final IdentityTransform INSTANCE = new IdentityTransform();

    IdentityTransform() {
        super(1);
    }

    public final String transform(String it) {
        t_2.g(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object it) {
        return transform((String) it);
    }
}
