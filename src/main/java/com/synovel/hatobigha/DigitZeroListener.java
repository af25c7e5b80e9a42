/*
 * Appends the digit 0 to the activity's input text through appendDigit when its keypad button is
 * clicked.
 */
package com.synovel.hatobigha;

import android.view.View;

class DigitZeroListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitZeroListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("0");
    }
}
