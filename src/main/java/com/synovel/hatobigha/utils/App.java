/*
 * Static helpers with no state; trackScreen writes one info line under the Analytics tag, which
 * IndexActivityTest reads back.
 */
package com.synovel.hatobigha.utils;

import android.util.Log;

/**
 * App-wide helpers.
 */
public class App {
    /**
     * Screen tracking. No analytics service is wired in, so each screen view goes to the log.
     */
    public static class Analytics {
        public static void trackScreen(String screenName) {
            Log.i("Analytics", "screen: " + screenName);
        }
    }
}
