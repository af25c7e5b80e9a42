/*
 * Keeps the activity it was built for and forwards each click of the 4 key to its appendDigit
 * method.
 */
package com.synovel.hatobigha;

import android.view.View;

/**
 * Keypad button 4: appends the digit to the end of the input text.
 */
class DigitFourListener implements View.OnClickListener {
    final IndexActivity activity;

    DigitFourListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.appendDigit("4");
    }
}
