/*
 * Appends the digit 9 to the activity's input text through appendDigit when its keypad button is
 * clicked.
 */
package com.synovel.hatobigha;

import android.view.View;

class DigitNineListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitNineListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("9");
    }
}
