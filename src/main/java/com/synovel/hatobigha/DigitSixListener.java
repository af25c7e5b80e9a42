/*
 * Appends the digit 6 to the activity's input text through appendDigit when its keypad button is
 * clicked.
 */
package com.synovel.hatobigha;

import android.view.View;

class DigitSixListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitSixListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("6");
    }
}
