package com.peltera.CaringStar_ChildrenLine;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
