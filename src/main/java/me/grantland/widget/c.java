package me.grantland.widget;

/**
 * Styleable attribute indices used by {@link AutofitTextView}
 */
public final class c {

    public static final int AutofitTextView_minTextSize = 0;

    public static final int AutofitTextView_precision = 1;

    public static final int AutofitTextView_sizeToFit = 2;

    /**
     * Order must match the index constants above, since each constant is a position in this array.
     */
    public static final int[] AutofitTextView = { 2130968815, 2130968849, 2130968876 };

}
