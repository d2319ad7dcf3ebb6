/*
 * Supplies the AuthRepository that ElraTecConfig builds lazily. invoke reads appContext and
 * languageSource from ElraTecConfig and builds a Retrofit AuthApi on NetworkConfig's shared HTTP
 * client, using the auth base URL from string resources. It then combines that API with the shared
 * TokenStore and the RxJava io and Android main-thread schedulers. The kotlin Lazy in
 * ElraTecConfig calls invoke on the first getAuthRepository call and reuses the result after that.
 */
package app.brivavex;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import network.NetworkConfig;

import kotlin.collections.CollectionsKt;

import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Scheduler;

import app.error.AuthRepository;

import app.auth2.AuthApi;

import io.reactivex.android.schedulers.AndroidSchedulers;

import auth4.TokenStore;

/**
 * Builds the AuthRepository from ElraTecConfig state; initialize must have set appContext and
 * languageSource first.
 */
final class AuthRepositoryFactory extends Lambda implements Function0 {
    public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

    AuthRepositoryFactory() {
        // Arity 0 matches Function0, so LazyKt.lazy can call invoke with no arguments.
        super(0);
    }

    @Override
    public final AuthRepository invoke() {
        List itemList;
        Application application;
        Application appContext = ElraTecConfig.getAppContext();
        // A missing appContext throws UninitializedPropertyAccessException here, so the null
        // assignment after it never runs.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            application = null;
        } else {
            application = appContext;
        }
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;

        Context context = ElraTecConfig.getAppContext();
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            context = null;
        }

        String baseAuthUrl = context.getString(StringResources.authUrl);
        Intrinsics.checkNotNullExpressionValue(baseAuthUrl, "appContext.getString(R.s\u2026core_auth_core__auth_url)");
        // With this empty list the rebuild below is skipped and the shared client is used
        // unchanged.
        List interceptors = CollectionsKt.emptyList();
        OkHttpClient client = networkConfig.getHttpClient();
        if (!((Collection) (itemList = interceptors)).isEmpty()) {
            // newBuilder copies the shared client's settings, so adding interceptors here leaves
            // the shared client itself as it was.
            OkHttpClient.Builder builder = client.newBuilder();
            Iterator it = itemList.iterator();
            while (it.hasNext()) {
                builder.addInterceptor((Interceptor) it.next());
            }
            client = builder.build();
        }

        // RxJava2CallAdapterFactory lets AuthApi methods return RxJava types, and the converter
        // comes from NetworkConfig, so bodies are parsed the same way as in the shared setup.
        AuthApi api = (AuthApi) new Retrofit.Builder().baseUrl(baseAuthUrl).client(client).addConverterFactory(networkConfig.getConverterFactory()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AuthApi.class);

        // Takes the TokenStore from ElraTecConfig instead of building one here.
        TokenStore authService = ElraTecConfig.instance.getAuthService();

        ElraTecConfig.LanguageSource languageSource = ElraTecConfig.getLanguageSource();
        // This is the same fail-fast check as for appContext, so an AuthRepository is never built
        // with a null language source.
        if (languageSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageSource");
            languageSource = null;
        }

        // The io scheduler and the main-thread scheduler are both handed to AuthRepository as they
        // are.
        Scheduler ioScheduler = Schedulers.io();
        Intrinsics.checkNotNullExpressionValue(ioScheduler, "io()");

        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainScheduler, "mainThread()");

        return new AuthRepository(application, api, authService, languageSource, ioScheduler, mainScheduler);
    }
}
