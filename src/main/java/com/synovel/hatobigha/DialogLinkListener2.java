/*
 * Opens the store page for the package name held in link, then dismisses the support dialog;
 * showSupportDialog attaches it to the second promoted-app button.
 */
package com.synovel.hatobigha;

import android.app.Dialog;
import android.view.View;

class DialogLinkListener2 implements View.OnClickListener {
    final IndexActivity activity;
    final String link;
    final Dialog dialog;

    DialogLinkListener2(IndexActivity activity, String link, final Dialog dialog) {
        this.activity = activity;
        this.link = link;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        activity.openPlayStore(link);
        dialog.dismiss();
    }
}
