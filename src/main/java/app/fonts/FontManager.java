/*
 * Holds a process-wide FontHelper that init builds from the given coroutine dispatchers, a files
 * directory and a Retrofit FontService. The service uses NetworkConfig's shared OkHttp client and
 * an RxJava2 call adapter. getFontHelper only works once init has stored the helper.
 */
package app.fonts;

import app.http.JsonConverters;

import app.util.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import network.NetworkConfig;

import kotlin.collections.CollectionsKt;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class FontManager {
    /**
     * Written only by init. A second init call replaces the helper, and references fetched earlier
     * keep the old instance.
     */
    private static FontHelper fontHelper;
    public static final FontManager INSTANCE = new FontManager();

    private FontManager() {
    }

    /**
     * Until init has run, the field is null and this takes the path through Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final FontHelper getFontHelper() {
        FontHelper helper = fontHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontHelper");
        return null;
    }

    /** Creates the font helper; has to run before {@link #getFontHelper()}. */
    public final void init(CoroutineDispatchers dispatchers, File filesDir) {
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(filesDir, "filesDir");
        NetworkConfig networkConfig = NetworkConfig.INSTANCE;
        // JsonConverters supplies the preferred converter. When it returns null, the NetworkConfig
        // converter factory is used instead, as chosen in the builder below.
        Converter.Factory converter = JsonConverters.getConverter();
        List interceptors = CollectionsKt.emptyList();
        OkHttpClient client = networkConfig.getOkHttpClient();
        // Extra interceptors go on a copy of the shared client.
        if (!interceptors.isEmpty()) {
            OkHttpClient.Builder clientBuilder = client.newBuilder();
            Iterator it = interceptors.iterator();
            while (it.hasNext()) {
                clientBuilder.addInterceptor((Interceptor) it.next());
            }
            client = clientBuilder.build();
        }
        // A new Retrofit instance and FontService are created on each init call, all sharing the
        // same underlying OkHttp client.
        fontHelper = new FontHelper(dispatchers, (FontService) new Retrofit.Builder().baseUrl("https://fontsBaseUrl").client(client).addConverterFactory(converter == null ? networkConfig.getConverterFactory() : converter).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(FontService.class), filesDir);
    }
}
