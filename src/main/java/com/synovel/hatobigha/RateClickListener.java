/*
 * Opens this app's store rating page and then dismisses the support dialog it was given;
 * showSupportDialog attaches it to the dialog's rate button.
 */
package com.synovel.hatobigha;

import android.app.Dialog;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final IndexActivity activity;
    final Dialog dialog;

    RateClickListener(IndexActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        activity.openRatingPage();
        dialog.dismiss();
    }
}
