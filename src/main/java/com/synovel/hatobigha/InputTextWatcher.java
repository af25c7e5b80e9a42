/*
 * Ties the input field to the conversion: every change of the text, typed, appended by a keypad
 * key or set from code, makes the activity recompute the result from its current units.
 */
package com.synovel.hatobigha;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the result from the current from and to units whenever the input changes.
 */
class InputTextWatcher implements TextWatcher {
    final IndexActivity activity;

    InputTextWatcher(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, after the text has settled; the two earlier callbacks stay empty, so
        // only this one recomputes.
        activity.handleInputChange(activity.fromUnitName, activity.toUnitName);
    }
}
