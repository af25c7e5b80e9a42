/*
 * Declares only four methods, unlike the SDK interface, which also has pause, resume and destroy.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's rewarded video (no ad service here); MobileAds hands out the instance.
 */
public interface RewardedVideoAd
{
  boolean isLoaded();

  void show();

  void setRewardedVideoAdListener(RewardedVideoAdListener listener);

  void loadAd(String adUnitId, AdRequest request);
}
