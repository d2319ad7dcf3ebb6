/*
 * Converts byte arrays to a Base64 string or a decoded Bitmap. Any Throwable from the conversion
 * is caught into a Result failure and returned as null, so callers test for null instead of
 * catching.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class BytesConverter {

    public static final String encodeBase64(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Flag 0 is Base64.DEFAULT, whose output includes line breaks in long strings.
            result = Base64.encodeToString(bytes, 0);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        // A failure yields null instead of throwing.
        return (String) ((result instanceof Result.Failure) ? null : result);
    }

    public static final Bitmap decodeBitmap(byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "<this>");
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // decodeStream itself returns null for data it cannot decode, so null covers both an
            // invalid image and a thrown error.
            result = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }
        return (Bitmap) ((result instanceof Result.Failure) ? null : result);
    }
}
