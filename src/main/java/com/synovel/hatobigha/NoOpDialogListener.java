/*
 * Negative-button handler for the rating prompt; it does nothing itself, and the AlertDialog
 * closes on its own after a button click.
 */
package com.synovel.hatobigha;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final IndexActivity activity;

    NoOpDialogListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
