package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner sizes (no ad service here).
 */
public final class AdSize {
    /** The standard banner. */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
