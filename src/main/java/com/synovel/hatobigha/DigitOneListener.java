/*
 * Keeps the activity it was built for and forwards each click of the 1 key to its appendDigit
 * method.
 */
package com.synovel.hatobigha;

import android.view.View;

/**
 * Keypad button 1: appends the digit to the end of the input text.
 */
class DigitOneListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitOneListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("1");
    }
}
