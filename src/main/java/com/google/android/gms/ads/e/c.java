package com.google.android.gms.ads.e;

public abstract interface c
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
  public abstract void b(int code);

  public abstract void a(a_2 item);
}
