/*
 * Appends the digit 7 to the activity's input text through appendDigit when its keypad button is
 * clicked.
 */
package com.synovel.hatobigha;

import android.view.View;

class DigitSevenListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitSevenListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("7");
    }
}
