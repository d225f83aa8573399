/*
 * Reports whether the device has a connected active network, using the application instance's
 * ConnectivityManager. getNetworkInfo returns null when the context or the manager is missing.
 */
package ralrevik.application.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import ralrevik.application.Ralrevik;

public final class NetworkUtils {

    @SuppressLint("MissingPermission")
    public static NetworkInfo getNetworkInfo(Ralrevik context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        // Null when there is no default network, and isNetworkAvailable then reports false.
        return cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getNetworkInfo(Ralrevik.getInstance());
        return networkInfo != null && networkInfo.isConnected();
    }
}
