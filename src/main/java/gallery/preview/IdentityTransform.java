package gallery.preview;

import dt.l_2;

import et.t_2;
import et.u_2;

/* Title transform that returns the text unchanged. */
final class IdentityTransform extends u_2 implements l_2 {

    /**
     * The single shared instance is the default title transform in createDefault.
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
    public Object invoke(Object o) {
        // Casts to String, so a non-String argument throws ClassCastException.
        return transform((String) o);
    }
}
