/*
 * Appends the digit 8 to the activity's input text through appendDigit when its keypad button is
 * clicked.
 */
package com.synovel.hatobigha;

import android.view.View;

class DigitEightListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitEightListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("8");
    }
}
