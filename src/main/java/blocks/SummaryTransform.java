/*
 * Supplies the shared identity function that BridgeHeroBlockStyle.defaultStyle stores as the
 * summary transform; invoke casts its argument to String, so a non-String argument throws
 * ClassCastException before the null check.
 */
package blocks;

/**
 * Identity transform: returns the summary unchanged; null input fails kotlin.jvm.internal.Intrinsics.checkNotNullParameter.
 */
final class SummaryTransform extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final SummaryTransform INSTANCE = new SummaryTransform();

    SummaryTransform() {
        super(1);
    }

    public final String transform(String it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it;
    }

    @Override
    public Object invoke(Object o) {
        return transform((String) o);
    }
}
