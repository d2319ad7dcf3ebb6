package app.bridge4;

/** Injects a {@link BridgeArticleFragment}; the fragment component implements it. */
public interface BridgeArticleListener {
    void inject(BridgeArticleFragment fragment);
}
