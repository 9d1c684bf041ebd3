/*
 * Non-instantiable holder of int constants grouped into nested color, id, layout and style
 * classes. Each has its own private constructor, so only static access is possible.
 */
package com.synonor.network;

public final class NetworkResources {
    private NetworkResources() {
    }

    public static final class color {
        public static final int blue=0x7f06002c;
        public static final int colorAccent=0x7f06003c;
        public static final int colorPrimary=0x7f06003d;
        public static final int colorPrimaryDark=0x7f06003e;
        public static final int purple_500=0x7f0602e8;
        public static final int white=0x7f06031e;
        private color() {
        }
    }

    /**
     * Values rise in order but with gaps, so stepping through a numeric range would miss or mix
     * them up; refer to each by name.
     */
    public static final class id {
        public static final int btn_custom_confirm=0x7f0b015c;
        public static final int btn_debug=0x7f0b015d;
        public static final int btn_dev=0x7f0b015e;
        public static final int btn_huoshan=0x7f0b015f;
        public static final int btn_release=0x7f0b0162;
        public static final int btn_stage=0x7f0b0163;
        public static final int et_custom_url=0x7f0b0233;
        private id() {
        }
    }

    public static final class layout {
        public static final int custom_dialog=0x7f0e005c;
        private layout() {
        }
    }

    public static final class style {
        public static final int CustomDialog=0x7f1400ed;
        private style() {
        }
    }
}
