package app.config2;

import com.cysanix.rugby.core.data.RugbyRepository;

import et.u_2;

final class RepositoryProvider extends u_2 implements dt.a_2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    RepositoryProvider() {
        super(0);
    }

    /**
     * Each invoke call builds a fresh repository through RugbyRepositoryFactory.
     */
    @Override
    public final RugbyRepository invoke() {
        return RugbyRepositoryFactory.INSTANCE.createRepository();
    }
}
