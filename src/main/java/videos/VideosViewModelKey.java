package videos;

import dagger.internal.Preconditions;

public abstract class VideosViewModelKey implements javax.inject.Provider {
    public static String getKey() {
        // Passes the class name through Preconditions.checkNotNullFromProvides and casts the result to String.
        return (String) Preconditions.checkNotNullFromProvides(VideosViewModelName.getClassName());
    }
}
