/*
 * Two small device helpers that keep no state: a connectivity check used to decide whether network
 * work is worth trying, and a status bar colour setter that quietly does nothing on devices too
 * old for it.
 */
package com.synovel.hatobigha.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class NetworkUtils {
    /**
     * True when the device has a connected active network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, such as in airplane mode or in the offline test
        // setup, where it is cleared.
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network can be active but not yet connected, so both checks are needed before
        // answering true.
        return info != null && info.isConnected();
    }

    /**
     * Colours the status bar with the given colour resource; the status bar has no colour of its
     * own below API 21.
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // Window.setStatusBarColor only exists from API 21, so older devices keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // ContextCompat turns the resource id into a colour value that takes the activity's
            // theme into account.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
