package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ads SDK's rewarded video listener (no ad service here).
 */
public abstract interface RewardedVideoAdListener
{
  public abstract void D();

  public abstract void E();

  public abstract void G();

  public abstract void M();

  public abstract void N();

  public abstract void Z();

  /**
   * The only method here taking an int; no range is set on it.
   */
  public abstract void onRewardedVideoAdFailedToLoad(int code);

  public abstract void onRewarded(RewardItem item);
}
