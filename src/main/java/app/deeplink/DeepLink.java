/*
 * Converts incoming VIEW intents into parcelable link objects, and converts those objects back
 * into intents. parse accepts only ACTION_VIEW intents that carry a data string. Strings starting
 * with "http" become a WebDeepLink holding the non-blank path segments. All other strings become
 * an AppDeepLink with the host as key and the slash-stripped path as value. createAppDeepLink
 * builds the same AppDeepLink shape from a raw string with a known scheme. buildViewIntent goes
 * the other way and wraps getUri in a VIEW intent. Each subclass writes its fields to a Parcel in
 * the same order its Creator reads them.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.info.AppInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

/**
 * Describes different categories of deeplinks
*/
public abstract class DeepLink implements Parcelable {

    /**
     * The parser keeps no state, so the single Companion instance can serve every caller.
     */
    public static final class DeepLinkParser {

        public DeepLinkParser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private DeepLinkParser() {
        }

        /**
         * Attempts to create an app's deeplink from [url]
         */
        public final AppDeepLink createAppDeepLink(String url, String identifier) {
            Intrinsics.checkNotNullParameter(identifier, "identifier");
            // A null url, an empty url or a whitespace-only url gives no link.
            if (url == null || StringsKt.isBlank(url)) {
                return null;
            }
            // If the trimmed url does not begin with this prefix, removePrefix leaves it unchanged
            // and the whole string is split.
            String str = identifier + "://";
            List value = StringsKt.split(
                    StringsKt.removePrefix(StringsKt.trim(url).toString(), str),
                    new String[]{"/"}, false, 0
            );
            if (value.isEmpty()) {
                return null;
            }
            return new AppDeepLink(url, (String) CollectionsKt.first(value), (String) CollectionsKt.getOrNull(value, 1));
        }

        /**
         * Calls [createAppDeepLink], using the app's identifier when bit 2 of [mask] is set.
         */
        public static AppDeepLink createAppDeepLink(DeepLinkParser parser, String url, String identifier, int mask, Object marker) {
            return parser.createAppDeepLink(url, (mask & 2) != 0 ? AppInfo.INSTANCE.getIdentifier() : identifier);
        }

        /**
         * Creates [WebDeepLink] from a given web [intent].
         */
        private final WebDeepLink parseWebLink(Intent intent) {
            String path;
            Uri data = intent.getData();
            // A link needs both intent data and a path; otherwise no WebDeepLink is made.
            if (data != null && (path = data.getPath()) != null) {
                // Example: path "/leagues/12/" splits into ["", "leagues", "12", ""], and the
                // blank filter keeps ["leagues", "12"].
                Iterable segments = StringsKt.split(path, new String[]{"/"}, false, 0);
                List arrayList = new ArrayList();
                for (Object segment : segments) {
                    if (!StringsKt.isBlank((String) segment)) {
                        arrayList.add(segment);
                    }
                }
                String dataString = intent.getDataString();
                // When reached through parse, the data string was already checked non-null, so
                // this check passes.
                Intrinsics.checkNotNull(dataString);
                return new WebDeepLink(dataString, arrayList);
            }
            return null;
        }

        /**
         * Creates an [AppDeepLink] from a link with the app's own scheme.
        */

        private final AppDeepLink parseSchemeLink(Intent intent) {
            // The host becomes the key and is required. The path after the StringsKt.replace$default step
            // becomes the value, and an empty result is stored as null.
            String str;
            String dataString;
            Uri data = intent.getData();
            // A link without a host yields null, because the key is mandatory.
            if (data == null || (str = data.getHost()) == null) {
                return null;
            }
            String path;
            Uri data2 = intent.getData();
            // replace removes every slash, not only the leading one. So path "/42/x" becomes
            // "42x", and path "/" becomes "" and is stored as null.
            if (data2 == null || (path = data2.getPath()) == null || (path = StringsKt.replace(path, "/", "", false)).length() == 0) {
                path = null;
            }

            dataString = intent.getDataString();
            Intrinsics.checkNotNull(dataString);
            return new AppDeepLink(dataString, str, path);
        }

