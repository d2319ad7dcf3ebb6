package app.bootstrap;

/** String resource ids used by {@link AppBootstrap}. */
public abstract class ResourceIds {
    /**
     * These are read with Context.getString. An id absent from the app's resources throws
     * Resources.NotFoundException.
     */
    public static int profileUrlRes = 2131886631;
    public static int elratecClientIdRes = 2131886454;
}
