package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view (no ad service here): a solid strip with the word "Ad"
 * that shows where the banner stands.
 */
public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xFF, 0xC1, 0x07));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    /** The only size, AdSize.BANNER, is the standard 320 x 50 dp banner. */
    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setMinWidth((int) (320 * density));
        setMinHeight((int) (50 * density));
    }

    /**
     * Ignores the id, which the SDK needs before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Fetches nothing and calls no listener.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
