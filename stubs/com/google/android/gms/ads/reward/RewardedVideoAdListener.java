package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's rewarded video listener (no ad service here).
 */
public interface RewardedVideoAdListener
{
  void onRewardedVideoAdLoaded();

  void onRewardedVideoCompleted();

  void onRewardedVideoAdClosed();

  void onRewardedVideoAdLeftApplication();

  void onRewardedVideoStarted();

  void onRewardedVideoAdOpened();

  /**
   * The only method here taking an int; no range is set on it.
   */
  void onRewardedVideoAdFailedToLoad(int errorCode);

  void onRewarded(RewardItem rewardItem);
}
