package app.obvotra;

import app.util.CoroutineDispatchers;

/** Sets the members of the related-news page that the DI graph injects. */
public final class RelatedFragmentMembersInjector {
    private RelatedFragmentMembersInjector() {
    }

    public static void injectDispatchers(GarreMexFragment instance, CoroutineDispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }
}
