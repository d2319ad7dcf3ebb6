/*
 * Kotlin-style extension helpers for Android: pixel conversion from dp, reading a raw resource as
 * UTF-8 text, view visibility, snackbars, toasts and delayed work. Each $default method fills the
 * arguments a caller left out, as marked by bits of its mask, and then delegates to the full
 * method. The short overloads at the end call those $default methods with fixed masks.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import com.google.android.material.snackbar.Snackbar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class AndroidUtils {

    /**
     * Uses the system display density, not that of any Context, and truncates toward zero: 10 dp
     * at density 2.625 gives 26.25, returned as 26.
     */
    public static final int dpToPx(int dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    /** The whole text of raw resource {@code resId} (see {@link #readRawText}). */
    public static final String readRawResource(Resources resources, int resId) {
        return readRawText(resources, resId);
    }

    /**
     * Reads the whole resource as UTF-8 and closes the stream on both the success and the failure
     * path.
     */
    public static final String readRawText(Resources resources, int resId) {
        Intrinsics.checkNotNullParameter(resources, "<this>");
        InputStream openRawResource = resources.openRawResource(resId);
        Intrinsics.checkNotNullExpressionValue(openRawResource, "openRawResource(...)");
        Charset charset = Charsets.UTF_8;
        Reader inputStreamReader = new InputStreamReader(openRawResource, charset);
        // An InputStreamReader is never a BufferedReader, so this always wraps it in an 8192-char
        // buffer.
        Reader bufferedReader = inputStreamReader instanceof BufferedReader ? (BufferedReader) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
        String textFromReader;
        try {
            textFromReader = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            // Close the reader, attaching any close failure to the original error.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        // Success path: closes with no cause, after the text is fully read.
        CloseableKt.closeFinally(bufferedReader, null);
        return textFromReader;
    }

    public static final void setViewVisibility(View view, boolean isVisible, boolean keepSpace) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Visible gives 0 (VISIBLE); hidden with keepSpace gives 4 (INVISIBLE); hidden without it
        // gives 8 (GONE).
        view.setVisibility(!isVisible && keepSpace ? 4 : (isVisible || keepSpace) ? 0 : 8);
    }

    /**
     * Mask bit 2 marks keepSpace as omitted, which makes a hidden view GONE.
     */
    public static void setViewVisibility$default(View view, boolean isVisible, boolean keepSpace, int mask, Object marker) {
        if ((mask & 2) != 0) {
            keepSpace = false;
        }
        setViewVisibility(view, isVisible, keepSpace);
    }

    public static final void showSnackbar(Fragment fragment, String text, View view, int duration) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(view, "view");
        Snackbar.make(view, text, duration).show();
    }

    /**
     * Bit 2 replaces the view with the activity's content view; requireActivity throws if the
     * fragment is not attached. Bit 4 sets duration -1, Snackbar's short length.
     */
    public static void showSnackbar$default(Fragment fragment, String text, View view, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            view = fragment.requireActivity().findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        }
        if ((mask & 4) != 0) {
            duration = -1;
        }
        showSnackbar(fragment, text, view, duration);
    }

    public static final void showToast(Context context, String message, int duration) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(message, "message");
        Toast.makeText(context, message, duration).show();
    }

    /**
     * Bit 2 sets duration 0, Toast's short length.
     */
    public static void showToast$default(Context context, String message, int duration, int mask, Object marker) {
        if ((mask & 2) != 0) {
            duration = 0;
        }
        showToast(context, message, duration);
    }

    /**
     * The no-argument Handler binds to the calling thread's Looper, so this must run on a looper
     * thread, and the operation later runs on that same thread.
     */
    public static final void runDelayed(long delayMillis, Function0 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        new Handler().postDelayed(() -> invokeOperation(operation), delayMillis);
    }

    private static final void invokeOperation(Function0 operation) {
        Intrinsics.checkNotNullParameter(operation, "$operation");
        operation.invoke();
    }

    /** Shows text in a short snackbar on the activity's content view. */
    public static final void showSnackbar(Fragment fragment, String text) {
        // The null view and zero duration are placeholders; mask 6 makes both be replaced by
        // defaults.
        showSnackbar$default(fragment, text, null, 0, 6, null);
    }

    /** The short toast that Kotlin callers get when they leave the duration out. */
    public static void showToast(Context context, String message) {
        showToast$default(context, message, 0, 2, null);
    }

    /** setViewVisibility of the Kotlin callers that leave keepSpace out: a hidden view is GONE. */
    public static void setViewVisibility(View view, boolean isVisible) {
        setViewVisibility$default(view, isVisible, false, 2, null);
    }
}
