/*
 * Keeps one process-wide Config in a static field and starts the player screen. Callers must call
 * configure or setConfig before getConfig, including before StreamParams' default-filling
 * constructor, since getConfig throws while the field is null. launch turns a StreamParams into an
 * Intent through StreamPlayerActivity.Companion.newIntent and starts it from the given Context.
 * The nested Config is an immutable value holding partner id, UI config, notification intent
 * class, stream URL and an optional cast app id.
 */
package streamplayer;

import android.content.Context;
import android.content.Intent;

import com.cysanix.video2.stream.player.StreamPlayerActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StreamPlayerLauncher {
    /**
     * Shared by every caller. It stays null until configure or setConfig runs, and each later call
     * replaces it.
     */
    public static Config config;
    /**
     * The only instance, since the constructor is private; all state lives in the static config
     * field, not in this object.
     */
    public static final StreamPlayerLauncher instance = new StreamPlayerLauncher();

    private StreamPlayerLauncher() {
    }

    public final Config getConfig() {
        // Reading the field once into a local means the null check and the return see the same
        // value.
        Config current = config;
        if (current != null) {
            return current;
        }
        // Throws because the config has not been set yet
        Intrinsics.throwUninitializedPropertyAccessException("config");
        // Never reached at run time, because the call above throws.
        return null;
    }

    /**
     * Same effect as setConfig, except for the parameter name reported when config is null.
     */
    public final void configure(Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.setConfig(config);
    }

    public final void setConfig(Config newConfig) {
        // <set-?> is the name reported in the exception if newConfig is null.
        Intrinsics.checkNotNullParameter(newConfig, "<set-?>");
        config = newConfig;
    }

    /**
     * A null context or params throws before any Intent is built; otherwise the Intent is created
     * from params and started at once.
     */
    public final void launch(Context context, StreamParams params) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(params, "params");
        Intent intent = StreamPlayerActivity.Companion.newIntent(context, params);
        context.startActivity(intent);
    }

    /**
     * Immutable settings whose partnerId, uiConfig and streamUrl also fill StreamParams arguments
     * selected by its defaults mask.
     */
    public static final class Config {
        private final String partnerId;
        private final String uiConfig;
        /**
         * Raw Class with no type bound; in this class it is only stored, compared, hashed and
         * printed.
         */
        private final Class notificationIntentClass;
        private final String streamUrl;
        private final String castAppId;

        /**
         * castAppId is the only argument not passed to Intrinsics.checkNotNullParameter. hashCode and toString accept it as
         * null.
         */
        public Config(String partnerId, String uiConfig, Class notificationIntentClass, String streamUrl, String castAppId) {
            Intrinsics.checkNotNullParameter(partnerId, "partnerId");
            Intrinsics.checkNotNullParameter(uiConfig, "uiConfig");
            Intrinsics.checkNotNullParameter(notificationIntentClass, "notificationIntentClass");
            Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
            this.partnerId = partnerId;
            this.uiConfig = uiConfig;
            this.notificationIntentClass = notificationIntentClass;
            this.streamUrl = streamUrl;
            this.castAppId = castAppId;
        }

        // Bits in defaultsMask select which arguments take their default value
        public Config(String partnerId, String uiConfig, Class notificationIntentClass, String streamUrl, String castAppId, int defaultsMask, DefaultConstructorMarker marker) {
            // Only streamUrl (bit 8) and castAppId (bit 16) have defaults, and the lower bits are
            // ignored. For example, mask 24 gives the fixed URL below and a null castAppId.
            this(partnerId, uiConfig, notificationIntentClass,
                    (defaultsMask & 8) != 0 ? "https://open.http.mp.streamamg.com/" : streamUrl,
                    (defaultsMask & 16) != 0 ? null : castAppId);
        }

        public final String getCastAppId() {
            return this.castAppId;
        }
        public final Class getNotificationIntentClass() {
            return this.notificationIntentClass;
        }

        public final String getPartnerId() {
            return this.partnerId;
        }

        public final String getStreamUrl() {
            return this.streamUrl;
        }

        public final String getUiConfig() {
            return this.uiConfig;
        }

        /**
         * Compares all five fields. For the Class field areEqual falls back to Class.equals, which
         * is identity.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Config)) {
                return false;
            } else {
                StreamPlayerLauncher.Config that = (StreamPlayerLauncher.Config)other;
                if (!Intrinsics.areEqual(this.partnerId, that.partnerId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.uiConfig, that.uiConfig)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.notificationIntentClass, that.notificationIntentClass)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.streamUrl, that.streamUrl)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.castAppId, that.castAppId)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Folds the same five fields that equals compares, each step multiplying by 31, so equal
         * configs hash equally.
         */
        public int hashCode() {
            int result = this.partnerId.hashCode();
            result = result * 31 + this.uiConfig.hashCode();
            result = result * 31 + this.notificationIntentClass.hashCode();
            result = result * 31 + this.streamUrl.hashCode();
            return result * 31 + (this.castAppId == null ? 0 : this.castAppId.hashCode());
        }

        public String toString() {
            return "Config(partnerId=" + this.partnerId + ", uiConfig=" + this.uiConfig + ", notificationIntentClass=" + this.notificationIntentClass + ", streamUrl=" + this.streamUrl + ", castAppId=" + this.castAppId + ")";
        }
    }
}
