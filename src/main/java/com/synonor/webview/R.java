package com.synonor.webview;

public final class R {

    private R() {}

    public static final class color {
        public static final int webview_color_F5F5F5 = 0x7f06031d;

        public static final int webview_color_5CA6FF = 0x7f06031c;

        private color() {}
    }

    public static final class drawable {
        public static final int icon_close = 0x7f0802b0;

        public static final int platform_nav_return1 = 0x7f080465;

        public static final int login_icon_back_white = 0x7f080400;

        private drawable() {}
    }

    public static final class id {
        public static final int content = 0x7f0b01b4;

        public static final int toolbar = 0x7f0b06bd;

        public static final int webView = 0x7f0b095a;

        public static final int swipeRefreshLayout = 0x7f0b0654;

        private id() {}
    }

    public static final class layout {
        public static final int activity_web_view = 0x7f0e0056;

        public static final int fragment_web_view = 0x7f0e00cb;

        private layout() {}
    }

    public static final class string {
        public static final int hello_blank_fragment = 0x7f1300dc;

        private string() {}
    }
}
