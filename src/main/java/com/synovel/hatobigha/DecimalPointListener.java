/*
 * Appends a decimal point to the activity's input text through appendDigit, which rewrites the
 * whole field.
 */
package com.synovel.hatobigha;

import android.view.View;

class DecimalPointListener implements View.OnClickListener {
    final IndexActivity activity;

    DecimalPointListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit(".");
    }
}
