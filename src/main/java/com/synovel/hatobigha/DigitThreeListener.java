/*
 * Keeps the activity it was built for and forwards each click of the 3 key to its appendDigit
 * method.
 */
package com.synovel.hatobigha;

import android.view.View;

/**
 * Keypad button 3: appends the digit to the end of the input text.
 */
class DigitThreeListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitThreeListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("3");
    }
}
