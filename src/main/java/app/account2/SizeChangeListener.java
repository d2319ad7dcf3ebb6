package app.account2;

public interface SizeChangeListener {
    /**
     * Receives the new width and height each time a size change is reported.
     */
    public void onSizeChanged(final int width, final int height);
}
