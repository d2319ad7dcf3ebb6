/*
 * Zero-argument factory function behind AppConfig's lazy repository, handing the work to
 * RugbyRepositoryFactory.
 */
package app.config2;

import com.cysanix.rugby.core.data.RugbyRepository;

import kotlin.jvm.internal.Lambda;

final class RepositoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    RepositoryProvider() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }

    @Override
    public final RugbyRepository invoke() {
        return RugbyRepositoryFactory.INSTANCE.createRepository();
    }
}
