package com.google.android.gms.ads.e;

import com.google.android.gms.ads.c_2;

public abstract interface b_2
{
  public abstract boolean fa();

  public abstract void K();

  public abstract void a(c callback);

  /**
   * Overloads a(c); calls pick between them only by argument count and types.
   */
  public abstract void a(String name, c_2 data);
}
