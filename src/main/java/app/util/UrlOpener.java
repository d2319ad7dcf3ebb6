package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;

import et.Intrinsics;

import rs.Result;
import rs.ResultKt;
import rs.Unit;

import sg.Strings;

public abstract class UrlOpener {

    // Tries a custom tab first, then a plain VIEW intent, and shows the error text if both fail.
    public static final void openUrlInCustomTab(Context context, String url, int toolbarColor, int secondaryColor, String errorText) {
        Intrinsics.g(context, "context");
        Intrinsics.g(url, "url");
        Intrinsics.g(errorText, "errorText");
        Uri uri = Uri.parse(url);
        Object customTabResult;
        try {
            Result.Companion companion = Result.B;
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().b().f(toolbarColor).c(secondaryColor).a();
            Intrinsics.f(customTabsIntent, "build(...)");
            // The referrer extra is built from this app's package name.
            customTabsIntent.a.putExtra("android.intent.extra.REFERRER", Uri.parse("2//" + context.getPackageName()));
            customTabsIntent.a(context, uri);
            customTabResult = Result.b(Unit.a);
        } catch (Throwable e) {
            Result.Companion companion = Result.B;
            customTabResult = Result.b(ResultKt.a(e));
        }
        if (Result.h(customTabResult)) {
            return;
        }
        Object viewResult;
        try {
            // Falls back to any activity that handles VIEW for the URI. startActivity throws when
            // none exists, and that leads to the toast.
            context.startActivity(new Intent("android.intent.action.VIEW", uri));
            viewResult = Result.b(Unit.a);
        } catch (Throwable e) {
            Result.Companion companion = Result.B;
            viewResult = Result.b(ResultKt.a(e));
        }
        if (Result.h(viewResult)) {
            return;
        }
        // 0 is Toast's short duration.
        Toast.makeText(context, errorText, 0).show();
    }

    public static void openUrlInCustomTab$default(Context context, String url, int toolbarColor, int secondaryColor, String errorText, int mask, Object marker) {
        // Mask bit 16 marks errorText, the fifth parameter, as omitted. It then comes from the
        // openUrlError string resource.
        if ((mask & 16) != 0) {
            errorText = context.getString(Strings.openUrlError);
            Intrinsics.f(errorText, "getString(...)");
        }
        openUrlInCustomTab(context, url, toolbarColor, secondaryColor, errorText);
    }
}
