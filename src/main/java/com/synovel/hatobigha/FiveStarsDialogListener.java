/*
 * Keeps the activity and turns a dialog button click into openRatingPage. The dialog and which
 * arguments are ignored, so any button given this listener opens the store page.
 */
package com.synovel.hatobigha;

import android.content.DialogInterface;

/**
 * Five stars button of the support prompt: opens this app's store page.
 */
class FiveStarsDialogListener implements DialogInterface.OnClickListener {
    final IndexActivity activity;

    FiveStarsDialogListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openRatingPage();
    }
}
