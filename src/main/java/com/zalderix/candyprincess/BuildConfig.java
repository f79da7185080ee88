package com.zalderix.candyprincess;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
