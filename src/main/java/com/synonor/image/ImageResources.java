/*
 * Non-instantiable holder of int constants in nested drawable and string classes; its app_name
 * value equals the one in HighlightResources.
 */
package com.synonor.image;

public final class ImageResources {
    private ImageResources() {
    }

    public static final class drawable {
        public static final int image_load_err=0x7f0803d3;
        public static final int image_loading=0x7f0803d4;
        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name=0x7f13005a;
        private string() {
        }
    }
}
