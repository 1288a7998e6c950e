package com.miriza.ruigame;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
