/*
 * Handles the keypad correction button: when the input field holds any text, it is replaced by the
 * same text minus its last character, using the activity's deleteLastCharacter.
 */
package com.synovel.hatobigha;

import android.view.View;

class BackspaceListener implements View.OnClickListener {
    final IndexActivity activity;

    BackspaceListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String tempInput = activity.input.getText().toString();
        if (tempInput.length() > 0) {
            activity.input.setText(activity.deleteLastCharacter(tempInput));
        }
    }
}
