package blocks;

/**
 * Identity transform: returns the summary unchanged; null input fails et.t_2.g.
 */
final class SummaryTransform extends et.u_2 implements dt.l_2 {
    public static final SummaryTransform INSTANCE = new SummaryTransform();

    SummaryTransform() {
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
