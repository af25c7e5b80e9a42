package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad request (no ad service here).
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** Adds a test device; the stand-in serves test ads only, so it keeps none. */
        public Builder addTestDevice(String testDeviceId) {
            // Ignores the id; the SDK's builder records it.
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
