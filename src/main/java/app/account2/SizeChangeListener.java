package app.account2;

public interface SizeChangeListener {
    /**
     * Receives the new width and height each time a size change is reported.
     */
    public void onSizeChanged(final int width, final int height);

    /**
     * The score pickers report the home and away scores they show; they are passed on as the
     * reported pair.
     */
    default void onScoreChanged(final int homeScore, final int awayScore) {
        onSizeChanged(homeScore, awayScore);
    }
}
