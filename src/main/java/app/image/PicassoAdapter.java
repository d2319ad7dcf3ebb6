/*
 * Provides the app's image loader by installing a process-wide Picasso instance that downloads
 * through OkHttp with its own disk cache. getImageLoader builds that client from the shared
 * network client, sets the Picasso singleton and returns a fixed loader object. equals and
 * hashCode both use the application and the indicator flag.
 */
package app.image;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import imageloader2.ImageLoader;
import imageloader2.ImageLoaderProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class PicassoAdapter implements ImageLoaderProvider {
    private final Application app;
    private final boolean imageIndicatorEnabled;

    public PicassoAdapter(final Application app, final boolean imageIndicatorEnabled) {
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this.imageIndicatorEnabled = imageIndicatorEnabled;
    }

    // Default-argument bridge: bit 2 of the mask means imageIndicatorEnabled was omitted.
    public PicassoAdapter(final Application app, final boolean imageIndicatorEnabled, final int defaultsMask, final DefaultConstructorMarker marker) {
        // For example, a mask of 2 forces imageIndicatorEnabled to false whatever was passed,
        // while a mask of 0 keeps the passed value.
        this(app, (defaultsMask & 2) != 0 ? false : imageIndicatorEnabled);
    }

    private final OkHttpClient createHttpClient(final Context context) {
        // newBuilder copies the shared client's settings and adds a 52428800-byte (50 × 1024 ×
        // 1024) disk cache in a PicassoCache folder under the cache directory. The shared client
        // itself is left unchanged.
        final OkHttpClient build = network.NetworkConfig.INSTANCE.getHttpClient().newBuilder().cache(new Cache(new File(context.getCacheDir(), "PicassoCache"), 52428800L)).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    @Override
    public ImageLoader getImageLoader() {
        final Context applicationContext = this.app.getApplicationContext();
        final Picasso.Builder builder = new Picasso.Builder(applicationContext);
        final Context context = this.app.getBaseContext();
        Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
        // Picasso accepts setSingletonInstance only once per process and throws
        // IllegalStateException on a second call. So a repeated getImageLoader call, even on
        // another adapter, fails here.
        Picasso.setSingletonInstance(builder.downloader(new OkHttp3Downloader(this.createHttpClient(context))).indicatorsEnabled(this.imageIndicatorEnabled).build());
        return PicassoImageLoader.INSTANCE;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PicassoAdapter)) {
            return false;
        }
        final PicassoAdapter picassoAdapter = (PicassoAdapter) o;
        return Intrinsics.areEqual( this.app, picassoAdapter.app) && this.imageIndicatorEnabled == picassoAdapter.imageIndicatorEnabled;
    }

    @Override
    public int hashCode() {
        // For example, with the indicator enabled the result is app.hashCode() * 31 + 1, which
        // matches the two fields that equals compares.
        return this.app.hashCode() * 31 + (this.imageIndicatorEnabled ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ICPicassoAdapter(app=" + this.app + ", imageIndicatorEnabled=" + this.imageIndicatorEnabled + ")";
    }

}
