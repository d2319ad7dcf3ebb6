package app.di;

import ps.b_2;

public final class ToolbarUpdates {
    public static final ToolbarUpdates INSTANCE = new ToolbarUpdates();
    /**
     * One static stream that every caller shares through INSTANCE.
     */
    private static final b_2 updates;
    public static final int BUFFER_SIZE = 8;

    static {
        b_2 subject = b_2.R();
        updates = subject;
    }

    private ToolbarUpdates() {
    }

    public final ur.j_2 getUpdates() {
        return updates;
    }

    public final kotlin.Unit emitUpdate(ToolbarUpdate update) {
        kotlin.Unit result;
        // A null update is ignored and returns null. Any other update is pushed to the shared
        // stream.
        if(update != null) {
            updates.g(update);
            result = kotlin.Unit.INSTANCE;
        } else {
            result = null;
        }

        return result;
    }
}
