/*
 * Ignores the dialog and which, so it acts the same on any button; the activity's
 * showRewardedVideo does the work and reports success or failure.
 */
package com.synovel.hatobigha;

import android.content.DialogInterface;

/**
 * Watch button of the remove-ads dialog: plays the rewarded video.
 */
class WatchVideoListener implements DialogInterface.OnClickListener {
    final IndexActivity activity;

    WatchVideoListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showRewardedVideo();
    }
}
