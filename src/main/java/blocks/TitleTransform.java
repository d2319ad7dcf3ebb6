/*
 * Supplies the shared identity function that BridgeHeroBlockStyle.defaultStyle stores as the title
 * transform; as a single INSTANCE, every default style holds the same object, which keeps equals
 * true for that field.
 */
package blocks;

/**
 * Identity transform: returns the title unchanged; null input fails kotlin.jvm.internal.Intrinsics.checkNotNullParameter.
 */
final class TitleTransform extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final TitleTransform INSTANCE = new TitleTransform();

    TitleTransform() {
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
