/*
 * Process-wide configuration and wiring for the profile code: configure stores a client id, a
 * token handler, dispatchers and a base URL chosen by a staging flag. The services, repositories
 * and data source are then built lazily from those values on first use. Each lazy is filled by a
 * Function0 provider singleton that calls back into the module's private members through static
 * access$ bridges. configure must run before the first read of getProfileDataSource or of any lazy
 * that needs the base URL or the dispatchers, and a lazy keeps its first value, so a later
 * configure does not change anything already built.
 */
package profile;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import kotlin.collections.CollectionsKt;

import com.cysanix.fs2.auth.ElratecAuthProvider;
import com.cysanix.fs2.profile.core.data.ClientPreferencesRepository;
import com.cysanix.fs2.profile.core.data.ClientPreferencesService;
import com.cysanix.fs2.profile.core.data.ProfileService;
import com.cysanix.fs2.profile.core.domain.ProfileDataSource;

import app.util.CoroutineDispatchers;

import kotlin.jvm.functions.Function1;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.List;

import network.NetworkConfig;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileModule {

    /**
     * Property metadata passed to the two delegates: index 0 belongs to baseUrl and index 1 to
     * clientId, and the setters and getters below must use the matching index.
     */
    static final /* synthetic */ KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileModule.class, "baseUrl", "getBaseUrl()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ProfileModule.class, "clientId", "getClientId$profile_core_release()Ljava/lang/String;", 0))};

    /**
     * Null until configure runs; the repository provider throws when it finds it unset.
     */
    private static CoroutineDispatchers dispatchers;

    private static Function1 authTokenHandler;

    private static final Lazy authProvider;

    private static final Lazy clientPreferencesService;

    private static final Lazy profileService;

    private static final Lazy clientPreferencesRepository;

    private static final Lazy profileDataSource;

    public static final ProfileModule INSTANCE = new ProfileModule();

    private static final ReadWriteProperty baseUrlDelegate;

    private static final ReadWriteProperty clientIdDelegate;

    private ProfileModule() {
    }

    static {
        Delegates delegates = Delegates.INSTANCE;
        // notNull delegates throw IllegalStateException when read before being set, which is how a
        // missing configure call surfaces for baseUrl and clientId.
        baseUrlDelegate = delegates.notNull();
        clientIdDelegate = delegates.notNull();
        // Nothing is built here; each provider runs on the first getValue of its lazy, and
        // LazyKt.lazy computes the value once and returns the same instance afterwards.
        authProvider = LazyKt.lazy(ElratecAuthProviderFactory.INSTANCE);
        clientPreferencesService = LazyKt.lazy(ClientPreferencesServiceProvider.INSTANCE);
        profileService = LazyKt.lazy(ProfileServiceProvider.INSTANCE);
        clientPreferencesRepository = LazyKt.lazy(ClientPreferencesRepositoryProvider.INSTANCE);
        profileDataSource = LazyKt.lazy(ProfileRepositoryProvider.INSTANCE);
    }

    public static final String access$getBaseUrl(ProfileModule profileModule) {
        return profileModule.getBaseUrl();
    }

    public static final ClientPreferencesRepository access$createClientPreferencesRepository(ProfileModule profileModule, ClientPreferencesService service, CoroutineDispatchers dispatchers) {
        return profileModule.createClientPreferencesRepository(service, dispatchers);
    }

    public static final ClientPreferencesService access$provideClientPreferencesService(ProfileModule profileModule) {
        return profileModule.provideClientPreferencesService();
    }

    public static final ClientPreferencesService access$buildClientPreferencesService(ProfileModule profileModule, String baseUrl) {
        return profileModule.buildClientPreferencesService(baseUrl);
    }

    public static final CoroutineDispatchers getDispatchers$profile_core_release() {
        return dispatchers;
    }

    public static final ElratecAuthProvider access$getAuthProvider(ProfileModule profileModule) {
        return profileModule.getAuthProvider();
    }

    public static final ProfileService access$getProfileService(ProfileModule profileModule) {
        return profileModule.getProfileService();
    }

    private final ClientPreferencesService provideClientPreferencesService() {
        return (ClientPreferencesService) clientPreferencesService.getValue();
    }

    /**
     * Builds a fresh Retrofit service on every call; only the lazy calls it, through its provider,
     * so in practice it runs once.
     */
    private final ClientPreferencesService buildClientPreferencesService(String baseUrl) {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        List<Interceptor> interceptors = CollectionsKt.emptyList();
        OkHttpClient client;
        // The shared client is only rebuilt when extra interceptors are present.
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getOkHttpClient().newBuilder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        } else {
            client = networkConfig.getOkHttpClient();
        }
        // The shared converter from NetworkConfig and the RxJava2 call adapter are both added, so
        // service methods can return RxJava types.
        return (ClientPreferencesService) new Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ClientPreferencesService.class);
    }

    private final ElratecAuthProvider getAuthProvider() {
        return (ElratecAuthProvider) authProvider.getValue();
    }

    private final ClientPreferencesRepository createClientPreferencesRepository(ClientPreferencesService service, CoroutineDispatchers dispatchers) {
        return new ClientPreferencesRepository(service, dispatchers);
    }

    private final ProfileService getProfileService() {
        return (ProfileService) profileService.getValue();
    }

    public static void configure$default(ProfileModule profileModule, String clientId, Function1 authTokenHandler, CoroutineDispatchers dispatchers, boolean useStaging, int mask, Object marker) {
        // Bit value 4 of mask marks dispatchers as omitted: with mask 4 or 5 a new
        // CoroutineDispatchers replaces the argument, and with mask 0 the given dispatchers is
        // passed through unchanged.
        profileModule.configure(clientId, authTokenHandler, (mask & 4) != 0 ? new CoroutineDispatchers(null, null, null, null, 15, null) : dispatchers, useStaging);
    }

    private final void setBaseUrl(String str) {
        baseUrlDelegate.setValue(this, delegatedProperties[0], str);
    }

    private final void setClientId(String str) {
        clientIdDelegate.setValue(this, delegatedProperties[1], str);
    }

    private final String getBaseUrl() {
        return (String) baseUrlDelegate.getValue(this, delegatedProperties[0]);
    }

    public final String getClientId() {
        return (String) clientIdDelegate.getValue(this, delegatedProperties[1]);
    }

    public final ProfileDataSource getProfileDataSource() {
        return (ProfileDataSource) profileDataSource.getValue();
    }

    /**
     * May be called again to replace every stored value, but services and repositories already
     * built by their lazies keep the values they were built with.
     */
    public final void configure(String clientId, Function1 authTokenHandler, CoroutineDispatchers dispatchers, boolean useStaging) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(authTokenHandler, "authTokenHandler");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        // The staging flag only picks between the two base URLs; each ends with a slash, which
        // Retrofit requires of a base URL.
        setBaseUrl(useStaging ? "https://profile-stage.service.example/" : "https://profile.service.example/");
        setClientId(clientId);
        ProfileModule.authTokenHandler = authTokenHandler;
        ProfileModule.dispatchers = dispatchers;
    }
}
