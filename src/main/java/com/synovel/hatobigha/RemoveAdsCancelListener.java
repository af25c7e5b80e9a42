/*
 * All behaviour comes from NoOpDialogListener; the constructor only passes the activity up.
 */
package com.synovel.hatobigha;

/**
 * Cancel button of the remove-ads dialog. The AlertDialog dismisses itself, so nothing else is needed.
 */
class RemoveAdsCancelListener extends NoOpDialogListener {
    RemoveAdsCancelListener(IndexActivity activity) {
        super(activity);
    }
}
