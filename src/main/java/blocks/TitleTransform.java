package blocks;

/**
 * Identity transform: returns the title unchanged; null input fails et.t_2.g.
 */
final class TitleTransform extends et.u_2 implements dt.l_2 {
    public static final TitleTransform INSTANCE = new TitleTransform();

    TitleTransform() {
        super(1);
    }

    public final String transform(String it) {
        et.t_2.g(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object o) {
        return transform((String) o);
    }
}
