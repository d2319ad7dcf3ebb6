package sg;

/** String resource ids that the utilities read. */
public final class Strings {
    public static final int openUrlError = 0x7f120d00;

    private Strings() {
    }
}
