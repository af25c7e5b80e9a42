/*
 * Keeps the activity it was built for and forwards each click of the 2 key to its appendDigit
 * method.
 */
package com.synovel.hatobigha;

import android.view.View;

/**
 * Keypad button 2: appends the digit to the end of the input text.
 */
class DigitTwoListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitTwoListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("2");
    }
}
