/*
 * Stateless static helpers over the Android context, streams and URIs. readAssetAsString relies on
 * readStream's size cap, and both stripLastPathSegment overloads rely on getParentPath to drop the
 * final path segment.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

public abstract class AndroidUtils {
    public static boolean isPackageInstalled(String targetPackage, Context context) {
        PackageManager pm = context.getPackageManager();
        // Scans every installed application in turn and compares package names exactly; a null
        // target never matches.
        List<ApplicationInfo> l = pm.getInstalledApplications(0);
        Iterator<ApplicationInfo> i = l.iterator();
        while(i.hasNext()) {
            ApplicationInfo info = i.next();
            if (info.packageName.equals(targetPackage)) {
                return true;
            }
        }
        return false;
    }

    public static ByteArrayOutputStream readStream(InputStream in, int sizeLimit) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        while (true) {
            int read = in.read(bytes);
            if (read != -1) {
                // remaining is what the cap still allows, and a read that would go past it is cut
                // to exactly remaining before reading stops; with sizeLimit 1500, two full
                // 1024-byte reads store 1024 and then 476 bytes.
                int remaining = sizeLimit - byteArrayOutputStream.size();
                if (read > remaining) {
                    byteArrayOutputStream.write(bytes, 0, remaining);
                    break;
                }
                byteArrayOutputStream.write(bytes, 0, read);
            } else {
                break;
            }
        }
        byteArrayOutputStream.flush();
        byteArrayOutputStream.close();
        in.close();
        return byteArrayOutputStream;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            return false;
        }
        return true;
    }

    public static String readAssetAsString(Context context, String assetName) {
        String result;
        try {
            // Caps the asset at 1048576 bytes and decodes it with the platform default charset
            // through toString; if opening or reading fails, it logs and returns null.
            ByteArrayOutputStream baos = readStream(context.getAssets().open(assetName), 1048576);
            result = baos.toString();
        } catch (IOException e) {
            Logger.error("Utilities", "Failed reading asset " + assetName, e);
            return null;
        }
        return result;
    }

    public static String getParentPath(String str) {
        // Searches for the last slash starting one character before the end, so a trailing slash
        // is ignored: "/a/b/" and "/a/b" both give "/a". With no slash in that range, lastIndexOf
        // returns -1 and substring throws.
        return str.substring(0, str.lastIndexOf(47, str.length() - 2));
    }

    public static Uri stripLastPathSegment(Uri urlLoc) {
        String currentPath = urlLoc.getPath();
        if (TextUtils.isEmpty(currentPath)) {
            return urlLoc;
        }
        // An empty path returns the Uri untouched, query included, and "/" stays "/". Otherwise
        // the parent path replaces the path and the query and fragment are dropped, so a path /x/y
        // with a query and fragment becomes /x with neither.
        String newPath = "/".equals(currentPath) ? currentPath : getParentPath(currentPath);
        return urlLoc.buildUpon().path(newPath).clearQuery().fragment(null).build();
    }

    public static String stripLastPathSegment(String urlLocStr) {
        Uri urlLoc = Uri.parse(urlLocStr);
        urlLoc = stripLastPathSegment(urlLoc);
        return urlLoc.toString();
    }
}
