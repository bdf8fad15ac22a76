package com.example.chengyu;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
