/*
 * Turns an HTML body fragment into a complete document whose head embeds a stylesheet read from a
 * raw resource. wrap() only delegates to buildDocument(), which joins the fixed tags, the
 * stylesheet text and the body with newline characters. A null body yields the empty string rather
 * than a document.
 */
package app.feed;

import android.content.res.Resources;

import app.poll.BoolRes;
import app.util.AndroidUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class HtmlDocument {
    /**
     * Resources must be able to open the raw resource, since it is read on every call with a
     * non-null body.
     */
    public static final String wrap(String body, Resources resources) {
        return buildDocument(body, resources);
    }

    private static final String buildDocument(final String body, final Resources resources) {
        String html;
        // Only null is special: an empty body still produces the full document with an empty line
        // between the body tags.
        if (body != null) {
            final StringBuilder builder = new StringBuilder();
            builder.append("<html>");
            // The builder is never null, so these Intrinsics checks never throw.
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append("<head>");
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append("<style type=\"text/css\">");
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            // Stylesheet text goes between the style tags, read again for every document built.
            builder.append(AndroidUtils.readRawText(resources, BoolRes.boolValue1));
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append("</style>");
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append("</head>");
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append("<body>");
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            // Body is inserted verbatim, so it must already be valid markup; for example,
            // "<p>Hi</p>" ends up on its own line between "<body>" and "</body>".
            builder.append(body);
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            builder.append("</body>");
            Intrinsics.checkNotNullExpressionValue(builder, "append(value)");
            builder.append('\n');
            Intrinsics.checkNotNullExpressionValue(builder, "append('\\n')");
            // No newline follows the closing tag, so the result ends exactly with "</html>".
            builder.append("</html>");

            html = builder.toString();
            Intrinsics.checkNotNullExpressionValue(html, "StringBuilder().apply(builderAction).toString()");
        } else {
            html = null;
        }
        // html is null only in the else branch, so this returns "" for a null body and the built
        // document otherwise.
        return (html != null) ? html : "";
    }
}
