/*
 * Turns a URI's query into a map from key to value that keeps insertion order. Pairs are split on
 * '&', and each pair is split at its first '='. Both sides are URL-decoded as UTF-8. A pair
 * without '=' is skipped, and a repeated key keeps its last value. A URI without a query gives an
 * empty map.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public abstract class QueryParser {
    public static final Map<String, String> parse(URI uri) throws UnsupportedEncodingException {
        return parseParams(uri);
    }

    private static final Map<String, String> parseParams(URI uri) throws UnsupportedEncodingException {
        Map<String, String> params = new LinkedHashMap<>();
        // getQuery returns null when the URI has no '?' part, which leaves the map empty.
        String query = uri.getQuery();
        if (query != null) {
            // A limit of 0 means no limit; empty pieces, such as the one between "&&", contain no
            // '=' and are skipped below.
            List<String> pairs = StringsKt.split(query, new String[]{"&"}, false, 0);
            if (pairs != null) {
                for (String pair : pairs) {
                    // Only the first '=' separates key from value, so "a=b=c" gives key a and
                    // value b=c, and "=x" gives an empty key.
                    int idx = StringsKt.indexOf(pair, "=", 0, false);
                    if (idx < 0) {
                        continue;
                    }
                    String rawKey = pair.substring(0, idx);
                    Intrinsics.checkNotNullExpressionValue(rawKey, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    // URLDecoder turns '+' into a space and throws IllegalArgumentException on a
                    // malformed % escape.
                    String key = URLDecoder.decode(rawKey, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(key, "decode(pair.substring(0, idx), \"UTF-8\")");
                    String rawValue = pair.substring(idx + 1);
                    Intrinsics.checkNotNullExpressionValue(rawValue, "this as java.lang.String).substring(startIndex)");
                    String value = URLDecoder.decode(rawValue, "UTF-8");
                    Intrinsics.checkNotNullExpressionValue(value, "decode(pair.substring(idx + 1), \"UTF-8\")");
                    // put replaces any earlier value, so with "k=1&k=2" the map holds k=2.
                    params.put(key, value);
                }
            }
        }
        return params;
    }
}
