/*
 * Opens a URL with up to two attempts and a final message. A custom tab with the given toolbar
 * colours and the app's package as referrer is tried first, then a plain VIEW intent, and if both
 * throw a short toast shows the error text. Each attempt's Throwable is caught into a Result
 * failure, so no error reaches the caller. The $default method and the short overload load the
 * error text from the openUrlError string resource when none is given.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import sg.Strings;

public abstract class UrlOpener {

    // Tries a custom tab first, then a plain VIEW intent, and shows the error text if both fail.
    public static final void openUrlInCustomTab(Context context, String url, int toolbarColor, int secondaryColor, String errorText) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(errorText, "errorText");
        // Uri.parse does not validate its input, so a malformed URL only fails when an attempt to
        // launch it throws.
        Uri uri = Uri.parse(url);
        Object customTabResult;
        try {
            Result.Companion companion = Result.Companion;
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().enableUrlBarHiding().setToolbarColor(toolbarColor).setSecondaryToolbarColor(secondaryColor).build();
            Intrinsics.checkNotNullExpressionValue(customTabsIntent, "build(...)");
            // The referrer extra is built from this app's package name.
            customTabsIntent.intent.putExtra("android.intent.extra.REFERRER", Uri.parse("2//" + context.getPackageName()));
            // Any throw here, for example when no app can handle the tab, is caught below and
            // leads to the VIEW fallback.
            customTabsIntent.launchUrl(context, uri);
            customTabResult = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            customTabResult = ResultKt.createFailure(e);
        }
        // The custom tab launched, so the fallback and the toast are skipped.
        if (!(customTabResult instanceof Result.Failure)) {
            return;
        }
        Object viewResult;
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
            viewResult = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            viewResult = ResultKt.createFailure(e);
        }
        if (!(viewResult instanceof Result.Failure)) {
            return;
        }
        // Reached only when both launches threw; 0 is Toast's short length.
        Toast.makeText(context, errorText, 0).show();
    }

    public static void openUrlInCustomTab$default(Context context, String url, int toolbarColor, int secondaryColor, String errorText, int mask, Object marker) {
        // Bit 16 marks errorText, the fifth parameter, as omitted.
        if ((mask & 16) != 0) {
            errorText = context.getString(Strings.openUrlError);
            Intrinsics.checkNotNullExpressionValue(errorText, "getString(...)");
        }
        openUrlInCustomTab(context, url, toolbarColor, secondaryColor, errorText);
    }

    /** The form Kotlin callers use without an error text: it comes from the openUrlError string. */
    public static void openUrlInCustomTab(Context context, String url, int toolbarColor, int secondaryColor) {
        openUrlInCustomTab$default(context, url, toolbarColor, secondaryColor, null, 16, null);
    }
}
