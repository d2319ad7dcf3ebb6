/*
 * Supplies the objects that the injector classes in this package hand out, each through one method
 * on the INSTANCE singleton. Most methods either forward an object held by another module,
 * registry or config singleton, build a small object, or read a string resource through the given
 * Context. provideRemoteApi builds a Retrofit ClientPreferencesApi on NetworkConfig's shared HTTP
 * client and converter, and provideLocalStore pairs SharedPreferences with Gson. No method caches
 * its result, so repeated calls repeat the lookup or construction.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import bridge.BridgeDataSource;
import app.bridge2.BridgeRegistry;
import app.config2.AppConfig;
import app.credentials.ProviderRegistry;
import app.error.AuthRepository;
import app.brivavex.ElraTecConfig;
import app.main.R;
import app.sources.SourceFactory;
import app.live.domain.LiveStreamSource;
import app.live.domain.SessionSource;
import app.tags.NotificationTags;
import app.util.CoroutineDispatchers;

import jallelix.ClientPreferencesApi;
import jallelix.ClientPreferencesStore;

import com.google.gson.Gson;
import com.cysanix.fs2.auth.ElratecAuthProvider;
import com.cysanix.fs2.profile.core.domain.ProfileDataSource;
import com.cysanix.notification.tags.core.NotificationTagsModule;
import com.cysanix.rugby.core.data.providers.RugbyDataSource;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import network.NetworkConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import profile.ProfileModule;

import retrofit2.Retrofit;

/**
 * Provides the shared dependencies used by the injection factories in this package.
 */

public final class DependencyModule {

    public static final DependencyModule INSTANCE = new DependencyModule();

    /**
     * Calls the registry's $default getter with mask 1, leaving its first argument to its default,
     * and casts the result; a provider of any other type throws ClassCastException.
     */
    public final ElratecAuthProvider provideAuthProvider() {
        return (ElratecAuthProvider) ProviderRegistry.getProvider$default(ProviderRegistry.instance, null, 1, null);
    }

    public final BridgeDataSource provideSettings() {
        return BridgeRegistry.INSTANCE.getRepository();
    }

    public final String provideBridgeClientId(Context app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Read through the given context on each call; a missing resource makes getString throw
        // Resources.NotFoundException.
        String string = app.getString(R.string.bridge_client_id);
        Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.bridge_client_id)");
        return string;
    }

    /**
     * Builds a new store on every call around the given preferences and Gson, both of which must
     * be non-null.
     */
    public final ClientPreferencesStore provideLocalStore(SharedPreferences prefs, Gson gson) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(gson, "gson");
        return new ClientPreferencesStore(prefs, gson);
    }

    public final ClientPreferencesApi provideRemoteApi(Context app) {
        Intrinsics.checkNotNullParameter(app, "app");

        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        String baseUrl = app.getString(R.string.client_preferences_base_url);
        Intrinsics.checkNotNullExpressionValue(baseUrl, "app.getString(R.string.c…ent_preferences_base_url)");

        List interceptors = CollectionsKt.emptyList();

        OkHttpClient httpClient;

        // isEmpty() XOR true means not empty; the list is empty, so the shared client is used
        // unchanged, and interceptors would otherwise go onto a copy in list order.
        if (((Collection) interceptors).isEmpty() ^ true) {
            OkHttpClient.Builder builder = networkConfig.getHttpClient().newBuilder();
            for (Interceptor interceptor : (List<Interceptor>) interceptors) {
                builder.addInterceptor(interceptor);
            }
            httpClient = builder.build();
        } else {
            httpClient = networkConfig.getHttpClient();
        }

        // Each call builds a new Retrofit instance and API proxy; the RxJava 2 adapter lets
        // ClientPreferencesApi methods return RxJava types.
        return (ClientPreferencesApi) new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addConverterFactory(networkConfig.getConverterFactory())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build()
                .create(ClientPreferencesApi.class);
    }

    public final CoroutineDispatchers provideEmptyConfig() {
        // Mask 15 (binary 1111) with four null arguments leaves all four leading constructor
        // parameters to their defaults, giving a fresh default instance per call.
        return new CoroutineDispatchers(null, null, null, null, 15, null);
    }

    public final AuthRepository provideAuthRepository() {
        // Not cached: each call reads whatever repository ElraTecConfig holds at that moment.
        return ElraTecConfig.instance.getAuthRepository();
    }

    public final Gson provideGson() {
        // A new Gson with default settings on every call.
        return new Gson();
    }

    public final io.reactivex.Scheduler provideIoScheduler() {
        // RxJava's shared io scheduler; the check only guards the platform return value.
        io.reactivex.Scheduler io2 = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(io2, "io()");
        return io2;
    }

    public final LiveStreamSource provideCacheStore() {
        return SourceFactory.INSTANCE.liveStreamSource();
    }

    public final ProfileDataSource provideProfileDataSource() {
        return ProfileModule.INSTANCE.getProfileDataSource();
    }

    public final Resources provideResources(Context app) {
        Intrinsics.checkNotNullParameter(app, "app");
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
    }

    public final RugbyDataSource provideRugbyDataSource() {
        return AppConfig.INSTANCE.getRepository();
    }

    public final SessionSource provideCacheWriter() {
        return SourceFactory.INSTANCE.sessionSource();
    }

    public final SharedPreferences providePreferences(Context app) {
        Intrinsics.checkNotNullParameter(app, "app");
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from a string resource, and Android
        // returns the same SharedPreferences object for the same name within a process.
        SharedPreferences sharedPreferences = app.getSharedPreferences(app.getResources().getString(R.string.client_preferences_name), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "app.getSharedPreferences…e), Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public final NotificationTags provideNotificationTags() {
        return NotificationTagsModule.INSTANCE.getNotificationTags();
    }

    public final io.reactivex.Scheduler provideMainThreadScheduler() {
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "mainThread()");
        return mainThread;
    }
    /**
     * Private so INSTANCE stays the only instance.
     */
    private DependencyModule() {}
}
