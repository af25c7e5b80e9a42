/*
 * Finishes the host activity when clicked; on the support dialog's close button this exits the
 * screen rather than only closing the dialog.
 */
package com.synovel.hatobigha;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final IndexActivity activity;

    CloseClickListener(IndexActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
