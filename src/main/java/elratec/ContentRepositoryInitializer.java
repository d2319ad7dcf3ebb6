/*
 * Builds the rules fetcher the first time the SDK's lazy content repository is read. It reads the
 * content CDN URL from string resources and makes a Retrofit RulesApi on the shared NetworkConfig
 * client and converter with an RxJava 2 call adapter. It then reads two boolean resources, creates
 * a RegionChecker and passes all of these, with the IO and main-thread schedulers, to
 * RulesFetcher. initialize must have run first, or the first app-context read throws.
 */
package elratec;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import network.NetworkConfig;

import app.region.RegionChecker;

import app.rules.RulesFetcher;

import app.rules2.RulesApi;

import kotlin.collections.CollectionsKt;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Scheduler;

final class ContentRepositoryInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Single stateless instance handed to LazyKt.lazy, which calls invoke to build the value.
     */
    public static final ContentRepositoryInitializer INSTANCE = new ContentRepositoryInitializer();

    ContentRepositoryInitializer() {
        super(0);
    }

    @Override
    public final RulesFetcher invoke() {
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        Context appContext = ElratecSdk.getAppContext();
        // Throws UninitializedPropertyAccessException when the SDK has no Application yet, which
        // aborts the whole build.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext = null;
        }
        String string = appContext.getString(StringIds.stringCdnUrl);
        Intrinsics.checkNotNullExpressionValue(string, "appContext.getString(R.s…elratec_content_cdn_url)");
        List<Interceptor> interceptors = CollectionsKt.emptyList();
        OkHttpClient httpClient;
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder builder = networkConfig.getHttpClient().newBuilder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            httpClient = builder.build();
        } else {
            httpClient = networkConfig.getHttpClient();
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so the resource value
        // must end with one or build throws IllegalArgumentException.
        RulesApi rulesApi = (RulesApi) new retrofit2.Retrofit.Builder().baseUrl(string).client(httpClient).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(RulesApi.class);
        Scheduler ioScheduler = io.reactivex.schedulers.Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainScheduler, "mainThread()");
        Application appContext2 = ElratecSdk.getAppContext();
        if (appContext2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext2 = null;
        }
        // Both flags are booleans read from resources. They go to RulesFetcher as its fourth and
        // fifth arguments, featureFlagC first and featureFlagA second.
        boolean zBoolean = appContext2.getResources().getBoolean(DrawableIds.featureFlagC);
        Application appContext3 = ElratecSdk.getAppContext();
        if (appContext3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext3 = null;
        }
        boolean zBoolean2 = appContext3.getResources().getBoolean(DrawableIds.featureFlagA);
        Application appContext4 = ElratecSdk.getAppContext();
        if (appContext4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            appContext4 = null;
        }
        RegionChecker regionChecker = new RegionChecker(appContext4);
        return new RulesFetcher(rulesApi, ioScheduler, mainScheduler, zBoolean, zBoolean2, regionChecker);
    }
}
