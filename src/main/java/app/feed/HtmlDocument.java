package app.feed;

import android.content.res.Resources;

import app.poll.BoolRes;
import app.util.AndroidUtils;
import et.t_2;

/**
 * Wraps a body fragment in a full HTML page. The head holds a stylesheet read from a raw resource.
 */
public abstract class HtmlDocument {
    public static final String wrap(String body, Resources resources) {
        return buildDocument(body, resources);
    }

    private static final String buildDocument(final String body, final Resources resources) {
        String html;
        // A null body gives an empty string rather than a page, and the stylesheet is not read.
        if (body != null) {
            final StringBuilder builder = new StringBuilder();
            builder.append("<html>");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("<head>");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("<style type=\"text/css\">");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            // The resource is read on every call, and its text goes inside the style element
            // unchanged.
            builder.append(AndroidUtils.readRawText(resources, BoolRes.boolValue1));
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("</style>");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("</head>");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("<body>");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            // The body is inserted without escaping, so it must already be markup. Parts are
            // joined by '\n', for example "<html>\n<head>\n...".
            builder.append(body);
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("</body>");
            t_2.f(builder, "append(value)");
            builder.append('\n');
            t_2.f(builder, "append('\\n')");
            builder.append("</html>");

            html = builder.toString();
            t_2.f(html, "StringBuilder().apply(builderAction).toString()");
        } else {
            html = null;
        }
        return (html != null) ? html : "";
    }
}
