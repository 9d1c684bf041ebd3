package com.synonor.utils;

public final class R {

    private R() {}

    public static final class string {
        public static final int platform_press_again = 0x7f130153;

        private string() {}
    }
}
