/*
 * Wires the profile feature at startup: initialize stores the Application and auth repository in
 * static fields, builds a Retrofit ProfileApi on NetworkConfig's shared HTTP client and converter,
 * and combines it with a BellaVelStorage, a client id string resource and RxJava's io and
 * main-thread schedulers into one ProfileRepository2. The repository sits in a static field read
 * through getProfileRepository, which throws while that field is null, so initialize (or the
 * setter) must run first. initialize$default substitutes true for either boolean flag whose mask
 * bit is set.
 */
package app.bootstrap;

import android.app.Application;
import android.content.Context;

import app.error.AuthRepository;
import app.profile3.ProfileRepository2;
import app.profile4.BellaVelStorage;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import network.NetworkConfig;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import profile.api.ProfileApi;
import retrofit2.Retrofit;

/**
 * Builds and holds the profile repository; {@link #initialize} sets it up.
 */
public final class AppBootstrap {

    /**
     * Single shared instance; all state is static, so every caller sees the same repository.
     */
    public static final AppBootstrap INSTANCE = new AppBootstrap();

    private AppBootstrap() {}

    /**
     * Assigned by initialize and read back later in the same call; a second initialize overwrites
     * both.
     */
    private static Application appContext;
    private static AuthRepository authRepository;

    /**
     * Throws UninitializedPropertyAccessException naming profileRepository while the field is
     * null, for example when called before initialize.
     */
    public final ProfileRepository2 getProfileRepository() {
        var repo = profileRepository;
        if (repo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileRepository");
            return null;
        }
        return repo;
    }

    /**
     * Public and static, so it can also be assigned directly, which skips the setter's null check.
     */
    public static ProfileRepository2 profileRepository;

    /**
     * Rejects null, then replaces any current repository; initialize calls it as its last step.
     */
    public final void setProfileRepository(ProfileRepository2 repo) {
        Intrinsics.checkNotNullParameter(repo, "<set-?>");
        profileRepository = repo;
    }

    /**
     * Both references must be non-null; the two flags go unchanged to ProfileRepository2, and each
     * call builds a fresh Retrofit instance and repository.
     */
    public final void initialize(Application app,
                                 AuthRepository authRepo,
                                 boolean defaultAuthEnabled,
                                 boolean defaultFavouriteEnabled) {

        Intrinsics.checkNotNullParameter(app, "appContext");
        Intrinsics.checkNotNullParameter(authRepo, "authRepository");

        appContext = app;
        authRepository = authRepo;

        final NetworkConfig profileNetworkConfig = NetworkConfig.INSTANCE;

        // Retrofit's builder rejects this resource value if it is not an HTTP(S) URL or its path
        // does not end in a slash.
        String baseUrl = appContext.getString(ResourceIds.profileUrlRes);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "appContext.getString(R.s…rofile_core__profile_url)");

        List<Interceptor> interceptors = CollectionsKt.emptyList();

        OkHttpClient httpClient;
        // The list is empty, so the else branch reuses the shared client; a non-empty list would
        // derive a new client with each interceptor appended in list order, leaving the shared one
        // unchanged.
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder =
                    profileNetworkConfig.getHttpClient().newBuilder();
            for (Interceptor intx : interceptors) builder.addInterceptor(intx);
            httpClient = builder.build();
        } else {
            httpClient = profileNetworkConfig.getHttpClient();
        }

        // NetworkConfig's converter decodes responses, and the RxJava 2 adapter lets ProfileApi
        // methods return RxJava types.
        var retrofit =
                new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(httpClient)
                        .addConverterFactory(profileNetworkConfig.getConverterFactory())
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .build();

        ProfileApi profileApi = retrofit.create(ProfileApi.class);

        // Re-reads the static fields assigned just above, so these null checks pass during
        // initialize.
        AuthRepository auth = authRepository;
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authRepo");
            auth = null;
        }
        // The storage gets the Application argument directly, while the client id below is read
        // through the stored context.
        BellaVelStorage favoriteStore = new BellaVelStorage(app);
        Context ctx = appContext;
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            ctx = null;
        }
        String clientId = ctx.getString(ResourceIds.elratecClientIdRes);
        Intrinsics.checkNotNullExpressionValue(clientId, "appContext.getString(R.string.elratec_client_id)");
        io.reactivex.Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        io.reactivex.Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainScheduler, "mainThread()");
        setProfileRepository(new ProfileRepository2(
                profileApi,
                auth,
                favoriteStore,
                clientId,
                defaultAuthEnabled,
                defaultFavouriteEnabled,
                ioScheduler,
                mainScheduler
        ));
    }

    /**
     * Fills defaults by mask bit: 4 forces defaultAuthEnabled and 8 forces defaultFavouriteEnabled
     * to true; other bits and the last argument are ignored. Example: mask 12 makes both true,
     * while mask 4 forces only the auth flag and keeps the given favourite flag.
     */
    public static void initialize$default(AppBootstrap appBootstrap, Application application, AuthRepository authRepository2, boolean defaultAuthEnabled, boolean defaultFavouriteEnabled, int mask, Object unused) {
        if ((mask & 4) != 0) {
            defaultAuthEnabled = true;
        }
        if ((mask & 8) != 0) {
            defaultFavouriteEnabled = true;
        }
        appBootstrap.initialize(application, authRepository2, defaultAuthEnabled, defaultFavouriteEnabled);
    }
}
