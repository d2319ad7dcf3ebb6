package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import et.Intrinsics;

import java.io.ByteArrayInputStream;

import rs.Result;
import rs.ResultKt;

public abstract class BytesConverter {

    /**
     * Flag 0 is Base64.DEFAULT, which breaks lines in the output. Any exception yields null.
     */
    public static final String encodeBase64(byte[] bytes) {
        Intrinsics.g(bytes, "<this>");
        Object result;
        try {
            Result.Companion companion = Result.B;
            result = Result.b(Base64.encodeToString(bytes, 0));
        } catch (Throwable e) {
            Result.Companion companion = Result.B;
            result = Result.b(ResultKt.a(e));
        }
        // A failure yields null instead of throwing.
        return (String) (Result.g(result) ? null : result);
    }

    /**
     * BitmapFactory returns null for data it cannot decode, and a thrown exception also becomes
     * null. Callers therefore see null for both cases.
     */
    public static final Bitmap decodeBitmap(byte[] bytes) {
        Intrinsics.g(bytes, "<this>");
        Object result;
        try {
            Result.Companion companion = Result.B;
            result = Result.b(BitmapFactory.decodeStream(new ByteArrayInputStream(bytes)));
        } catch (Throwable e) {
            Result.Companion companion = Result.B;
            result = Result.b(ResultKt.a(e));
        }
        return (Bitmap) (Result.g(result) ? null : result);
    }
}
