package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ads SDK's rewarded video (no ad service here); MobileAds hands out the instance.
 */
public abstract interface RewardedVideoAd
{
  public abstract boolean fa();

  public abstract void K();

  public abstract void setRewardedVideoAdListener(RewardedVideoAdListener callback);

  public abstract void loadAd(String name, AdRequest data);
}
