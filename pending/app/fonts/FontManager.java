package app.fonts;

import app.http.JsonConverters;

import coroutines.CoroutineDispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import network.NetworkConfig;

import kotlin.collections.CollectionsKt;

import sx.f_2;
import sx.u_2;

import tw.w_2;
import tw.z_2;

import tx.h_2;

public final class FontManager {
    /**
     * Static, so it is shared by every caller. It is assigned only in init, and a second init
     * replaces the helper.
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
        f_2.a_2 converter = JsonConverters.getConverter();
        List interceptors = CollectionsKt.emptyList();
        z_2 client = networkConfig.getOkHttpClient();
        // Extra interceptors go on a copy of the shared client.
        if (!interceptors.isEmpty()) {
            z_2.a_2 clientBuilder = client.F();
            Iterator it = interceptors.iterator();
            while (it.hasNext()) {
                clientBuilder.a((w_2) it.next());
            }
            client = clientBuilder.b();
        }
        // The converter from JsonConverters wins; the network config's converter factory is used
        // only when that is null.
        fontHelper = new FontHelper(dispatchers, (FontService) new u_2.b_2().c("https://fontsBaseUrl").g(client).b(converter == null ? networkConfig.getConverterFactory() : converter).a(h_2.d()).e().b(FontService.class), filesDir);
    }
}
