/*
 * Appends the digit 5 to the activity's input text through appendDigit when its keypad button is
 * clicked.
 */
package com.synovel.hatobigha;

import android.view.View;

class DigitFiveListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitFiveListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("5");
    }
}
