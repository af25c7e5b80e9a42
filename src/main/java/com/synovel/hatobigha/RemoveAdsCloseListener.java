/*
 * Same as the cancel listener: the constructor only hands the activity to NoOpDialogListener.
 */
package com.synovel.hatobigha;

/**
 * Close button of the remove-ads dialog. The AlertDialog dismisses itself, so nothing else is needed.
 */
class RemoveAdsCloseListener extends NoOpDialogListener {
    RemoveAdsCloseListener(IndexActivity activity) {
        super(activity);
    }
}