        /**
         * The checks run in order: a non-null intent, the VIEW action, and a data string. Failing
         * any of them returns null before any parsing.
         */
        public final DeepLink parse(Intent intent) {
            if (intent == null) {
                return null;
            }
            if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
                return null;
            }
            String value = intent.getDataString();
            if (value == null) {
                return null;
            }
            // The comparison is case-sensitive and matches "https" too. A string starting with
            // "HTTP" goes to parseSchemeLink.
            if (StringsKt.startsWith(value, "http", false)) {
                return parseWebLink(intent);
            }
            return parseSchemeLink(intent);
        }
    }


    /**
     * Link with the app's own scheme. It has a required uri and key, plus an optional value.
     */
    public static final class AppDeepLink extends DeepLink {
        private final String key;
        private final String uri2;
        private final String value;

        /**
         * Reads three strings in the order writeToParcel writes them: uri, key, value.
         */
        public static final Creator<AppDeepLink> CREATOR = new AppDeepLinkCreator();

        public static final class AppDeepLinkCreator implements Creator {
            @Override
            public final AppDeepLink createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new AppDeepLink(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public final AppDeepLink[] newArray(int i) {
                return new AppDeepLink[i];
            }
        }

        /**
         * The uri and the key must be non-null; the value may be null.
         */
        public AppDeepLink(String string, String str, String str2) {
            super(string, null);
            Intrinsics.checkNotNullParameter(string, "string");
            Intrinsics.checkNotNullParameter(str, "key");
            uri2 = string;
            this.key = str;
            this.value = str2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public final String getKey() {
            return this.key;
        }

        @Override
        public String getUri() {
            return this.uri2;
        }

        public final String getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppDeepLink)) {
                return false;
            }
            AppDeepLink appDeepLink = (AppDeepLink) obj;
            if (!Intrinsics.areEqual(this.uri2, appDeepLink.uri2)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.key, appDeepLink.key)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, appDeepLink.value)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Uses the usual 31-multiplier combination. A null value adds 0, which keeps hashCode
            // consistent with equals.
            int hashCode = ((this.uri2.hashCode() * 31) + this.key.hashCode()) * 31;
            String str = this.value;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public String toString() {
            return "AppDeepLink(string=" + this.uri2 + ", key=" + this.key + ", value=" + this.value + ")";
        }

        /**
         * Writes the uri, then the key, then the value. Changing this order breaks
         * AppDeepLinkCreator.
         */
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(this.uri2);
            parcel.writeString(this.key);
            parcel.writeString(this.value);
        }
    }

    public static final DeepLinkParser Companion = new DeepLinkParser(null);

    private final String uri;

    public DeepLink(String str, DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    private DeepLink(String str) {
        this.uri = str;
    }

    /**
     * buildViewIntent relies on this to get the uri; each subclass returns its own stored copy.
     */
    public abstract String getUri();

    /**
     * Web link holding the full data string and its non-blank path segments.
     */
    public static final class WebDeepLink extends DeepLink {
        public static final Creator<WebDeepLink> CREATOR = new WebDeepLinkCreator();
        private final List data;
        private final String uri3;

        public static final class WebDeepLinkCreator implements Creator {
            @Override
            public final WebDeepLink createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // createStringArrayList reads back the list that writeToParcel stored with
                // writeStringList.
                return new WebDeepLink(parcel.readString(), parcel.createStringArrayList());
            }

            @Override
            public final WebDeepLink[] newArray(int i) {
                return new WebDeepLink[i];
            }
        }

        public WebDeepLink(String string, List list) {
            super(string, null);
            Intrinsics.checkNotNullParameter(string, "string");
            Intrinsics.checkNotNullParameter(list, "data");
            uri3 = string;
            this.data = list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String getUri() {
            return uri3;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebDeepLink)) {
                return false;
            }
            WebDeepLink webDeepLink = (WebDeepLink) obj;
            if (!Intrinsics.areEqual(uri3, webDeepLink.uri3)) {
                return false;
            }
            if (!Intrinsics.areEqual(data, webDeepLink.data)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines the uri hash and the list hash with the 31 multiplier; list hashing depends
            // on both element order and content.
            return (uri3.hashCode() * 31) + data.hashCode();
        }

        public String toString() {
            return "WebDeepLink(string=" + uri3 + ", data=" + data + ")";
        }

        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeString(uri3);
            parcel.writeStringList(data);
        }
    }

    /**
     * Constructs an [Intent] with [Intent.ACTION_VIEW] for this link; when bit 1 of [i2] is set the
     * flags default to FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent toViewIntent(DeepLink deepLink, int i, int i2, Object obj) {
        // The trailing marker must be null; any other value throws.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toViewIntent");
        }
        // Example: with i2 = 1, the flags become 268435456 whatever i is. With i2 = 0, i is used
        // as given.
        return deepLink.buildViewIntent((i2 & 1) != 0 ? 268435456 : i);
    }


    public final Intent buildViewIntent(int i) {
        Uri parse = Uri.parse(getUri());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(parse);
        // setFlags replaces any existing flags rather than adding to them.
        intent.setFlags(i);
        return intent;
    }
}
